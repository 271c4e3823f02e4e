/*
 * Runs the one-tap WeChat login page. Launched through start with scene and position extras, it
 * sends consent plus a login request to the shared LoginModel's wxLogin. It gets no direct
 * callback: it learns of the result through a ConfigRefreshEvent on the EventBus, handled in
 * onLoginEvent. On creation it also fetches new-task info to store the task-center type
 * preference.
 */
package cn.callerio.news.ui.usercenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.basic.event.ConfigRefreshEvent;
import cn.callerio.news.basic.event.EventBus;
import cn.callerio.news.basic.utils.UrlOpener;
import cn.callerio.news.databinding.ActivityLoginByWechatBinding;
import cn.callerio.news.model.BaseResponseModel;
import cn.callerio.news.model.NewTaskResult;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.event.ShowFirstLoginEvent;
import cn.callerio.news.model.login.LoginModel;
import cn.callerio.news.network.AgreementUrls;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.point.sensors.SensorsPage;
import cn.callerio.news.service.point.sensors.SensorsTracker;
import cn.callerio.news.ui.homearticle.dialog.LoginDialogHelper2;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.ui.splash.helper.SplashHelper;
import cn.callerio.news.utils.YouthUtils;
import cn.callerio.news.utils.sputils.YouthSpUtils;
import cn.callerio.news.view.swipeback.app.SwipeBackActivity;

import com.component.common.utils.YouthStatusBarUtils;

public class LoginByWechatActivity extends SwipeBackActivity implements SensorsPage {


    private ActivityLoginByWechatBinding binding;
    /**
     * Replaced in initViews by the launch extras; a missing extra sets it to null, and that null
     * is then passed to wxLogin.
     */
    private String sceneId = "";
    /**
     * Local consent flag for this page, false on every launch and mirrored into the checkbox's
     * selected state.
     */
    private Boolean agreed = false;
    private String loginPosition = "";

    /**
     * The FROM extra is put into the intent, but this class never reads it.
     */
    public static void start(Context context, String from, String sceneId, String loginPosition) {
        Intent intent = new Intent(context, LoginByWechatActivity.class);
        intent.putExtra("LoginActivity.FROM", from);
        intent.putExtra("scene_id", sceneId);
        intent.putExtra("login_position", loginPosition);
        YouthUtils.safeStartActivity(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YouthStatusBarUtils.setStatusBar(this, R.color.transparent, true, true);
        binding = ActivityLoginByWechatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Background request; its result only updates a preference, and its errors are dropped by
        // ignoreError.
        ApiService.getInstance().getNewTaskInfo().subscribe(LoginByWechatActivity::onTaskConfigLoaded, LoginByWechatActivity::ignoreError);
        initViews();
    }

    /**
     * A null response or null items leaves the stored task-center type unchanged.
     */
    private static void onTaskConfigLoaded(BaseResponseModel responseModel) throws Exception {
        if (responseModel != null && responseModel.getItems() != null) {
            YouthSpUtils.INSTANCE.getTaskCenterType().put(((NewTaskResult) responseModel.getItems()).getNew_red_packet_system());
        }
    }

    private void initViews() {
        Intent sceneIntent = getIntent();
        if (sceneIntent != null) {
            sceneId = sceneIntent.getStringExtra("scene_id");
            loginPosition = sceneIntent.getStringExtra("login_position");
        }
        binding.agreementCheck.setSelected(agreed);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.agreementLayout.setOnClickListener(this::toggleAgreement);
        binding.userAgreementView.setOnClickListener(this::openUserAgreement);
        binding.privacyPolicyView.setOnClickListener(this::openPrivacyPolicy);
        binding.loginButton.setOnClickListener(this::onLoginClick);
    }

    private void onCloseClick(View view) {
        // Tracks the close, finishes, then posts ShowFirstLoginEvent for listeners elsewhere.
        SensorsTracker.trackClick("task_page_one_click_login_page", "one_click_login_close_button", "弹窗关闭");
        finish();
        EventBus.getInstance().post(new ShowFirstLoginEvent());
    }

    private void toggleAgreement(View view) {
        agreed = !agreed;
        binding.agreementCheck.setSelected(agreed);
    }

    private void openUserAgreement(View view) {
        if (LauncherHelper.isAgreed()) {
            NavHelper.openWeb(this, AgreementUrls.USER_AGREEMENT_URL);
        } else {
            UrlOpener.openUrl(this, AgreementUrls.USER_AGREEMENT_URL);
        }
    }

    private void openPrivacyPolicy(View view) {
        if (LauncherHelper.isAgreed()) {
            NavHelper.openWeb(this, AgreementUrls.PRIVACY_POLICY_URL);
        } else {
            UrlOpener.openUrl(this, AgreementUrls.PRIVACY_POLICY_URL);
        }
    }

    /**
     * An already logged-in user just closes the page and records no click. Otherwise the click is
     * tracked, and without consent the login waits for the dialog's agreeAndLogin callback.
     */
    private void onLoginClick(View view) {
        if (MyApp.isLogin()) {
            finish();
            return;
        }
        SensorsTracker.trackClick("task_page_one_click_login_page", "one_click_login_button", "一键登录");
        if (!agreed) {
            LoginDialogHelper2.Companion.show(this, this::agreeAndLogin);
            return;
        }
        doWxLogin();
    }

    /**
     * Records consent on the flag and checkbox, then starts the login.
     */
    private void agreeAndLogin() {
        agreed = true;
        binding.agreementCheck.setSelected(agreed);
        doWxLogin();
    }

    private void doWxLogin() {
        // Passes the scene id and login position read from the launch intent.
        ZqModel.getLoginModel().wxLogin(null, sceneId, loginPosition, false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters LoginModel before the base teardown.
        ZqModel.unRegisterModel(LoginModel.class);
        super.onDestroy();
    }

    @Override
    public void onRegisterEvent() {
        // The subscription is bound to this activity's lifecycle.
        EventBus.getInstance().subscribe(getLifecycle(), ConfigRefreshEvent.class, this::onLoginEvent);
    }

    private void onLoginEvent(ConfigRefreshEvent event) throws Exception {
        // Nothing happens unless the user is logged in. The task center opens only when no splash
        // redirect is pending or in progress. The page then closes in every case.
        if (!MyApp.isLogin()) {
            return;
        }
        if (!SplashHelper.isRedirectPending() && !SplashHelper.isRedirecting()) {
            NavHelper.openTaskCenter(this);
        }
        finish();
    }

    /**
     * Swallows errors from the new-task request so they do not affect the page.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    @Override
    public String getSensorsPageName() {
        // Name and title reported to SensorsTracker; the name matches the page id used in the
        // click tracking above.
        return "task_page_one_click_login_page";
    }

    @Override
    public String getSensorsPageTitle() {
        return "一键登录页";
    }
}
