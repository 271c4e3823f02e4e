/*
 * Holds typed references to the dialog_read_withdraw_award layout's ConstraintLayout root and its
 * six required children. Both inflate overloads inflate, optionally attach, and hand the root to
 * bind. bind searches for each id in declaration order inside a labelled block. It constructs the
 * binding only when every child is found; otherwise it throws NullPointerException naming the
 * first missing id. The final fields are set once and never change.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/** View binding for the dialog_read_withdraw_award layout: bind() fills every field or throws. */
public final class DialogReadWithdrawAwardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout to fill it.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView action;
  /**
   * close and notification are declared as plain View, so callers get only View methods whatever
   * subclass the layout uses.
   */
  @NonNull public final View close;
  @NonNull public final View notification;
  @NonNull public final TextView notificationContent;
  @NonNull public final TextView score;
  @NonNull public final TextView title;

  /**
   * Private; bind calls it only after all six lookups have returned views.
   */
  private DialogReadWithdrawAwardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      action, @NonNull View close, @NonNull View notification, @NonNull TextView
      notificationContent, @NonNull TextView score, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.notification = notification;
    this.notificationContent = notificationContent;
    this.score = score;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadWithdrawAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are ignored and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadWithdrawAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached so bind receives the root view; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_read_withdraw_award, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing child throws with the root already added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadWithdrawAwardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching and breaks on null, leaving id on the failing lookup;
    // without notification and score, notification is reported because it is checked first.
    missingId: {
      id = R.id.action;
      // findChildViewById searches the root's children only.
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.notification;
      View notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }
      id = R.id.notificationContent;
      TextView notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }
      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view message.
      return new DialogReadWithdrawAwardBinding((ConstraintLayout) rootView, action, close,
          notification, notificationContent, score, title);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in id/score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
