/*
 * First step of phone binding: the user types a phone number, and the code checks its form, asks
 * the server for an SMS code and then opens BindPhoneNextActivity with the number. The static
 * fields sourceType, bindFromTask and pageTitle are shared by every instance and outlive it;
 * finish resets sourceType to 0. A failed request shows a toast, a bind-conflict dialog or a
 * tooltip under the input, depending on the error.
 */
package cn.callerio.news.ui.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.basic.network.exception.YouthResponseException;
import cn.callerio.news.basic.utils.EditTextFocusUtils;
import cn.callerio.news.basic.utils.TextFieldUtils;
import cn.callerio.news.basic.utils.YouthNetworkUtils;
import cn.callerio.news.databinding.SimpleBindPhone1ActivityBinding;
import cn.callerio.news.listener.TextWatcherAdapter;
import cn.callerio.news.model.BaseResponseModel;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.point.sensors.SensorsPage;
import cn.callerio.news.service.point.sensors.SensorsTracker;
import cn.callerio.news.ui.homearticle.articledetail.callback.ResultCallback;
import cn.callerio.news.ui.usercenter.utils.WithDrawUtils;
import cn.callerio.news.utils.AnimUtils;
import cn.callerio.news.utils.InputMethodUtils;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.utils.UiUtil;
import cn.callerio.news.utils.sputils.YouthSpUtils;
import cn.callerio.news.view.dialog.BindPhoneDialog;

import cn.callerio.news.basic.base.BaseActivity;
import com.component.common.utils.DeviceScreenUtils;

import io.reactivex.disposables.Disposable;

import it.sephiroth.android.library.xtooltip.Tooltip;

import java.util.Map;

public class BindPhoneFirstActivity extends BaseActivity implements SensorsPage {


    private SimpleBindPhone1ActivityBinding binding;
    /**
     * Chooses the page title in onCreate. It is separate from sourceFrom, which comes from the
     * intent.
     */
    public static int sourceType;
    int requestCount = 0;
    /**
     * When this is null or empty the SMS request sends "0" as its last argument, otherwise "1".
     */
    String pendingToken;

    public static void start(Activity context, int type) {
        start(context, false, type);
    }

    /**
     * Records bindFromTask in a static field before the bound-state check.
     */
    public static void start(Activity context, boolean back, int type) {
        bindFromTask = back;
        startIfNotBound(context, type);
    }

    private static void startIfNotBound(Activity context, int type) {
        boolean isBind = MyApp.getLoginUser().isBindPhone();
        // Debug builds open the page even for a bound account; otherwise a bound user only sees a
        // toast. Request code 100 matches the check in onActivityResult.
        if (MyApp.isDebug() || !isBind) {
            Intent intent = new Intent(context, BindPhoneFirstActivity.class);
            intent.putExtra("key_source", type);
            context.startActivityForResult(intent, 100);
        } else {
            ToastUtils.toast("您已绑定过手机号");
        }
    }

    public static boolean bindFromTask = false;
    public static String pageTitle = "web页";
    private int sourceFrom = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SimpleBindPhone1ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // sourceFrom defaults to 0 and later decides whether error 200303 shows the bind dialog.
        sourceFrom = getIntent().getIntExtra("key_source", 0);
        bindClearListener(binding.etPhone, binding.ivClear);

        binding.tvTips.setLineSpacing(0f, 1.1f);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvContactService.setOnClickListener(this::onContactServiceClick);

        int sourceType1 = sourceType;
        String pageTitle1;
        // Example: 0 gives the task-center title, 1 the personal-info title, and any other value
        // the exchange-and-withdraw title.
        if (sourceType1 == 0) {
            pageTitle1 = "任务中心";
        } else if (sourceType1 == 1) {
            pageTitle1 = "个人资料";
        } else {
            pageTitle1 = "兑换提现";
        }
        pageTitle = pageTitle1;
        binding.etPhone.postDelayed(this::showInputHint, 150);
        binding.tvGetCode.setOnClickListener(this::onGetCodeClick);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onContactServiceClick(View v) {
        TextFieldUtils.hideInput(binding.etPhone);
        NavHelper.openWeb(this,"http://api.example/html/aboutPage/kf.html");
        SensorsTracker.trackElementClick(getSensorsPageName(), "my_info_bound_contact_customer_button", "联系客服");
    }


    private void showInputHint() {
        TextFieldUtils.showInput(binding.etPhone);
    }

