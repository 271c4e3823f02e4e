/*
 * Inflates or wraps the task_center_grid_item_view tree and fills five child fields through the
 * private constructor, which calls find once per view in field order. find throws a
 * NullPointerException naming the absent id, so construction either sets every field or fails at
 * the first miss; bind only forwards to the constructor.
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

/**
 * View binding for layout/task_center_grid_item_view.xml, with only the views that the code uses.
 */
public final class TaskCenterGridItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final View animView;
  @NonNull
  public final TextView descText;
  @NonNull
  public final TextView scoreText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView unitText;

  /**
   * The root is cast before any lookup, so a root that is not a LinearLayout fails with
   * ClassCastException before any missing child is reported.
   */
  private TaskCenterGridItemViewBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    // Each find result is cast to its field's type on assignment, so a view with the right id but
    // the wrong class throws ClassCastException here.
    animView = find(root, R.id.anim_view);
    descText = find(root, R.id.desc_text);
    scoreText = find(root, R.id.score_text);
    titleText = find(root, R.id.title_text);
    unitText = find(root, R.id.unit_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCenterGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCenterGridItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent for its layout parameters but not attached; addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.task_center_grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCenterGridItemViewBinding bind(@NonNull View rootView) {
    // bind adds no checks of its own; all of them live in the constructor and find.
    return new TaskCenterGridItemViewBinding(rootView);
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
