/*
 * Binds two required TextViews in an inflated layout whose root is a LinearLayout. inflate builds
 * the tree and hands it to bind, which finds dismiss and then submit by id and throws a
 * NullPointerException naming the first one absent.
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
 * View binding for the dialog_log_out_cancel layout.
 */
public final class DialogLogOutCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final TextView submit;

  /**
   * dismiss and submit share the TextView type, so swapping them in bind's call would compile yet
   * store each view in the other's field.
   */
  private DialogLogOutCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView dismiss, @NonNull TextView submit) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogOutCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogOutCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToParent true requires a non-null parent
    // for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_log_out_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogOutCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new DialogLogOutCancelBinding((LinearLayout) rootView, dismiss, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