    private void onGetCodeClick(View view) {
        SensorsTracker.trackElementClick(getSensorsPageName(), "my_info_bound_get_auth_code_button", "获取短信验证码");

        // 校验一下手机号
        Editable phone = binding.etPhone.getText();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toast(R.string.phone_empty_info);
            EditTextFocusUtils.focus(BindPhoneFirstActivity.this, binding.etPhone);
            return;
        }
        // String.matches needs the whole text to fit: exactly 11 digits starting with 1. So
        // "13800000000" passes, while a 10-digit number or one starting with 2 fails.
        if (!phone.toString().matches("1\\d{10}")) {
            ToastUtils.toast(R.string.phone_number_error);
            EditTextFocusUtils.focus(BindPhoneFirstActivity.this, binding.etPhone);
            return;
        }
        requestSmsCode(pendingToken, phone);
    }

    private void requestSmsCode(String token, Editable phone) {
        showLoading();
        requestCount++;
        // The purpose is always "register" over "sms", and every request is added to the
        // activity's composite disposable.
        Disposable ds = ApiService.getInstance()
                .sendSmsCode(phone.toString(), "register", "sms", TextUtils.isEmpty(token) ? "0" : "1")
                .subscribe(
                        it -> onSmsSent(phone, token, it),
                        it -> onSmsError(phone, it)
                );
        getCompositeDisposable().add(ds);
    }

    private void onSmsSent(Editable phone, String token, BaseResponseModel model) throws Exception {
        hideLoading();

        ToastUtils.showToast("短信已经发送正在途中，请耐心等一会", true, 15);
        Map items = (Map) model.getItems();
        // The code from the response is passed on only when items hold "code" and the typed phone
        // equals token. Either way the next page opens; in every other case its code is empty.
        if (items != null && items.containsKey("code") && phone.toString().equals(token)) {
            String code = (String) items.get("code");
            TextFieldUtils.hideInput(binding.etPhone);
            InputMethodUtils.hideSoftInput(this);
            BindPhoneNextActivity.start2(this, phone.toString(), code);
        } else {
            BindPhoneNextActivity.start2(this, phone.toString(), "");
        }
    }

    private void onSmsError(Editable phone, Throwable throwable) throws Exception {
        hideLoading();
        String msg = throwable.getMessage();
        // An empty message, or any exception other than YouthResponseException, gives a generic
        // toast chosen by whether the network is available.
        if (TextUtils.isEmpty(msg) || !(throwable instanceof YouthResponseException)) {
            if (!YouthNetworkUtils.isNetworkAvailable()) {
                ToastUtils.toast("当前网络差，请重试");
            } else {
                ToastUtils.toast("请求失败，请重试");
            }
        } else if (WithDrawUtils.Companion.showBindErrorDialog(sourceFrom) && ((YouthResponseException) throwable).getErrorCode() == 200303) {
            new BindPhoneDialog(this, "2").show(new ResultCallback<Integer>() {
                @Override
                public void onResult(Integer item) {
                    if (item == 1) {
                        YouthSpUtils.skipBindPhonePeriod.record();
                        finish();
                    } else if (item == 2) {
                        binding.ivClear.performClick();
                    }
                }

                @Override
                public void onError(String string) {
                }
            }, phone.toString());
        } else {
            showErrorTooltip(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity started with request code 100 that returns RESULT_OK closes this page too.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
    }

    private void bindClearListener(EditText editText, View view) {
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while there is text; the text size is 22 with text
                // and 14 when empty.
                AnimUtils.runViewVisibleAction(view, !TextUtils.isEmpty(s));
                editText.setTextSize(!TextUtils.isEmpty(s) ? 22 : 14);
            }
        });
        view.setOnClickListener(v -> clearText(editText, v));
    }

    private static void clearText(EditText editText, View v) {
        // Setting null empties the field and fires the watcher above, which hides the clear button
        // and returns the size to 14.
        editText.setText(null);
    }


    @Override
    public void finish() {
        // Resetting this makes the next open default to the task-center title unless sourceType is
        // set again. The keyboard is hidden before the page closes.
        sourceType = 0;
        TextFieldUtils.hideInput(binding.etPhone);
        InputMethodUtils.hideSoftInput(this);
        super.finish();
    }

    private void showErrorTooltip(String msg) {
        // Anchored under the phone field 30 dp in, at most as wide as the screen, with no arrow
        // and no overlay.
        new Tooltip.Builder(this)
                .anchor(binding.etPhone, UiUtil.dp2px(30), 0, false)
                .text(msg)
                .arrow(false)
                .customView(R.layout.edittext_error_message, R.id.tv_message)
                .maxWidth(DeviceScreenUtils.mDeviceWidth)
                .overlay(false)
                .closePolicy(buildClosePolicy())
                .create()
                .show(binding.etPhone, Tooltip.Gravity.BOTTOM, false);
    }

    private it.sephiroth.android.library.xtooltip.ClosePolicy buildClosePolicy() {
        // A touch outside closes the tooltip, a touch inside does not, and the touch is not
        // consumed.
        it.sephiroth.android.library.xtooltip.ClosePolicy.Builder builder = new it.sephiroth.android.library.xtooltip.ClosePolicy.Builder();
        builder.inside(false);
        builder.outside(true);
        builder.consume(false);
        return builder.build();
    }

    @Override
    public String getSensorsPageName() {
        return "my_info_bound_phone_page";
    }

    @Override
    public String getSensorsPageTitle() {
        return "绑定手机页面";
    }
}
