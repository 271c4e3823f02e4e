/*
 * Binds the withdraw-success dialog layout: a ConstraintLayout root with eight required children,
 * a mix of text, image and plain views. The inflate overloads build the tree and pass it to bind.
 * bind resolves the children in a fixed order and stops at the first absent one with an exception
 * naming its resource. Only after that does it cast the root and build the instance. Every field
 * is final, so a binding never changes after construction.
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

/** View binding for the dialog_with_draw_new_success layout: bind() fills every field or throws. */
public final class DialogWithDrawNewSuccessBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView action;
  @NonNull public final View close;
  /**
   * Typed only as View, like close and promptLayout, so any element type under this id is accepted
   * and no cast can fail for it.
   */
  @NonNull public final View information;
  @NonNull public final TextView money;
  @NonNull public final TextView promptContent;
  @NonNull public final View promptLayout;
  @NonNull public final TextView promptTitle;
  @NonNull public final ImageView tips;

  private DialogWithDrawNewSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      action, @NonNull View close, @NonNull View information, @NonNull TextView money, @NonNull
      TextView promptContent, @NonNull View promptLayout, @NonNull TextView promptTitle, @NonNull
      ImageView tips) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.information = information;
    this.money = money;
    this.promptContent = promptContent;
    this.promptLayout = promptLayout;
    this.promptTitle = promptTitle;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithDrawNewSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithDrawNewSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; it gets the view on the next line when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_with_draw_new_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithDrawNewSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If the first five views are found but promptLayout is
    // absent, id holds R.id.promptLayout when the break reaches the throw, and promptTitle and
    // tips are never searched.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.information;
      View information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }
      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }
      id = R.id.promptContent;
      TextView promptContent = ViewBindings.findChildViewById(rootView, id);
      if (promptContent == null) {
        break missingId;
      }
      id = R.id.promptLayout;
      View promptLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptLayout == null) {
        break missingId;
      }
      id = R.id.promptTitle;
      TextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }
      id = R.id.tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }
      // Reached only when all eight lookups returned non-null. The ConstraintLayout cast is the
      // last check and throws ClassCastException for any other root type.
      return new DialogWithDrawNewSuccessBinding((ConstraintLayout) rootView, action, close,
          information, money, promptContent, promptLayout, promptTitle, tips);
    }
    // getResourceName yields the id in package:type/name form, which goes into the message in
    // place of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
