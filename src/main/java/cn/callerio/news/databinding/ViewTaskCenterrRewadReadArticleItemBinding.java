/*
 * Binds the red-packet read-article item layout. inflate() builds the view tree without attaching
 * it, adds it to the parent when asked, and bind() passes the root to the constructor, which
 * resolves the two child views through find(). A missing child throws a NullPointerException
 * naming its resource, so a returned binding has both fields set.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.roundview.RoundLinearLayout;

/**
 * View binding for layout/view_task_centerr_rewad_read_article_item.xml, with only the views that the code uses.
 */
public final class ViewTaskCenterrRewadReadArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RoundLinearLayout redPacketBackground;
  @NonNull
  public final TextView titleText;

  /**
   * Lookups run in field order, so a layout missing both views reports red_packet_background
   * first; a root that is not a LinearLayout fails the cast with ClassCastException.
   */
  private ViewTaskCenterrRewadReadArticleItemBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    redPacketBackground = find(root, R.id.red_packet_background);
    titleText = find(root, R.id.title_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskCenterrRewadReadArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskCenterrRewadReadArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_task_centerr_rewad_read_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskCenterrRewadReadArticleItemBinding bind(@NonNull View rootView) {
    return new ViewTaskCenterrRewadReadArticleItemBinding(rootView);
  }

  /** Finds a required child view, throwing with the id's name when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    // T is inferred from the field being assigned, so a view of another class fails with
    // ClassCastException at that assignment, not here.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
