/*
 * Inflates or wraps the task_center_hot_share_item_view tree and fills six child fields in its
 * private constructor, one find call per view in field order: two ImageViews, a LinearLayout and
 * three TextViews. find throws a NullPointerException with the absent id's resource name, so
 * construction either sets every field or fails at the first miss. bind just forwards to the
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for layout/task_center_hot_share_item_view.xml, with only the views that the code uses.
 */
public final class TaskCenterHotShareItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView backgroundImage;
  @NonNull
  public final LinearLayout rewardLayout2;
  @NonNull
  public final TextView rewardText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView taskDescText;
  @NonNull
  public final ImageView topTipsImage;

  private TaskCenterHotShareItemViewBinding(@NonNull View root) {
    // The cast happens first, so a root other than a ConstraintLayout throws ClassCastException
    // before any child lookup.
    rootView = (ConstraintLayout) root;
    // Lookups run in this order; with both reward_text and status_text absent, the message names
    // reward_text, the earlier one.
    backgroundImage = find(root, R.id.background_image);
    rewardLayout2 = find(root, R.id.reward_layout2);
    rewardText = find(root, R.id.reward_text);
    statusText = find(root, R.id.status_text);
    taskDescText = find(root, R.id.task_desc_text);
    topTipsImage = find(root, R.id.top_tips_image);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCenterHotShareItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCenterHotShareItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters; addView runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.task_center_hot_share_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCenterHotShareItemViewBinding bind(@NonNull View rootView) {
    return new TaskCenterHotShareItemViewBinding(rootView);
  }

  /** Finds a required child view, throwing with the id's name when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
