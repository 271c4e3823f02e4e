/*
 * Binds the dialog_withdraw_rule layout: a title, a description, a WebView and a close control,
 * all required. The inflate overloads inflate the layout and call bind. bind finds the four
 * children in order and throws naming the first one absent. The root is held as a plain View
 * rather than a specific layout class.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for the dialog_withdraw_rule layout: the withdraw rules as text or as a web page.
 */
public final class DialogWithdrawRuleBinding implements ViewBinding {
  /**
   * Plain View, and bind does no cast, so whatever root the layout declares is accepted and
   * getRoot returns it as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final View closeButton;

  private DialogWithdrawRuleBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull TextView descText,
      @NonNull WebView webView, @NonNull View closeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descText = descText;
    this.webView = webView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent by hand after inflation, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_withdraw_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawRuleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups use snake_case resource ids while the fields are camelCase. Their order decides
    // which missing view is reported: with both web_view and close_button absent, the message
    // names web_view.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The four children are passed exactly as found, with no check on the root's type.
      return new DialogWithdrawRuleBinding(rootView, titleText, descText, webView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
