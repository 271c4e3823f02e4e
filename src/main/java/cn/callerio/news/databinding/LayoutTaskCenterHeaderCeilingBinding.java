/*
 * Binds layout_task_center_header_ceiling, a FrameLayout root holding two LinearLayouts, two text
 * views, a button text and a line view. The constructor fills each field through find, which
 * throws with the id's name on the first missing child. bind and both inflate overloads all end in
 * that constructor.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for layout/layout_task_center_header_ceiling.xml, with only the views that the code uses.
 */
public final class LayoutTaskCenterHeaderCeilingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final LinearLayout ceilingLayout;
  @NonNull
  public final LinearLayout llayoutRed;
  @NonNull
  public final TextView scrollTopButton;
  @NonNull
  public final TextView tvRedPacket;
  @NonNull
  public final TextView tvScore;
  @NonNull
  public final View viewLine;

  private LayoutTaskCenterHeaderCeilingBinding(@NonNull View root) {
    // Cast before any lookup: a non-FrameLayout root fails here with ClassCastException, not with
    // the missing-id message.
    rootView = (FrameLayout) root;
    // Lookups follow field order, so if ceiling_layout is missing the exception names it and no
    // later id is checked.
    ceilingLayout = find(root, R.id.ceiling_layout);
    llayoutRed = find(root, R.id.llayout_red);
    scrollTopButton = find(root, R.id.scroll_top_button);
    tvRedPacket = find(root, R.id.tv_red_packet);
    tvScore = find(root, R.id.tv_score);
    viewLine = find(root, R.id.view_line);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCenterHeaderCeilingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCenterHeaderCeilingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only addView below attaches the root, and only on request; a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.layout_task_center_header_ceiling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCenterHeaderCeilingBinding bind(@NonNull View rootView) {
    return new LayoutTaskCenterHeaderCeilingBinding(rootView);
  }

  /** Finds a required child view, throwing with the id's name when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    // A child of another class under the id passes here and fails with ClassCastException at the
    // field assignment.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
