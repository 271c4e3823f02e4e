/*
 * Wraps the inflated login-prompt dialog layout, holding its root and five required child views.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up each child in
 * a fixed order and constructs the binding only when all five are found. The first absent child
 * ends the lookup with an exception that names its resource.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/** View binding for the dialog_task_login_dialog layout: bind() fills every field or throws. */
public final class DialogTaskLoginDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the cast in bind. The layout's root must therefore be a
   * ConstraintLayout, or bind throws ClassCastException even after every lookup has succeeded.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final View close;
  @NonNull public final ImageView dialogLoginBg;
  @NonNull public final ImageView guideHead;
  @NonNull public final TextView loginNow;
  @NonNull public final TextView loginTips;

  private DialogTaskLoginDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View close,
      @NonNull ImageView dialogLoginBg, @NonNull ImageView guideHead, @NonNull TextView loginNow,
      @NonNull TextView loginTips) {
    this.rootView = rootView;
    this.close = close;
    this.dialogLoginBg = dialogLoginBg;
    this.guideHead = guideHead;
    this.loginNow = loginNow;
    this.loginTips = loginTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskLoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the parent supply layout params
    // without adding the view yet. The view is added on the next line only when the caller asks.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_task_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and lands on the throw, with id still
    // holding the lookup that failed. For example, if close is found but dialogLoginBg is not, id
    // is R.id.dialogLoginBg and the message names that view.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.dialogLoginBg;
      ImageView dialogLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginBg == null) {
        break missingId;
      }
      id = R.id.guideHead;
      ImageView guideHead = ViewBindings.findChildViewById(rootView, id);
      if (guideHead == null) {
        break missingId;
      }
      id = R.id.loginNow;
      TextView loginNow = ViewBindings.findChildViewById(rootView, id);
      if (loginNow == null) {
        break missingId;
      }
      id = R.id.loginTips;
      TextView loginTips = ViewBindings.findChildViewById(rootView, id);
      if (loginTips == null) {
        break missingId;
      }
      return new DialogTaskLoginDialogBinding((ConstraintLayout) rootView, close, dialogLoginBg,
          guideHead, loginNow, loginTips);
    }
    // Turns the numeric id into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
