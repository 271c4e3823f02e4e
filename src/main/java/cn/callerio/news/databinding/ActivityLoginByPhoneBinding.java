package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for the activity_login_by_phone layout. The password login page: phone and password fields with their clear buttons, the agreement, login and links.
 */
public final class ActivityLoginByPhoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final View phoneLayout;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View phoneClear;

  @NonNull
  public final View passwordLayout;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final View passwordClear;

  @NonNull
  public final TextView tvShowPassword;

  @NonNull
  public final View agreementCheck;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View tvForgotPwd;

  @NonNull
  public final View registerLayout;

  @NonNull
  public final View tvContactService;

  private ActivityLoginByPhoneBinding(@NonNull View rootView, @NonNull View backButton, @NonNull View phoneLayout, @NonNull EditText etPhone, @NonNull View phoneClear, @NonNull View passwordLayout, @NonNull EditText etPassword, @NonNull View passwordClear, @NonNull TextView tvShowPassword, @NonNull View agreementCheck, @NonNull TextView tvAgreement, @NonNull TextView tvLogin, @NonNull View tvForgotPwd, @NonNull View registerLayout, @NonNull View tvContactService) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.phoneLayout = phoneLayout;
    this.etPhone = etPhone;
    this.phoneClear = phoneClear;
    this.passwordLayout = passwordLayout;
    this.etPassword = etPassword;
    this.passwordClear = passwordClear;
    this.tvShowPassword = tvShowPassword;
    this.agreementCheck = agreementCheck;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvForgotPwd = tvForgotPwd;
    this.registerLayout = registerLayout;
    this.tvContactService = tvContactService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.phone_layout;
      View phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }
      id = R.id.phone_clear;
      View phoneClear = ViewBindings.findChildViewById(rootView, id);
      if (phoneClear == null) {
        break missingId;
      }
      id = R.id.password_layout;
      View passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }
      id = R.id.password_clear;
      View passwordClear = ViewBindings.findChildViewById(rootView, id);
      if (passwordClear == null) {
        break missingId;
      }
      id = R.id.tv_show_password;
      TextView tvShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPassword == null) {
        break missingId;
      }
      id = R.id.agreement_check;
      View agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }
      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }
      id = R.id.tv_forgot_pwd;
      View tvForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPwd == null) {
        break missingId;
      }
      id = R.id.register_layout;
      View registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }
      id = R.id.tv_contact_service;
      View tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }
      return new ActivityLoginByPhoneBinding(rootView, backButton, phoneLayout, etPhone, phoneClear, passwordLayout, etPassword, passwordClear, tvShowPassword, agreementCheck, tvAgreement, tvLogin, tvForgotPwd, registerLayout, tvContactService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
