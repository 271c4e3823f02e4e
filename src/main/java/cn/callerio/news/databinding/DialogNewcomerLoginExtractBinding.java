/*
 * Wraps the dialog_newcomer_login_extract layout, exposing only its FrameLayout root and no child
 * views. The inflate overloads inflate, optionally attach, then pass the root to bind, which only
 * checks it for null and casts it.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import cn.callerio.news.R;

/**
 * View binding for the dialog_newcomer_login_extract layout. The newcomer one-click login popup.
 */
public final class DialogNewcomerLoginExtractBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private; bind is the only caller.
   */
  private DialogNewcomerLoginExtractBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewcomerLoginExtractBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewcomerLoginExtractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the root itself; attaching is done by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_newcomer_login_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewcomerLoginExtractBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so the only check is on the root; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new DialogNewcomerLoginExtractBinding((FrameLayout) rootView);
  }
}
