package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for the activity_login_by_wechat layout. The one-tap WeChat login page: the agreement box and links, the login and close buttons.
 */
public final class ActivityLoginByWechatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View agreementLayout;

  @NonNull
  public final View agreementCheck;

  @NonNull
  public final View userAgreementView;

  @NonNull
  public final View privacyPolicyView;

  @NonNull
  public final View loginButton;

  private ActivityLoginByWechatBinding(@NonNull View rootView, @NonNull View closeButton, @NonNull View agreementLayout, @NonNull View agreementCheck, @NonNull View userAgreementView, @NonNull View privacyPolicyView, @NonNull View loginButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.agreementLayout = agreementLayout;
    this.agreementCheck = agreementCheck;
    this.userAgreementView = userAgreementView;
    this.privacyPolicyView = privacyPolicyView;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_by_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByWechatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.agreement_layout;
      View agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }
      id = R.id.agreement_check;
      View agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }
      id = R.id.user_agreement_view;
      View userAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementView == null) {
        break missingId;
      }
      id = R.id.privacy_policy_view;
      View privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }
      id = R.id.login_button;
      View loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      return new ActivityLoginByWechatBinding(rootView, closeButton, agreementLayout, agreementCheck, userAgreementView, privacyPolicyView, loginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
