/*
 * Sets a login password from the phone, a code sent by text and a new password. The send button
 * asks the backend for a code, and submit checks the password's length, hashes it and sends all
 * three through the mobile login request, closing the page once that succeeds.
 */
package cn.callerio.news.ui.usercenter.activity;

import android.os.Bundle;
import android.widget.EditText;

import cn.callerio.news.R;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.utils.EncryptUtils;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.view.swipeback.app.SwipeBackActivity;

/**
 * 设置密码: a verification code sent to the phone ("mobile" extra) sets a new login password, hashed as the
 * password login hashes it.
 */
public class SetPasswordActivity extends SwipeBackActivity {
    private EditText phone;
    private EditText code;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        phone = findViewById(R.id.et_phone);
        code = findViewById(R.id.et_code);
        password = findViewById(R.id.et_password);
        phone.setText(getIntent().getStringExtra("mobile"));
        // Asks for a code of the "reset" kind by text message; the phone is read from the field at
        // tap time, so an edited number is the one used.
        findViewById(R.id.tv_send_code).setOnClickListener(v -> ApiService.getInstance()
                .sendSmsCode(phone.getText().toString(), "reset", "sms", null)
                .subscribe(r -> ToastUtils.toast("验证码已发送"), e -> ToastUtils.toast(e.getMessage())));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String pwd = password.getText().toString();
        // Lengths 6 to 20 inclusive pass: 5 characters are turned away, 20 are accepted.
        if (pwd.length() < 6 || pwd.length() > 20) {
            ToastUtils.toast(R.string.pwd_format_error);
            return;
        }
        // The backend gets only this hash, never the typed password.
        pwd = EncryptUtils.getMD5(EncryptUtils.encryptToSHA(pwd) + "ldfs" + "youth");
        ApiService.getInstance().loginByMobile(phone.getText().toString(), pwd, code.getText().toString(), null, null)
                .subscribe(r -> {
                    ToastUtils.toast("密码设置成功");
                    finish();
                }, e -> ToastUtils.toast(e.getMessage()));
    }
}
