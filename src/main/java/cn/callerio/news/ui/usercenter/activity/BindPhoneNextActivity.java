/*
 * Lets the user enter a four-digit SMS code to bind a phone number, with one box per digit. start2
 * launches it with the mobile number and an optional known code. initViews reads the intent, then
 * either sends a code at once or starts the 60-second resend countdown, and either auto-fills the
 * boxes or focuses the first one. The text watchers from bindCodeWatchers and onKeyUp move the
 * highlighted box forward and back, and submit once the boxes together hold four characters.
 * submitVerifyCode calls the bind API and, on success, updates the login user and finishes with
 * RESULT_OK.
 */
package cn.callerio.news.ui.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.listener.TextWatcherAdapter;
import cn.callerio.news.basic.network.exception.YouthResponseException;
import cn.callerio.news.basic.utils.TextFieldUtils;
import cn.callerio.news.basic.event.EventBus;
import cn.callerio.news.basic.widget.roundview.RoundLinearLayout;
import cn.callerio.news.databinding.SimpleBindPhone2ActivityBinding;
import cn.callerio.news.model.BaseResponseModel;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.event.SampleEvent;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.point.sensors.SensorsPage;
import cn.callerio.news.service.point.sensors.SensorsTracker;
import cn.callerio.news.ui.homearticle.articledetail.callback.ResultCallback;
import cn.callerio.news.ui.splash.helper.UserCenterHelper;
import cn.callerio.news.utils.InputMethodUtils;
import cn.callerio.news.utils.TextFontUtils;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.utils.sputils.YouthSpUtils;
import cn.callerio.news.view.dialog.VerifyCodeNotReceiveDialog;

import cn.callerio.news.basic.base.BaseActivity;
import com.component.common.utils.DeviceScreenUtils;

import io.reactivex.disposables.Disposable;

/**
 * 输入验证码
 */
public class BindPhoneNextActivity extends BaseActivity implements SensorsPage {

    String sendCodeAction;

    Object[] sendCodeArgs;
    /**
     * 是否已经给验证码，给了就填写
     */
    String verifyCode;

    /**
     * Parallel arrays of four: index i in both refers to the same digit box, and setFocusIndex
     * relies on that.
     */
    EditText[] codeInputs;
    RoundLinearLayout[] codeLayouts;
    /**
     * Index (0 to 3) of the highlighted box. onTextChanged uses it to step forward and onKeyUp
     * uses it to step back.
     */
    int focusIndex = 0;
    boolean autoSendCode;
    private CountDownTimer countDownTimer;
    /**
     * 手机号
     */
    private String mobile;
    private VerifyCodeNotReceiveDialog verifyDialog;
    /**
     * Set in beforeTextChanged and reset to "" in afterTextChanged. Inside onTextChanged it is
     * therefore non-empty only if the box held text just before this edit.
     */
    String lastText = ""; //显示最后的内容，解决删除

    /**
     * Set when a delete empties the focused box itself, so that the following DEL key-up does not
     * also clear the previous box. onKeyUp resets it.
     */
    boolean skipNextDelete = false;
    int sendCount = 0;
    /**
     * Current resend label. The countdown keeps it updated, and it is handed to the no-code dialog
     * so both show the same text.
     */
    private String resendText = "重新发送";
    private SimpleBindPhone2ActivityBinding binding;

    /**
     * Always passes SEND_CODE false, so initViews starts the countdown instead of sending a code.
     * A supplied code is auto-filled only if it has exactly four characters. The result returns
     * under request code 100.
     */
    public static void start2(Activity activity, final String mobile, final String bindPhoneVerifyCode) {
        Intent intent = new Intent(activity, BindPhoneNextActivity.class);
        intent.putExtra("BindPhone2Activity.MOBILE", mobile);
        intent.putExtra("BindPhone2Activity.CODE", bindPhoneVerifyCode);
        intent.putExtra("BindPhone2Activity.SEND_CODE", false);
        activity.startActivityForResult(intent, 100);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SimpleBindPhone2ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // Runs after initViews because it needs codeInputs and the mobile value read from the
        // intent. The auto-fill posts queued in initViews only run after onCreate returns, so
        // these watchers already see them.
        bindCodeWatchers(mobile);
    }

