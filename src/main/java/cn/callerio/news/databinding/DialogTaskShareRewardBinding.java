/*
 * Binds the dialog_task_share_reward layout to a FrameLayout root and five required child fields.
 * The lookups run inside the private constructor through the find helper rather than in a labeled
 * block. So bind is a thin wrapper, and any missing child aborts construction with an exception.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for layout/dialog_task_share_reward.xml, with only the views that the code uses.
 */
public final class DialogTaskShareRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView c;
  @NonNull
  public final ImageView f;
  @NonNull
  public final ProgressBar g;
  @NonNull
  public final TextView h;
  @NonNull
  public final TextView i;

  private DialogTaskShareRewardBinding(@NonNull View root) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // before a missing child can be reported.
    rootView = (FrameLayout) root;
    // Lookups run in field order. The first missing id throws, and the ids after it are not
    // searched.
    c = find(root, R.id.c);
    f = find(root, R.id.f);
    g = find(root, R.id.g);
    h = find(root, R.id.h);
    i = find(root, R.id.i);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskShareRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskShareRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task_share_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskShareRewardBinding bind(@NonNull View rootView) {
    // Each call builds a new binding and repeats all five lookups against rootView.
    return new DialogTaskShareRewardBinding(rootView);
  }

  /** Finds a required child view, throwing with the id's name when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    // T is inferred from the field being assigned. A view of the wrong type therefore passes this
    // null check and fails with ClassCastException at the assignment in the constructor.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
