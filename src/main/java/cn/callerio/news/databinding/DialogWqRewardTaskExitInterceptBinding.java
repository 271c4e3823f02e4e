/*
 * Binds the exit-intercept dialog layout to a LinearLayout root with two required TextViews,
 * tvCancel and tvConfirm. inflate hands the built tree to bind. bind requires both views, throws
 * naming the first one missing, and only then casts the root.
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
 * View binding for the dialog_wq_reward_task_exit_intercept layout.
 */
public final class DialogWqRewardTaskExitInterceptBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the layout's root element must be a LinearLayout or binding
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogWqRewardTaskExitInterceptBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWqRewardTaskExitInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWqRewardTaskExitInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. When attachToParent is true the view is added below, and a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.dialog_wq_reward_task_exit_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWqRewardTaskExitInterceptBinding bind(@NonNull View rootView) {
    int id;
    // tvCancel is searched first. If it is found but tvConfirm is not, the break lands on the
    // throw with id at R.id.tvConfirm.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when both views exist. The LinearLayout cast then decides whether the root is
      // accepted.
      return new DialogWqRewardTaskExitInterceptBinding((LinearLayout) rootView, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
