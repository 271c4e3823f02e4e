/*
 * Wraps an inflated task-center bubble layout in typed view references. inflate() creates the view
 * tree and hands it to bind(), which looks up each required child by id and builds the binding, or
 * throws naming the first id it could not find. The root LinearLayout is also the bubble
 * container, so getRoot() and bubbleContainer return the same view.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/** View binding for the view_task_center_bubble_layout layout: bind() fills every field or throws. */
public final class ViewTaskCenterBubbleLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout bubbleContainer;
  @NonNull public final TextView bubbleDesc;
  @NonNull public final ImageView bubbleIcon;
  @NonNull public final TextView bubbleScore;
  @NonNull public final View bubbleTextLayout;

  private ViewTaskCenterBubbleLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout
      bubbleContainer, @NonNull TextView bubbleDesc, @NonNull ImageView bubbleIcon, @NonNull
      TextView bubbleScore, @NonNull View bubbleTextLayout) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
    this.bubbleDesc = bubbleDesc;
    this.bubbleIcon = bubbleIcon;
    this.bubbleScore = bubbleScore;
    this.bubbleTextLayout = bubbleTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskCenterBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskCenterBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the parent's layout
    // params still apply while bind() gets the inflated layout root rather than the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_task_center_bubble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskCenterBubbleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup to one error path, and id still holds the last id
    // tried, so the message names the missing view; lookups run desc, icon, score, then text
    // layout.
    missingId: {
      id = R.id.bubbleDesc;
      TextView bubbleDesc = ViewBindings.findChildViewById(rootView, id);
      if (bubbleDesc == null) {
        break missingId;
      }
      id = R.id.bubbleIcon;
      ImageView bubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIcon == null) {
        break missingId;
      }
      id = R.id.bubbleScore;
      TextView bubbleScore = ViewBindings.findChildViewById(rootView, id);
      if (bubbleScore == null) {
        break missingId;
      }
      id = R.id.bubbleTextLayout;
      View bubbleTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextLayout == null) {
        break missingId;
      }
      // The root is cast to LinearLayout twice, as root and as bubbleContainer, so the container
      // needs no lookup of its own; a root of another type throws ClassCastException here.
      return new ViewTaskCenterBubbleLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView,
          bubbleDesc, bubbleIcon, bubbleScore, bubbleTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
