/*
 * Exposes seven required children of an inflated layout whose root is a ConstraintLayout: five
 * TextViews, an ImageView and a plain View. inflate builds the tree and passes it to bind, which
 * looks each child up by id in a fixed order and throws on the first that is absent. If all are
 * found, bind builds the binding through the private constructor.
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

/** View binding for the dialog_home_red_second layout: bind() fills every field or throws. */
public final class DialogHomeRedSecondBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is bind's argument cast to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView actionButton;
  @NonNull public final TextView amountText;
  @NonNull public final ImageView guideHead;
  /**
   * Unlike the other children, this one is typed only as View, so callers must cast it themselves
   * to use anything beyond View methods.
   */
  @NonNull public final View notification;
  @NonNull public final TextView notificationText;
  @NonNull public final TextView tipText;
  @NonNull public final TextView titleText;

  /**
   * Five parameters share the TextView type, so the argument order in bind must match this list
   * exactly. A swap would compile and bind the wrong text.
   */
  private DialogHomeRedSecondBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      actionButton, @NonNull TextView amountText, @NonNull ImageView guideHead, @NonNull View
      notification, @NonNull TextView notificationText, @NonNull TextView tipText, @NonNull TextView
      titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.amountText = amountText;
    this.guideHead = guideHead;
    this.notification = notification;
    this.notificationText = notificationText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeRedSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeRedSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Adding the root to it is done next, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_red_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeRedSecondBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order actionButton, amountText, guideHead, notification,
    // notificationText, tipText, titleText. id tracks the current lookup, so if both guideHead and
    // tipText are missing, only guideHead is named.
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.guideHead;
      ImageView guideHead = ViewBindings.findChildViewById(rootView, id);
      if (guideHead == null) {
        break missingId;
      }
      id = R.id.notification;
      View notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }
      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }
      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast makes a root that is not a ConstraintLayout fail with ClassCastException, though
      // only after all seven lookups succeed.
      return new DialogHomeRedSecondBinding((ConstraintLayout) rootView, actionButton, amountText,
          guideHead, notification, notificationText, tipText, titleText);
    }
    // The resource name, of the form package:id/entry, makes the message readable instead of
    // showing the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
