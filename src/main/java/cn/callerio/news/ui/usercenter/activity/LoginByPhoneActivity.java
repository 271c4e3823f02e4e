/*
 * Runs the phone-number and password login screen. Typing a number that reaches 11 characters asks
 * the server whether it is registered. The login button runs validateInput, then requires the
 * agreement box (or the consent dialog), then doLogin sends a hashed password. A successful reply
 * stores the user in the shared LoginModel and closes the screen; a failed one is mapped to a
 * toast or dialog by error code. The agreement checkbox's selected state is the only consent flag,
 * and every network subscription goes into the activity's composite disposable.
 */
package cn.callerio.news.ui.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import cn.callerio.news.R;
import cn.callerio.news.listener.TextWatcherAdapter;
import cn.callerio.news.basic.network.exception.YouthResponseException;
import cn.callerio.news.basic.utils.UrlOpener;
import cn.callerio.news.databinding.ActivityLoginByPhoneBinding;
import cn.callerio.news.helper.LoginTypeHelper;
import cn.callerio.news.model.BaseResponseModel;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.login.LoginModel;
import cn.callerio.news.network.AgreementUrls;
import cn.callerio.news.network.Kind;
import cn.callerio.news.network.RetrofitException;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.point.sensors.SensorsPage;
import cn.callerio.news.service.point.sensors.SensorsTracker;
import cn.callerio.news.ui.homearticle.dialog.LoginDialogHelper2;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.utils.AnimUtils;
import cn.callerio.news.utils.EncryptUtils;
import cn.callerio.news.utils.InputMethodUtils;
import cn.callerio.news.utils.SpaceFilter;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.utils.UiUtil;
import cn.callerio.news.utils.sputils.YouthSpUtils;
import cn.callerio.news.view.dialog.BaseCenterDialog;
import cn.callerio.news.view.dialog.LogOutCancelDialog;
import cn.callerio.news.view.swipeback.app.SwipeBackActivity;

import com.blankj.utilcode.util.SpanUtils;
import com.component.common.core.control.anim.AnimationUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.Map;

/**
 * 手机号码登录
 */

public class LoginByPhoneActivity extends SwipeBackActivity implements SensorsPage {


