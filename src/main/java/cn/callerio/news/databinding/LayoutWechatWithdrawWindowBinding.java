/*
 * Inflates or wraps the layout_wechat_withdraw_window view tree and resolves eleven child views by
 * id into final public fields, so callers reach each view without repeated lookups. Both inflate
 * overloads end in bind, which is the one place that searches the tree; a caller that already
 * holds an inflated root can call bind directly. A binding is built only when every listed id is
 * present, so a returned binding never holds a null field. The object keeps no other state and
 * does nothing after construction.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for the layout_wechat_withdraw_window layout. The WeChat-icon bonus float: the icon with its count, the expanding banner with its arrows, the reward row and the savings row.
 */
public final class LayoutWechatWithdrawWindowBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot; bind fills it with the very view it was given,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lottie;

  @NonNull
  public final TextView lottiePrompt;

  @NonNull
  public final LinearLayout toastContentGroup;

  @NonNull
  public final View toastLeftIcon;

  @NonNull
  public final View toastRightIcon;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final View arrowIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View message;

  @NonNull
  public final TextView amountText;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LayoutWechatWithdrawWindowBinding(@NonNull ConstraintLayout rootView, @NonNull View lottie, @NonNull TextView lottiePrompt, @NonNull LinearLayout toastContentGroup, @NonNull View toastLeftIcon, @NonNull View toastRightIcon, @NonNull TextView bannerText, @NonNull View arrowIcon, @NonNull TextView titleText, @NonNull TextView statusText, @NonNull View message, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.lottiePrompt = lottiePrompt;
    this.toastContentGroup = toastContentGroup;
    this.toastLeftIcon = toastLeftIcon;
    this.toastRightIcon = toastRightIcon;
    this.bannerText = bannerText;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.statusText = statusText;
    this.message = message;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWechatWithdrawWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout parameters from a parent during inflation,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWechatWithdrawWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent and leaves attaching to the line below; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_wechat_withdraw_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in the order of the constructor's parameters; the labelled block is left
   * either by the return, with all eleven views found, or by a break, which falls through to the
   * throw. A root that is not a ConstraintLayout fails the cast with ClassCastException only after
   * all lookups succeed.
   */
  @NonNull
  public static LayoutWechatWithdrawWindowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.lottie;
      View lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.lottie_prompt;
      TextView lottiePrompt = ViewBindings.findChildViewById(rootView, id);
      if (lottiePrompt == null) {
        break missingId;
      }

      id = R.id.toast_content_group;
      LinearLayout toastContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (toastContentGroup == null) {
        break missingId;
      }

      id = R.id.toast_left_icon;
      View toastLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastLeftIcon == null) {
        break missingId;
      }

      id = R.id.toast_right_icon;
      View toastRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastRightIcon == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      View arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.message;
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      return new LayoutWechatWithdrawWindowBinding((ConstraintLayout) rootView, lottie, lottiePrompt, toastContentGroup, toastLeftIcon, toastRightIcon, bannerText, arrowIcon, titleText, statusText, message, amountText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // lottie_prompt is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