    private void initViews() {
        final EditText[] inputs = new EditText[4];
        inputs[0] = binding.etCode1;
        inputs[1] = binding.etCode2;
        inputs[2] = binding.etCode3;
        inputs[3] = binding.etCode4;
        this.codeInputs = inputs;

        final RoundLinearLayout[] layouts = new RoundLinearLayout[4];
        layouts[0] = binding.codeLayout1;
        layouts[1] = binding.codeLayout2;
        layouts[2] = binding.codeLayout3;
        layouts[3] = binding.codeLayout4;
        this.codeLayouts = layouts;
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvService.setOnClickListener(this::onServiceClick);

        this.mobile = getIntent().getStringExtra("BindPhone2Activity.MOBILE");

        autoSendCode = getIntent().getBooleanExtra("BindPhone2Activity.SEND_CODE", false);
        sendCodeAction = getIntent().getStringExtra("BindPhone2Activity.SEND_CODE_ACTION");
        verifyCode = getIntent().getStringExtra("BindPhone2Activity.CODE");

        // A code is sent here only when SEND_CODE is true and the action extra exists. Otherwise
        // the countdown starts as if a code were already sent, but only when a mobile number is
        // present.
        if (autoSendCode && getIntent().hasExtra("BindPhone2Activity.SEND_CODE_ACTION")) {
            try {
                // A missing or wrongly typed extra throws. The exception is printed, sendCodeArgs
                // stays null, and sendCode still runs.
                sendCodeArgs = (Object[]) getIntent().getExtras().get("BindPhone2Activity.SEND_CODE_OBJ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendCode("sms");
        } else if (!TextUtils.isEmpty(mobile)) {
            startCountDown();
        }
        binding.tvNoCode.setText("收不到验证码?");
        binding.tvNoCode.setOnClickListener(this::onNoCodeClick);
        binding.tvSentTo.setTextColor(getResources().getColor(R.color.second_font_color));
        binding.tvSentTo.setText(DeviceScreenUtils.getStr(R.string.bind_phone_sure, mobile));
        TextFontUtils.setWordColor(binding.tvSentTo, getResources().getColor(R.color.green), mobile);
        binding.tvResend.setOnClickListener(this::onResendClick);

        if (!TextUtils.isEmpty(verifyCode)) { //填写验证码
            final char[] codes = verifyCode.toCharArray();
            // Codes of any other length are ignored, and then no box gets the initial highlight.
            // For "1234", boxes fill at 0, 400, 800 and 1200 ms. The last fill brings the total to
            // four characters and triggers submitVerifyCode.
            if (codes.length == codeInputs.length) {
                for (int i = 0; i < codeInputs.length; i++) {
                    final EditText input = codeInputs[i];
                    final int index = i;
                    input.postDelayed(() -> fillCodeChar(input, codes, index), i * 400);
                }
            }
        } else {
            setFocusIndex(0);
            // The delay lets the view attach before focus is requested.
            binding.etCode1.postDelayed(this::focusFirstCode, 150L);
        }
    }

    private void onCloseClick(final View view) {
        finish();
    }

    private void onServiceClick(final View view) {
        NavHelper.openWeb(this, "http://service.example/html/aboutPage/kf.html");
    }

    private void onNoCodeClick(final View view) {
        showNoCodeDialog(false);
        SensorsTracker.track(getSensorsPageName(), "my_info_verify_not_get_code_button", "收不到验证码");
    }

    private void onResendClick(final View view) {
        sendCode("sms");
        SensorsTracker.track(getSensorsPageName(), "my_info_verify_resend_button", "重新发送");
    }

    private static void fillCodeChar(final EditText input, final char[] chars, final int index) {
        input.setText(String.valueOf(chars[index]));
    }

    private void focusFirstCode() {
        TextFieldUtils.focusInput(binding.etCode1);
    }

    /**
     * Returns early while a dialog is still showing, so the countdown finishing and a tap cannot
     * stack two dialogs. The callback resends on 1. On 2 it records the skip period and finishes
     * with RESULT_OK, the same result code as a successful bind. Other values do nothing.
     */
    private void showNoCodeDialog(final boolean autoSend) {
        if (null != verifyDialog) {
            if (verifyDialog.isShowing()) {
                return;
            }
        }
        verifyDialog = new VerifyCodeNotReceiveDialog(this);
        verifyDialog.showVerifyDialog(new ResultCallback<Integer>() {

            @Override
            public void onResult(final Integer value) {
                if (value == 1) {
                    sendCode("sms");
                } else if (value == 2) {
                    YouthSpUtils.skipBindPhonePeriod.record();
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(final String message) {
            }

        }, autoSend ? "2" : "1", resendText);
    }

    private void bindCodeWatchers(final String phoneNum) {
        for (int code = 0; code < codeInputs.length; code++) {
            EditText editText = codeInputs[code];
            int finalI = code;
            editText.setOnTouchListener((view, idx) -> onCodeTouch(finalI, view, idx));
            editText.addTextChangedListener(new TextWatcherAdapter() {

                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                    super.beforeTextChanged(s, start, count, after);
                    lastText = s.toString();
                }

                @Override
                public void afterTextChanged(final Editable s) {
                    super.afterTextChanged(s);
                    lastText = "";
                }

                @Override
                public void onTextChanged(final CharSequence text, final int start, final int before, final int count) {

                    // Detects a delete that emptied the focused box itself: the box had text
                    // before this edit and now has none.
                    if (focusIndex == finalI && !TextUtils.isEmpty(lastText) && text.toString().length() == 0) {
                        skipNextDelete = true;
                    }
                    // Every change moves the highlight to this box, including programmatic setText
                    // calls.
                    setFocusIndex(finalI);
                    StringBuilder code1 = new StringBuilder();
                    for (EditText input : codeInputs) {
                        code1.append(input.getText().toString());
                    }
                    // Four characters across the boxes, for example one in each, submit at once,
                    // with the keyboard hidden first.
                    if (code1.toString().length() == 4) {
                        TextFieldUtils.clearFocus(binding.etCode1);
                        InputMethodUtils.hideSoftInput(BindPhoneNextActivity.this);
                        submitVerifyCode(phoneNum, code1.toString());

                    }
                    // Focuses the next box and re-sets its own text. That fires the next box's
                    // watcher, which moves the highlight there. If that box is already filled, the
                    // same step repeats further along. Example: typing "5" in box 0 with box 1
                    // empty moves the highlight to box 1 and stops, because box 1's text is empty.
                    if (!TextUtils.isEmpty(text) && focusIndex != 3) {
                        codeInputs[focusIndex + 1].requestFocus();
                        String text1 = codeInputs[focusIndex + 1].getText().toString();
                        codeInputs[focusIndex + 1].setText(text1);
                    }
                }
            });
        }
    }

    /**
     * Returns false so the EditText still handles the touch itself (focus, cursor).
     */
    private boolean onCodeTouch(final int index, final View view, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setFocusIndex(index);
        }
        return false;
    }

    /**
     * Resets all outlines to the line color, then draws the chosen one green. The index must be 0
     * to 3.
     */
    private void setFocusIndex(final int focusIndex) {
        this.focusIndex = focusIndex;
        for (RoundLinearLayout codeLayout : codeLayouts) {
            codeLayout.getDelegate().setStrokeColor(getResources().getColor(R.color.line));
        }
        codeLayouts[this.focusIndex].getDelegate().setStrokeColor((getResources().getColor(R.color.green)));
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // If the delete already emptied the focused box, only the flag is consumed, so one press
        // clears one character. Otherwise the previous box is focused and cleared. Example: on an
        // empty box 2, box 1 is cleared, and its watcher moves the highlight to 1 without setting
        // the flag, because focusIndex is still 2 at that point.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (skipNextDelete) {
                skipNextDelete = false;
                return super.onKeyUp(keyCode, event);
            }
            if (focusIndex > 0) {
                codeInputs[focusIndex - 1].requestFocus();
                codeInputs[focusIndex - 1].setText("");
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void submitVerifyCode(final String mobile, final String code) {
        showLoading();
        Disposable disposable = ApiService.getInstance().bindPhone(mobile, code).subscribe(responseModel -> {
            onBindSuccess(mobile, responseModel);
        }, throwable -> {
            onBindError(throwable);
        });
        // The subscription is added to the activity's composite disposable rather than kept in a
        // field.
        getCompositeDisposable().add(disposable);
    }

    private void onBindSuccess(final String mobile, final BaseResponseModel model) throws Exception {
        hideLoading();
        //绑定成功
        if (model != null && model.getItems() != null) {
            // Writes the new mobile number and phone_status 1 into the cached login user before
            // the refresh.
            UserInfo user = MyApp.getLoginUser();
            user.mobile = mobile;
            user.phone_status = 1;
            ZqModel.getLoginModel().updateUser(user);
            TextFieldUtils.clearFocus(binding.etCode1);
            InputMethodUtils.hideSoftInput(BindPhoneNextActivity.this);
            UserCenterHelper.refreshUserInfoAndNotify();
            // A static flag on BindPhoneFirstActivity chooses between posting SampleEvent(1) and
            // showing a toast.
            if (BindPhoneFirstActivity.bindFromTask) {
                EventBus.getInstance().post(new SampleEvent(1));
            } else {
                ToastUtils.showToast(TextUtils.isEmpty(verifyCode) ? "成功绑定手机号" : "验证码已自动填写 绑定成功");
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    private void onBindError(final Throwable throwable) throws Exception {
        hideLoading();
        //绑定失败
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            ToastUtils.showToast(throwable.getMessage());
        }
    }

    private void sendCode(final String codeType) {
        showLoading();
        // The last argument is "1" when a prefilled code exists, otherwise "0".
        sendCount++;
        Disposable sendSmsCode = ApiService.getInstance()
                .sendSmsCode(mobile, "register", codeType, !TextUtils.isEmpty(verifyCode) ? "1" : "0")
                .subscribe(model -> {
                    onSendCodeSuccess(model);
                }, throwable -> {
                    onSendCodeError(throwable);
                });
        getCompositeDisposable().add(sendSmsCode);
    }

    private void onSendCodeSuccess(final BaseResponseModel responseModel) throws Exception {
        hideLoading();
        //发送短信成功
        ToastUtils.showToast("短信已经发送正在途中，请耐心等一会", true, 15);
        // The countdown restarts only after a successful send, so a failed send leaves the resend
        // button as it was.
        startCountDown();
        //发送短信成功才弹出键盘
        binding.etCode1.postDelayed(this::showKeyboard, 150);
    }

    private void showKeyboard() {
        if (null != binding.etCode1) {
            InputMethodUtils.showInputMethod(binding.etCode1);
        }
    }

    private void onSendCodeError(final Throwable throwable) throws Exception {
        hideLoading();
        String message = throwable.getMessage();
        // Only YouthResponseException errors with a message are shown. The boolean argument is
        // whether the error code equals 202204.
        if (!TextUtils.isEmpty(message) && throwable instanceof YouthResponseException) {
            ToastUtils.showToast(message, ((YouthResponseException) throwable).getErrorCode() == 202204, 15);
        }
    }

    private void startCountDown() {
        // Cancels any running timer so only one countdown updates the views.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60 * 1000L, 1000L) {

            //单位是毫秒
            @Override
            public void onTick(final long millisUntilFinished) {
                // Integer seconds: 42500 ms left gives "42s".
                String timeLeft = millisUntilFinished / 1000 + "s";
                binding.tvResend.setTextColor(getResources().getColor(R.color.second_font_color));
                resendText = DeviceScreenUtils.getStr(R.string.resend_code2, timeLeft);
                binding.tvResend.setText(resendText);
                // Resend stays disabled until onFinish.
                binding.tvResend.setEnabled(false);
                TextFontUtils.setWordColor(binding.tvResend, getResources().getColor(R.color.green), timeLeft);
                // Keeps an open no-code dialog's label in step with the button.
                if (null != verifyDialog) {
                    verifyDialog.updateSendText(resendText);
                }
            }

            @Override
            public void onFinish() {
                resendText = "重新发送";
                binding.tvResend.setText(resendText);
                binding.tvResend.setTextColor(getResources().getColor(R.color.green));
                binding.tvResend.setEnabled(true);
                if (null != verifyDialog) {
                    verifyDialog.updateSendText(resendText);
                }
                // Opens the dialog automatically in mode "2", unless one is already showing.
                showNoCodeDialog(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            // Stops ticks from touching views after the activity is destroyed.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void finish() {
        // Every exit path (close, skip, successful bind) goes through here, so the keyboard is
        // always hidden before closing.
        TextFieldUtils.clearFocus(binding.etCode1);
        InputMethodUtils.hideSoftInput(BindPhoneNextActivity.this);
        super.finish();
    }

    @Override
    public String getSensorsPageName() {
        return "my_info_verify_code_page";
    }

    @Override
    public String getSensorsPageTitle() {
        return "输入验证码页面";
    }
}