    /**
     * View binding inflated in onCreate; every other method reaches the views through it, so none
     * of them may run before onCreate assigns it.
     */
    ActivityLoginByPhoneBinding binding;
    /**
     * True while the password is shown as plain text; only the show-password button flips it, and
     * it picks both the transformation method and the button label.
     */
    private boolean passwordVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginByPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initListeners();
    }

    @Override
    public void finish() {
        // Hides the keyboard before every close: back button, successful login and switching to
        // the WeChat page all end here.
        InputMethodUtils.hideSoftInput(this);
        super.finish();
    }

    private void initViews() {
        // The 20-character cap matches the upper bound that validateInput enforces, so a typed
        // password can never fail that bound from above.
        binding.etPassword.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(20)});
        // The box starts unchecked on every launch; attemptLogin reads this selected state to
        // decide whether the consent dialog is needed.
        binding.agreementCheck.setSelected(false);
        // Builds the agreement sentence with two green clickable spans, each opening its own
        // document.
        SpanUtils
                .with(binding.tvAgreement)
                .append("阅读并同意")
                .append("《用户协议》")
                .setClickSpan(UiUtil.getColor(R.color.color_3cbf71), false, view -> openUserAgreement(view))
                .append("、")
                .append("《隐私政策》")
                .setClickSpan(UiUtil.getColor(R.color.color_3cbf71), false, view -> openPrivacyPolicy(view))
                .create();
        // All five buttons share onViewClicked, which dispatches on the view id.
        binding.tvShowPassword.setOnClickListener(this::onViewClicked);
        binding.registerLayout.setOnClickListener(this::onViewClicked);
        binding.tvLogin.setOnClickListener(this::onViewClicked);
        binding.tvForgotPwd.setOnClickListener(this::onViewClicked);
        binding.tvContactService.setOnClickListener(this::onViewClicked);
        // The customer-service link appears only after the launch consent has been given.
        if (LauncherHelper.isAgreed()) {
            binding.tvContactService.setVisibility(View.VISIBLE);
        } else {
            binding.tvContactService.setVisibility(View.GONE);
        }
    }

    /**
     * With launch consent the document opens in the in-app web page; without it, it goes through
     * UrlOpener instead.
     */
    private void openUserAgreement(View view) {
        if (LauncherHelper.isAgreed()) {
            NavHelper.openWeb(this, AgreementUrls.USER_AGREEMENT_URL);
        } else {
            UrlOpener.openUrl(this, AgreementUrls.USER_AGREEMENT_URL);
        }
    }

    /**
     * Same choice as openUserAgreement, for the privacy policy.
     */
    private void openPrivacyPolicy(View view) {
        if (LauncherHelper.isAgreed()) {
            NavHelper.openWeb(this, AgreementUrls.PRIVACY_POLICY_URL);
        } else {
            UrlOpener.openUrl(this, AgreementUrls.PRIVACY_POLICY_URL);
        }
    }

    private void initListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
        setupClearableInput(binding.etPhone, binding.phoneClear);
        setupClearableInput(binding.etPassword, binding.passwordClear);
        binding.tvAgreement.setOnClickListener(this::toggleAgreement);
        binding.agreementCheck.setOnClickListener(this::onAgreementCheckClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The agreement text and the checkbox both flip the same selected state, so either can be
     * tapped to give or withdraw consent.
     */
    private void toggleAgreement(View view) {
        binding.agreementCheck.setSelected(!binding.agreementCheck.isSelected());
    }

    private void onAgreementCheckClick(View view) {
        binding.agreementCheck.setSelected(!binding.agreementCheck.isSelected());
    }

    /**
     * Wires a text field to its clear button; for the phone field it also starts the registration
     * check.
     */
    private void setupClearableInput(EditText input, View clearButton) {
        input.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field has text; an empty field also
                // drops back to the smaller 14 font size.
                AnimUtils.runViewVisibleAction(clearButton, !TextUtils.isEmpty(s));
                input.setTextSize(TextUtils.isEmpty(s) ? 14.f : 22.f);

                // A complete phone number triggers a registration check
                if (input == binding.etPhone && !TextUtils.isEmpty(s) && s.length() == 11) {
                    // Requires a leading 1 followed by ten digits. A string such as "2" followed
                    // by ten digits is 11 characters long but fails here, so it only shows a
                    // toast.
                    if (!s.toString().matches("1\\d{10}")) {
                        ToastUtils.toast(R.string.phone_number_error);
                        return;
                    }
                    // Fires on every edit that leaves exactly 11 valid characters, so deleting and
                    // retyping the last digit queries the server again.
                    checkPhoneRegistered(s.toString());
                }
            }
        });
        // setText(null) runs the watcher with empty text, which hides the clear button and resets
        // the font size.
        clearButton.setOnClickListener(view -> clearText(input, view));
    }

    private static void clearText(EditText text, View view) {
        text.setText(null);
    }

    /**
     * Shows the loading view; both result handlers hide it again. The subscription is added to the
     * activity's composite so it is tracked with its other requests.
     */
    private void checkPhoneRegistered(final String phone) {
        showLoading();
        Disposable d = ApiService.getInstance().checkMobile(phone).subscribe(result -> {
                    onPhoneCheckSuccess(phone, result);
                },
                throwable -> {
                    onPhoneCheckError(throwable);
                });

        getCompositeDisposable().add(d);
    }

    private void onPhoneCheckSuccess(String phone, BaseResponseModel result) throws Exception {
        hideLoading();
        // The items are read as a string map. Type 1 only shows a toast, type 2 opens
        // BaseCenterDialog for this number, and any other value does nothing.
        String typeStr = ((Map<String, String>) result.getItems()).get("type");
        int type = LoginTypeHelper.toInt(typeStr);
        if (type == 1) {
            ToastUtils.toast("手机号未注册");
        } else if (type == 2) {
            BaseCenterDialog.create(this).show(phone);
        }
    }

    private void onPhoneCheckError(Throwable throwable) throws Exception {
        hideLoading();
        String msg = throwable.getMessage();
        // The failure is tracked even when the message is empty; only the toast is skipped in that
        // case.
        SensorsTracker.trackLoginResult("手机号", "否", msg, "", "");
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.toast(msg);
        }
    }

    /**
     * A null user from the server counts as a failed login. Otherwise both preference flags are
     * written before the user is handed to LoginModel and the page closes.
     */
    private void onLoginSuccess(UserInfo userInfo) {
        if (userInfo != null) {
            YouthSpUtils.INSTANCE.getTaskCenterType().put(userInfo.new_red_packet_system);
            YouthSpUtils.INSTANCE.getIS_RED_PACKET_VERSION().put(userInfo.red_packet_new_user == 1);
            ZqModel.getLoginModel().setUserInfo(userInfo);
            finish();
        } else {
            ToastUtils.toast(R.string.login_fail);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_layout:
                // Hands off to the WeChat login page through LoginModel and closes this screen.
                ZqModel.getLoginModel().toWxLoginPage(this, null, "", "");
                finish();
                break;
            case R.id.tv_contact_service:
                NavHelper.openWeb(this, "http://api.example/html/aboutPage/kf.html");
                break;
            case R.id.tv_forgot_pwd:
                // Opens the password-setting page with enterType 1, prefilled with whatever is
                // currently in the phone field (possibly empty).
                Intent intent = new Intent(this, SetPasswordActivity.class);
                intent.putExtra("enterType", 1);
                intent.putExtra("mobile", binding.etPhone.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_login:
                attemptLogin();
                break;
            case R.id.tv_show_password:
                passwordVisible = !passwordVisible;
                // HideReturnsTransformationMethod shows the text; PasswordTransformationMethod
                // masks it.
                binding.etPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                binding.tvShowPassword.setText(passwordVisible ? "隐藏密码" : "显示密码");
                String pwd = binding.etPassword.getText().toString().trim();
                // Changing the transformation can reset the cursor, so it is moved to the end.
                binding.etPassword.setSelection(pwd.length());
                break;
            default:
                break;
        }
    }

    /**
     * Validation runs first, so the consent dialog never appears for invalid input. With the box
     * unchecked, the login waits for the dialog's agreeAndLogin callback.
     */
    private void attemptLogin() {
        if (!validateInput()) {
            return;
        }
        if (!binding.agreementCheck.isSelected()) {
            LoginDialogHelper2.Companion.show(this, this::agreeAndLogin);
        } else {
            doLogin();
        }
    }

    /**
     * Ticks the box so a later attempt skips the dialog, then logs in.
     */
    private void agreeAndLogin() {
        binding.agreementCheck.setSelected(true);
        doLogin();
    }

    private void doLogin() {
        // The server expects MD5(SHA(password) + salt)
        String pwd = EncryptUtils.encryptToSHA(binding.etPassword.getText().toString());
        pwd = EncryptUtils.getMD5(pwd
                + "ldfs" +
                "youth");
        // Both doOnSubscribe steps run before the request: the disposable is stored first, then
        // the loading view appears. doFinally hides it after success, error or disposal.
        ApiService.getInstance()
                .loginByMobile(binding.etPhone.getText().toString(), pwd, null, null, null)
                .doOnSubscribe(this::addDisposable)
                .doOnSubscribe(this::onLoginSubscribe)
                .doFinally(this::hideLoading)
                .subscribe(new BlockingBaseObserver<BaseResponseModel<UserInfo>>() {

                    @Override
                    public void onNext(BaseResponseModel<UserInfo> responseModel) {
                        handleLoginResponse(responseModel);
                    }

                    public void handleLoginResponse(BaseResponseModel<UserInfo> responseModel) {
                        // Hides the keyboard before onLoginSuccess, which closes the page only
                        // when the items are non-null.
                        InputMethodUtils.hideSoftInput(LoginByPhoneActivity.this);
                        onLoginSuccess(responseModel.getItems());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Server-side errors arrive as YouthResponseException and are dispatched
                        // by code. Only some branches record a tracking event.
                        if (e instanceof YouthResponseException) {
                            YouthResponseException exception = (YouthResponseException) e;
                            switch (exception.getErrorCode()) {
                                // Shows the wrong-password toast and tracks the failure.
                                case 200364:
                                    ToastUtils.toast(R.string.pwd_error);
                                    SensorsTracker.trackLoginResult("手机号", "否", "密码不正确", "", "");
                                    break;
                                case 200401:
                                    // Needs a live top activity to host LogOutCancelDialog, which
                                    // is built from the exception's extra; otherwise the server
                                    // message is shown as a toast.
                                    Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                                    if (activity != null && !activity.isFinishing()) {
                                        new LogOutCancelDialog(activity, exception.getExtra(), null).showPopup();
                                    } else {
                                        ToastUtils.toast(e.getMessage());
                                    }
                                    break;
                                case 200600:
                                    // Opens the same BaseCenterDialog as a type-2 registration
                                    // check, for the number in the phone field.
                                    BaseCenterDialog.create(LoginByPhoneActivity.this).show(binding.etPhone.getText().toString());
                                    SensorsTracker.trackLoginResult("手机号", "否", "没设置密码", "", "");
                                    break;
                                case 200363:
                                    // Shows the server's own message and records no tracking
                                    // event.
                                    ToastUtils.toast(e.getMessage());
                                    break;
                                default:
                                    ToastUtils.toast(R.string.login_fail);
                                    SensorsTracker.trackLoginResult("手机号", "否", e.getMessage(), "", "");
                                    break;
                            }
                        } else if (e instanceof RetrofitException) {
                            // Transport failures are tracked with an empty message. Only the
                            // NETWORK kind gets the no-network text.
                            SensorsTracker.trackLoginResult("手机号", "否", "", "", "");
                            if (((RetrofitException) e).getKind() == Kind.NETWORK) {
                                ToastUtils.toast(R.string.no_network_info);
                            } else {
                                ToastUtils.toast(R.string.login_fail);
                            }
                        } else {
                            // Any other throwable shows the generic failure toast without
                            // tracking.
                            ToastUtils.toast(R.string.login_fail);
                        }
                    }
                });

    }

    /**
     * Consumer for the first doOnSubscribe; the throws clause matches the RxJava Consumer
     * signature.
     */
    private void addDisposable(Disposable disposable) throws Exception {
        getCompositeDisposable().add(disposable);
    }

    private void onLoginSubscribe(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * Checks run in a fixed order: empty phone, empty password, phone format, then password
     * length. The first failure shows a toast, shakes its row and returns false. For example, a
     * valid number with the 5-character password "abcde" passes the first three checks and fails
     * the length check, since 6 > 5.
     */
    private boolean validateInput() {
        Editable phoneEdit = binding.etPhone.getText();
        Editable pwdEdit = binding.etPassword.getText();

        if (TextUtils.isEmpty(phoneEdit)) {
            ToastUtils.toast(R.string.phone_empty_info);
            AnimationUtils.startShake(this, binding.phoneLayout);
            return false;
        }

        if (TextUtils.isEmpty(pwdEdit)) {
            ToastUtils.toast(R.string.pwd_empty_info);
            AnimationUtils.startShake(this, binding.passwordLayout);
            return false;
        }

        if (!phoneEdit.toString().matches("1\\d{10}")) {
            ToastUtils.toast(R.string.phone_number_error);
            AnimationUtils.startShake(this, binding.phoneLayout);
            return false;
        }

        if (6 > pwdEdit.length()
                || 20 < pwdEdit.length()) {
            ToastUtils.toast(R.string.pwd_format_error);
            AnimationUtils.startShake(this, binding.passwordLayout);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters LoginModel before the base teardown.
        ZqModel.unRegisterModel(LoginModel.class);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 100 with RESULT_OK and data. setText fires the phone watcher,
        // so an 11-character number returned here starts a registration check.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            String mobile = data.getStringExtra("MOBILE");
            binding.etPhone.setText(mobile);
        }
    }

    @Override
    public String getSensorsPageName() {
        // Page name and title reported to SensorsTracker through SensorsPage.
        return "my_info_password_login_page";
    }

    @Override
    public String getSensorsPageTitle() {
        return "密码登录页面";
    }
}
