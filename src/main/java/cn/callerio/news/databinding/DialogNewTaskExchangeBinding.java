/*
 * Holds typed references to the fourteen required child views of the dialog_new_task_exchange
 * layout and to its ConstraintLayout root. Both inflate overloads funnel into bind, which looks up
 * every id in declaration order inside a labelled block. The binding is only constructed after all
 * lookups succeed. Otherwise bind throws NullPointerException carrying the resource name of the
 * first missing id. No state is shared beyond the final fields, which are set once in the
 * constructor.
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

/** View binding for the dialog_new_task_exchange layout: bind() fills every field or throws. */
public final class DialogNewTaskExchangeBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the passed root to it.
   */
  @NonNull private final ConstraintLayout rootView;
  /**
   * Declared as plain View, so callers get only View methods, whatever subclass the layout uses
   * for this id; drawSuccessContentLay and drawSuccessTopLay are typed the same way.
   */
  @NonNull public final View closeButton;
  @NonNull public final TextView drawFailedDesText;
  @NonNull public final TextView drawFailedTitle;
  @NonNull public final ImageView drawSuccessBg;
  @NonNull public final View drawSuccessContentLay;
  @NonNull public final TextView drawSuccessLabel;
  @NonNull public final TextView drawSuccessRed;
  @NonNull public final TextView drawSuccessText;
  @NonNull public final TextView drawSuccessTitle;
  @NonNull public final View drawSuccessTopLay;
  @NonNull public final ImageView middleImg;
  @NonNull public final TextView submitButton;
  @NonNull public final ImageView topImg;
  @NonNull public final ImageView topImgBg;

  /**
   * Private, so bind is the only path to an instance, and it reaches this constructor only after
   * all fourteen lookups have returned non-null views.
   */
  private DialogNewTaskExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull View
      closeButton, @NonNull TextView drawFailedDesText, @NonNull TextView drawFailedTitle, @NonNull
      ImageView drawSuccessBg, @NonNull View drawSuccessContentLay, @NonNull TextView
      drawSuccessLabel, @NonNull TextView drawSuccessRed, @NonNull TextView drawSuccessText,
      @NonNull TextView drawSuccessTitle, @NonNull View drawSuccessTopLay, @NonNull ImageView
      middleImg, @NonNull TextView submitButton, @NonNull ImageView topImg, @NonNull ImageView
      topImgBg) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.drawFailedDesText = drawFailedDesText;
    this.drawFailedTitle = drawFailedTitle;
    this.drawSuccessBg = drawSuccessBg;
    this.drawSuccessContentLay = drawSuccessContentLay;
    this.drawSuccessLabel = drawSuccessLabel;
    this.drawSuccessRed = drawSuccessRed;
    this.drawSuccessText = drawSuccessText;
    this.drawSuccessTitle = drawSuccessTitle;
    this.drawSuccessTopLay = drawSuccessTopLay;
    this.middleImg = middleImg;
    this.submitButton = submitButton;
    this.topImg = topImg;
    this.topImgBg = topImgBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewTaskExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes get no parent to be applied against,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewTaskExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the root view, not the parent, is what reaches bind;
    // attaching is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_task_exchange, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing child throws after the root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewTaskExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so breaking out leaves id on the failing view; a
    // layout lacking both middleImg and topImg reports middleImg, which is looked up first.
    missingId: {
      id = R.id.closeButton;
      // The search covers only views beneath rootView, never rootView itself.
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.drawFailedDesText;
      TextView drawFailedDesText = ViewBindings.findChildViewById(rootView, id);
      if (drawFailedDesText == null) {
        break missingId;
      }
      id = R.id.drawFailedTitle;
      TextView drawFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawFailedTitle == null) {
        break missingId;
      }
      id = R.id.drawSuccessBg;
      ImageView drawSuccessBg = ViewBindings.findChildViewById(rootView, id);
      if (drawSuccessBg == null) {
        break missingId;
      }
      id = R.id.drawSuccessContentLay;
      View drawSuccessContentLay = ViewBindings.findChildViewById(rootView, id);
      if (drawSuccessContentLay == null) {
        break missingId;
      }
      id = R.id.drawSuccessLabel;
      TextView drawSuccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawSuccessLabel == null) {
        break missingId;
      }
      id = R.id.drawSuccessRed;
      TextView drawSuccessRed = ViewBindings.findChildViewById(rootView, id);
      if (drawSuccessRed == null) {
        break missingId;
      }
      id = R.id.drawSuccessText;
      TextView drawSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (drawSuccessText == null) {
        break missingId;
      }
      id = R.id.drawSuccessTitle;
      TextView drawSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawSuccessTitle == null) {
        break missingId;
      }
      id = R.id.drawSuccessTopLay;
      View drawSuccessTopLay = ViewBindings.findChildViewById(rootView, id);
      if (drawSuccessTopLay == null) {
        break missingId;
      }
      id = R.id.middleImg;
      ImageView middleImg = ViewBindings.findChildViewById(rootView, id);
      if (middleImg == null) {
        break missingId;
      }
      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }
      id = R.id.topImgBg;
      ImageView topImgBg = ViewBindings.findChildViewById(rootView, id);
      if (topImgBg == null) {
        break missingId;
      }
      // The cast needs the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new DialogNewTaskExchangeBinding((ConstraintLayout) rootView, closeButton,
          drawFailedDesText, drawFailedTitle, drawSuccessBg, drawSuccessContentLay,
          drawSuccessLabel, drawSuccessRed, drawSuccessText, drawSuccessTitle, drawSuccessTopLay,
          middleImg, submitButton, topImg, topImgBg);
    }
    // Converts the int id to its full package:type/entry name for the message, for example one
    // ending in id/submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
