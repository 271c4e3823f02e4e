/*
 * Routes a server-described navigation record (NavInfo) to a native screen, a Home tab, a dialog,
 * a web container, an external app or a rewarded-video flow. navigate is the hub. When the record
 * needs login and the user is logged out, it starts WeChat login and calls itself again on
 * success. It then registers any timed task carried in the JSON param, sends wap records that have
 * a URL to openWapPage, and otherwise switches on the action string. Most helpers parse nav.param
 * as JSON, either into a flat string map or into a bean, and copy its fields into Bundle extras
 * for MoreActivity fragments or activity starts. Reward and share reports are subscribed here and
 * kept in one static CompositeDisposable that release clears.
 */
package cn.callerio.news.service.nav;

import cn.callerio.news.helper.AppLauncher;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.basic.event.EventBus;
import cn.callerio.news.basic.utils.ActivityTracker;
import cn.callerio.news.basic.utils.DelayUtils;
import cn.callerio.news.basic.utils.JsonMapper;
import cn.callerio.news.basic.utils.YouthThreadUtils;
import cn.callerio.news.basic.utils.YouthToastUtils;
import cn.callerio.news.basic.utils.log.LogUtils;
import cn.callerio.news.config.ConfigKeys;
import cn.callerio.news.helper.LoginTypeHelper;
import cn.callerio.news.mob.common.bean.YouthMediaExtra;
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper;
import cn.callerio.news.mob.module.lucrative.BrowseLucrativeActivity;
import cn.callerio.news.mob.module.profitable.BrowseProfitableActivity;
import cn.callerio.news.mob.module.wap.WapBoostActivity;
import cn.callerio.news.mob.module.wap.bean.WapBoostConfig;
import cn.callerio.news.mob.ui.activity.MobOnlineRetaActivity;
import cn.callerio.news.mob.ui.fragment.MobDYShopFragment;
import cn.callerio.news.model.BaseResponseModel;
import cn.callerio.news.model.NavDialogInfo;
import cn.callerio.news.model.OpenAppModel;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent;
import cn.callerio.news.model.event.TaskCenterVideoAdFinishEvent;
import cn.callerio.news.model.http.HttpDialogRewardInfo;
import cn.callerio.news.model.login.AbLoginCallBack;
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo;
import cn.callerio.news.network.ApiConfig;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.share.MiniProgram;
import cn.callerio.news.service.share.ShareInfo;
import cn.callerio.news.service.webview.SimpleWebViewFragment;
import cn.callerio.news.service.webview.WebViewAdFragment;
import cn.callerio.news.service.webview.WebViewX5AdFragment;
import cn.callerio.news.service.webview.X5WebViewFragment;
import cn.callerio.news.third.jpush.JPushManager;
import cn.callerio.news.third.youth_game.WebActivity;
import cn.callerio.news.ui.clonetask.dialog.DrinkWaterDialog;
import cn.callerio.news.ui.home.dailywithdraw.lottery.LotteryRewardDialog;
import cn.callerio.news.ui.home.mob.SimpleMobAdRoi10Activity;
import cn.callerio.news.ui.homearticle.HHomeHotRankActivity;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.SearchActivity;
import cn.callerio.news.ui.homearticle.articledetail.callback.ResultCallback;
import cn.callerio.news.ui.homearticle.dialog.NavDefaultDialog;
import cn.callerio.news.ui.homearticle.dialog.NavStyleFiveDialog;
import cn.callerio.news.ui.homearticle.dialog.NavStyleFourDialog;
import cn.callerio.news.ui.homearticle.dialog.NavStyleOneDialog;
import cn.callerio.news.ui.homearticle.dialog.NavStyleSixDialog;
import cn.callerio.news.ui.homearticle.dialog.NavStyleThreeDialog;
import cn.callerio.news.ui.homearticle.dialog.NavStyleTwoDialog;
import cn.callerio.news.ui.homearticle.dialog.PushPermissionDialog;
import cn.callerio.news.ui.homearticle.dialog.PushReadArticleDialog;
import cn.callerio.news.ui.homearticle.fragment.ReadScheduleFragment;
import cn.callerio.news.ui.homearticle.helper.HotRankFromType;
import cn.callerio.news.ui.littlevideo.fragment.MyUploadLittleVideoFragment;
import cn.callerio.news.ui.market.MarketAdActivity;
import cn.callerio.news.ui.newtask.TaskCenterNewFragment;
import cn.callerio.news.ui.newtask.dialog.CheckInDialog;
import cn.callerio.news.ui.reward.TimerComTaskManager;
import cn.callerio.news.ui.reward.bean.TimerComBean;
import cn.callerio.news.ui.sentence.SentenceActivity;
import cn.callerio.news.ui.splash.helper.SplashHelper;
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterDialog;
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterDialogParam;
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterRewardDialog;
import cn.callerio.news.ui.third.game.xianwan.XianWanActivity;
import cn.callerio.news.ui.usercenter.activity.BindPhoneFirstActivity;
import cn.callerio.news.ui.usercenter.activity.FavoriteActivity;
import cn.callerio.news.ui.usercenter.activity.MineReadHisActivity;
import cn.callerio.news.ui.usercenter.activity.UserInfoActivity;
import cn.callerio.news.ui.usercenter.fragment.FeedbackFragment;
import cn.callerio.news.ui.usercenter.fragment.InviteCodeNewFragment;
import cn.callerio.news.ui.usercenter.fragment.MessageFragment;
import cn.callerio.news.ui.usercenter.fragment.SettingFontFragment;
import cn.callerio.news.ui.usercenter.fragment.SettingFragment;
import cn.callerio.news.ui.usercenter.fragment.SystemMessageListFragment;
import cn.callerio.news.ui.usercenter.fragment.UserMessageListFragment;
import cn.callerio.news.ui.xhReadTask.XHReadTaskActivity;
import cn.callerio.news.utils.AppUtil;
import cn.callerio.news.utils.JsonUtils;
import cn.callerio.news.utils.NormalUtil;
import cn.callerio.news.utils.ObjectUtils;
import cn.callerio.news.utils.PackageUtils;
import cn.callerio.news.utils.SP2Util;
import cn.callerio.news.utils.ShareManager;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.view.PagerStrip;
import cn.callerio.news.view.dialog.DinnerRewardDialog;

import com.component.common.core.control.preference.preference.PrefernceUtils;
import com.component.common.utils.DeviceScreenUtils;
import com.calmeno.news.wqReadTask.WQReadTaskActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Every member is static, so callers use the class without creating an instance, and the only
 * shared state is the static fields below.
 */
public class NavHelper {

    /**
     * Holds the subscriptions of the reward and share reports. Because it is static, a report
     * keeps running after the Activity that started it has gone, until it ends or release clears
     * the set. reportPlayVideoAdReward removes its own entry when its stream ends; the other
     * report paths leave theirs here until release.
     */
    private static final CompositeDisposable disposables = new CompositeDisposable();
    private static MobMixedMediaLoaderHelper mediaLoaderHelper = null;

    /**
     * Order matters here: null checks come first, then the login gate, then timer registration,
     * then wap routing, then action dispatch. A record with an empty or unknown action passes
     * every step and opens nothing.
     */
    public static void navigate(Activity activity, NavInfo nav) {
        // A null activity or a null record is ignored without any message, so callers can pass
        // results straight from lookups.
        if (activity == null) {
            return;
        }
        if (nav == null) {
            return;
        }

        // 需要登录但未登录时先微信登录，成功后重新跳转
        if (!MyApp.isLogin() && nav.needLogin()) {
            // Only onSuccess is overridden. The retry goes through the full method again with the
            // same activity and record, and passes the gate this time once MyApp.isLogin() reports
            // true.
            ZqModel.getLoginModel().wxLogin(new AbLoginCallBack() {
                @Override
                public void onSuccess() {
                    navigate(activity, nav);
                }
            });
            // Returning here puts timer registration and dispatch off until the retried call, so
            // they run once, after login, and not twice.
            return;
        }

        // 参数中携带定时任务时先登记
        if (!TextUtils.isEmpty(nav.param)) {
            // getResponseParams flattens the JSON param into a string map. The timerComTask value
            // is itself a JSON string, which is parsed a second time into a TimerComBean, for
            // example {"timerComTask":"{...}"}.
            Map<String, String> properties = JsonUtils.getResponseParams(nav.param);
            String timerComTaskRaw = properties.get("timerComTask");
            if (!TextUtils.isEmpty(timerComTaskRaw)) {
                TimerComBean timerComBean = JsonUtils.fromJson(timerComTaskRaw, TimerComBean.class);
                // The task is registered before any routing, so it is added for wap records and
                // for every action alike.
                TimerComTaskManager.INSTANCE.addTimerTask(timerComBean);
            }
        }

        // A wap record with a non-empty url skips the action switch even if action is set. A wap
        // record with an empty url falls through to the action dispatch below.
        if (nav.isWap() && !TextUtils.isEmpty(nav.url)) {
            openWapPage(activity, nav);
            return;
        }

        LogUtils.d("NavHelper", "nav: " + JsonMapper.INSTANCE.toMap(nav));

        // A null or empty action ends here, and action strings that match no case also do nothing.
        if (!TextUtils.isEmpty(nav.action)) {
            switch (nav.action) {
                case "to_home_page": {
                    // Tab pattern used by several actions: if the caller already is HomeActivity,
                    // the tab is selected in place so that a second HomeActivity is not stacked;
                    // otherwise HomeActivity is started on that tab.
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).selectTab(HomeActivity.TabId.HOME, false);
                    } else {
                        HomeActivity.start(activity, HomeActivity.TabId.HOME);
                    }
                    break;
                }
                case "lately_read": {
                    Intent intent = new Intent(activity, MineReadHisActivity.class);
                    activity.startActivity(intent);
                    break;
                }
                case "search_page": {
                    // Opens search with an empty keyword.
                    SearchActivity.launch(activity, "");
                    break;
                }
                case "to_browse_earn":
                    // 浏览赚钱
                    SimpleMobAdRoi10Activity.Companion.start(activity);
                    break;
                case "read_article":
                    // read_article routes the same way as to_home_page, to the HOME tab.
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).selectTab(HomeActivity.TabId.HOME, false);
                    } else {
                        HomeActivity.start(activity, HomeActivity.TabId.HOME);
                    }
                    break;
                case "collect":
                    Intent intent = new Intent(activity, FavoriteActivity.class);
                    activity.startActivity(intent);
                    break;
                case "user_info":
                    UserInfoActivity.Companion.start(activity);
                    break;
                case "user_review":
                    PackageUtils.customInstallFromMarket(activity);
                    break;
                case "feedback":
                // Both feedback actions open the same fragment with no arguments.
                case "reward_feedback":
                    MoreActivity.startFragment(activity, FeedbackFragment.class, null);
                    break;
                case "fill_invite_code": {
                    Bundle args = new Bundle();
                    // isInvite=true is the only argument given to the invite-code fragment.
                    args.putBoolean("isInvite", true);
                    MoreActivity.startFragment(activity, InviteCodeNewFragment.class, args);
                    break;
                }
                case "sign_in_open":
                    // 签到
                    CheckInDialog.Companion.show(activity, false, false);
                    break;
                case "to_bind_phone":
                    // 绑定新手机
                    bindPhoneIfNeeded(activity, null);
                    break;
                case "play_reward_video_ad":
                    // Both video actions load the ad through NavActions and differ only in the
                    // callback run with the media extra. This one asks getDialogReward for a
                    // reward and shows a dialog; load_video_ad calls reportRewardVideo and only
                    // posts events.
                    NavActions.INSTANCE.loadRewardVideo(activity, nav, (extra) -> reportPlayVideoAdReward(nav, activity, extra));
                    break;
                case "load_video_ad":
                    NavActions.INSTANCE.loadRewardVideo(activity, nav, (mediaExtra) -> reportVideoAdReward(nav, mediaExtra));
                    break;
                case "to_web_page":
                    // For to_web_page the param is JSON that holds url and title, read by
                    // openWebFromJson; it is not the flat map used elsewhere.
                    openWebFromJson(activity, nav.param);
                    break;
                case "exchange":
                    // exchange opens the withdraw screen, with extras taken from the param.
                    openTaskRewardPage(activity, nav);
                    break;
                case "to_share_wx":
                    shareFromJson(activity, nav.param);
                    break;
                case "to_task_drink_water":
                    DrinkWaterDialog.Companion.show(activity);
                    break;
                case "open_withdraw_page":
                    openWithdrawPage(activity);
                    break;
                case "push_read_article":
                    // The dialog is skipped when the Activity is finishing or destroyed, because a
                    // dialog cannot be attached to a window that is going away.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // The notification check uses the app context. If notifications are on,
                        // the article dialog is shown directly; if they are off, the permission
                        // dialog is shown instead.
                        if (AppUtil.isNotificationPermissionOpen(MyApp.getAppContext())) {
                            PushReadArticleDialog.Companion.show(activity);
                        } else {
                            PushPermissionDialog.Companion.show(activity);
                        }
                    }
                    break;
                case "read_schedule":
                    MoreActivity.startFragment(activity, ReadScheduleFragment.class);
                    break;
                case "apply_push_permission":
                    // 申请推送权限
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        PushPermissionDialog.Companion.show(activity);
                    }
                    break;
                case "open_push":
                    // 跳转系统设置页面
                    AppUtil.openNotificationSetting(activity);
                    break;

                case "user_setting":
                    // 设置
                    MoreActivity.startFragment(activity, SettingFragment.class, null);
                    break;
                case "set_font":
                    MoreActivity.startFragment(activity, SettingFontFragment.class);
                    break;
                case "to_mine_page":
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).selectTab(HomeActivity.TabId.MINE, false);
                    } else {
                        HomeActivity.start(activity, HomeActivity.TabId.MINE);
                    }
                    // 切换后延时交给当前页面处理参数
                    YouthThreadUtils.postDelayed(() -> navigateCurrentActivity(nav), 500);
                    break;
                case "to_mob_online_retailers":
                    // The whole param JSON is handed to the retail screen without change.
                    MobOnlineRetaActivity.Companion.toActivityWithJson(activity, nav.param);
                    break;
                case "to_drama_page":
                // Three actions share the SHORT_VIDEO tab.
                case "to_video_page":
                case "to_short_video_page":
                    // 打开短视频页
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).selectTab(HomeActivity.TabId.SHORT_VIDEO, false);
                    } else {
                        HomeActivity.start(activity, HomeActivity.TabId.SHORT_VIDEO);
                    }
                    break;
                case "tab_huo_dong":
                    // 打开活动页
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).selectTab(HomeActivity.TabId.EXTRA, false);
                    } else {
                        HomeActivity.start(activity, HomeActivity.TabId.EXTRA);
                    }
                    break;
                case "tab_task_center":
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).selectTab(HomeActivity.TabId.TASK, false);
                    } else {
                        HomeActivity.start(activity, HomeActivity.TabId.TASK);
                    }
                    break;
                case "wap_boost":
                    // 补点
                    openWapBoost(activity, nav);
                    break;
                case "jumpToXianWan":
                    XianWanActivity.Companion.start(activity);
                    break;
                case "install_score_application":
                    // Actions for tasks that have been withdrawn only show a toast; the same
                    // message appears for start_youth_reward_task_detail and OpenSdkTaskOfNews.
                    YouthToastUtils.showToast("该任务已下线~");
                    break;
                case "gold_text_page":
                    SentenceActivity.start(activity);
                    break;
                case "to_dinner_dialog":
                    // 晚饭红包
                    DinnerRewardDialog.Companion.show(activity, nav);
                    break;
                case "deeplink_record_task":
                    NavActions.INSTANCE.handleDeeplinkRecordTask(activity, nav);
                    break;
                case "start_youth_integral_wall":
                case "red_with_draw":
                    // Both actions open the same market ad screen.
                    MarketAdActivity.start(activity);
                    break;
                case "to_clock_packet":
                    handleNothing(activity, nav);
                    break;
                case "start_youth_reward_task_detail":
                    YouthToastUtils.showToast("该任务已下线~");
                    break;
                case "start_third_voice_media": {
                    Map<String, String> map3 = JsonUtils.getResponseParams(nav.param);
                    String voiceResourceId = map3.get("voice_resource_id");
                    break;
                }
                case "lottery_reward":
                    LotteryRewardDialog.Companion.show(activity, nav);
                    break;
                case "to_show_dialog":
                    // The param is the dialog JSON; its dialog_style_type picks the dialog class
                    // in showDialogFromJson.
                    showDialogFromJson(activity, nav.param);
                    break;
                case "open_my_ugc_little_video":
                    MoreActivity.startFragment(activity, MyUploadLittleVideoFragment.class);
                    break;
                case "open_mob_browse_scene":
                    // Same target as to_browse_earn.
                    SimpleMobAdRoi10Activity.Companion.start(activity);
                    break;
                case "openWQReadTask":
                    WQReadTaskActivity.Companion.start(activity);
                    break;
                case "openXHReadTask":
                    XHReadTaskActivity.Companion.start(activity);
                    break;
                case "to_hot_feed_page":
                    // 热度榜
                    HHomeHotRankActivity.start(activity, HotRankFromType.TOPIC);
                    break;
                case "OpenSdkTaskOfNews":
                    YouthToastUtils.showToast("该任务已下线~");
                    break;
                case "message_center":
                    // 消息中心
                    openMessageCenter(activity);
                    break;
                case "open_browse_profitable_page":
                    NavActions.INSTANCE.openBrowseProfitable(activity, nav.param);
                    break;
                case "joinWxMiNiProgram":
                    // The mini-program launch is handed to NormalUtil.openMiniProgram as a
                    // callback together with the title, so when it runs is decided there.
                    NormalUtil.openMiniProgram(nav.title, () -> openWxMiniProgramFromInfo(activity, nav));
                    break;
                case "openDouYinShop":
                    MoreActivity.startFragment(activity, MobDYShopFragment.class);
                    break;
                case "joinQQGroup":
                    // The param is used as the group key at the end of the launch URI.
                    openQQGroup(activity, nav.param);
                    break;
                case "open_app":
                    openApp(activity, nav);
                    break;
                case "ecpm_common_no_limit":
                    NavActions.INSTANCE.handleEcpmNoLimit(activity, nav);
                    break;
            }
        }
    }

    /**
     * The target is the Activity that is current when the delay expires, not the one originally
     * passed to navigate, and handleMinePage receives the raw param string.
     */
    private static void navigateCurrentActivity(NavInfo nav) {
        Activity activity = ActivityTracker.getCurrentActivity();
        NavActions.INSTANCE.handleMinePage(activity, nav.param);
    }

    private static void openWxMiniProgramFromInfo(Activity activity, NavInfo nav) {
        openWxMiniProgramByJson(activity, nav.param);
    }

    /**
     * The finish event is posted before any check, so listeners always learn the video ended. The
     * server report is then skipped for newcomer items whose v17_newtask_recordnum_no is 1: a
     * value of 1 gives the event only, while 2 gives the event and the report.
     */
    private static void reportVideoAdReward(NavInfo nav, YouthMediaExtra extra) {
        EventBus.getInstance().post(new TaskCenterVideoAdFinishEvent(extra));

        if (nav instanceof TaskCenterItemInfo) {
            TaskCenterItemInfo itemInfo = (TaskCenterItemInfo) nav;
            // 新手任务的 操作次数为 1 的情况 不走 该接口
            if (itemInfo.v17_newtask_recordnum_no == 1) {
                return;
            }
        }

        /**
         * 上报到服务器获取奖励
         */
        Disposable disposable = ApiService.getInstance()
                .reportRewardVideo(JsonUtils.toJson(JsonMapper.INSTANCE.toMap(extra)))
                .subscribe(NavHelper::onVideoRewardReported, NavHelper::onVideoRewardReportFailed);
        // The subscription is added to the shared set and stays there until release clears it.
        disposables.add(disposable);
    }

    /**
     * The response body is not read; a successful report only posts TaskCenterRewardRefreshEvent
     * so that subscribers can reload their reward state.
     */
    private static void onVideoRewardReported(BaseResponseModel response) throws Exception {
        LogUtils.e("NavHelper", "上报获得激励视频奖励成功！");
        EventBus.getInstance().post(new TaskCenterRewardRefreshEvent());
    }

    /**
     * A failure is only logged, with no retry and no message to the user.
     */
    private static void onVideoRewardReportFailed(Throwable throwable) throws Exception {
        LogUtils.e("NavHelper", "上报获得激励视频奖励失败：" + throwable.getMessage());
    }

    /**
     * Follows the same event and newcomer rules as reportVideoAdReward. The reward is requested
     * through getDialogReward instead, with nav.reward_action in both of the first two positions
     * and the extra serialised directly by JsonUtils. On success a reward dialog opens over the
     * original activity.
     */
    private static void reportPlayVideoAdReward(NavInfo nav, Activity activity, YouthMediaExtra extra) {
        EventBus.getInstance().post(new TaskCenterVideoAdFinishEvent(extra));

        if (nav instanceof TaskCenterItemInfo) {
            TaskCenterItemInfo itemInfo = (TaskCenterItemInfo) nav;
            // 新手任务的 操作次数为 1 的情况 不走 该接口
            if (itemInfo.v17_newtask_recordnum_no == 1) {
                return;
            }
        }

        /**
         * 上报到服务器获取奖励
         */
        String extraJson = JsonUtils.toJson(extra);
        // The doFinally lambda needs the Disposable, which exists only after subscribe returns. A
        // one-element array gives the lambda an effectively final box that can be filled in later.
        final Disposable[] holder = new Disposable[1];
        Disposable disposable = ApiService.getInstance().getDialogReward(nav.reward_action, nav.reward_action, "", "", "", extraJson, "", "")
                .doFinally(() -> { if (holder[0] != null) disposables.delete(holder[0]); })
                .subscribe(response -> showPlayVideoAdRewardDialog(activity, response),
                        NavHelper::onPlayVideoRewardReportFailed);
        // If the stream ends during subscribe, doFinally runs while holder[0] is still null and
        // removes nothing.
        holder[0] = disposable;
        disposables.add(disposable);
        // This check covers that synchronous case: an RxJava lambda observer reports isDisposed
        // once it has received onComplete or onError, so the finished entry is removed right after
        // being added.
        if (disposable.isDisposed()) {
            disposables.delete(disposable);
        }
    }

    private static void showPlayVideoAdRewardDialog(Activity activity, BaseResponseModel response) throws Exception {
        LogUtils.e("NavHelper", "上报获得激励视频奖励成功！");
        // The items are cast to HttpDialogRewardInfo. If they are of another type, the cast throws
        // inside onNext, and RxJava sends that error to onPlayVideoRewardReportFailed, which logs
        // it.
        HttpDialogRewardInfo rewardInfo = (HttpDialogRewardInfo) response.getItems();
        // The dialog parameter carries the fixed key play_reward_video_ad_reward and empty strings
        // in every other field.
        TaskCenterDialogParam param = new TaskCenterDialogParam("play_reward_video_ad_reward", "", "", "", "", "");
        // The close callback is a Kotlin function type, so it must return Unit. It ignores the
        // result and posts the refresh event through onRewardDialogClosed.
        TaskCenterDialog.Companion.show(activity, param, rewardInfo, result -> { onRewardDialogClosed(null); return kotlin.Unit.INSTANCE; });
    }

    /**
     * The dialog argument is not read, so callers may pass null, as the line above does.
     */
    private static void onRewardDialogClosed(TaskCenterRewardDialog dialog) {
        EventBus.getInstance().post(new TaskCenterRewardRefreshEvent());
    }

    private static void onPlayVideoRewardReportFailed(Throwable throwable) throws Exception {
        LogUtils.e("NavHelper", "上报获得激励视频奖励失败：" + throwable.getMessage());
    }

    private static void openTaskRewardPage(Activity activity, NavInfo nav) {
        Map<String, String> map = JsonUtils.getResponseParams(nav.param);
        Bundle bundle = new Bundle();
        bundle.putString(ConfigKeys.FROM_TYPE, map.get("from_type"));
        bundle.putString(ConfigKeys.TASK_ACTION, map.get("task_action"));
        // Only the exact string "1" selects the newcomer item: "1" gives true, while "true", "0"
        // or a missing key give false.
        bundle.putBoolean(ConfigKeys.DEFAULT_SELECT_NEWCOMER_ITEM, TextUtils.equals("1", map.get("default_select_newcomer_item")));
        MoreActivity.startWithdraw(activity, bundle);
    }

    /**
     * Works in two modes. If the param has a task_mode, one of the browse-earn activities opens.
     * Otherwise a large extras Bundle is built and a web container is chosen by the ctype value.
     */
    public static void openWapPage(Context context, NavInfo nav) {

        Log.e("lm", "goWapByWebView -->" + nav);

        Map<String, String> map = JsonUtils.getResponseParams(nav.param);
        // 任务模式字段不为空时打开浏览赚页面
        String task_mode = map.get("task_mode");
        // This branch always returns. If the url is empty, nothing opens and no message is shown.
        if (!TextUtils.isEmpty(task_mode)) {
            String url = nav.url;
            String banner_id = map.get("banner_id");
            String user_agent = map.get("user_agent");
            String sport_wechat = map.get("sport_wechat");
            if (!TextUtils.isEmpty(url)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString(ConfigKeys.BANNER_ID, banner_id);
                bundle.putString(ConfigKeys.TASK_MODE, task_mode);
                bundle.putString(ConfigKeys.USER_AGENT, user_agent);
                // When sport_wechat is "1", BrowseLucrativeActivity is started only if a
                // user_agent is present; without one the user gets an error toast instead.
                if ("1".equals(sport_wechat)) {
                    if (user_agent != null && !TextUtils.isEmpty(user_agent)) {
                        BrowseLucrativeActivity.toStartActivity(context, bundle);
                    } else {
                        YouthToastUtils.showToast("任务参数异常，暂时无法打开浏览赚页面！");
                    }
                } else {
                    // Any other sport_wechat value, including a missing one, opens
                    // BrowseProfitableActivity, and the user_agent passed with it may be null.
                    BrowseProfitableActivity.toStartActivity(context, bundle);
                }
            }
            return;
        }

        // This Bundle reaches WebViewAdFragment, X5WebViewFragment and WebViewX5AdFragment.
        // WebActivity and the title-and-url helpers do not receive it.
        Bundle bundle = new Bundle();
        bundle.putString(ConfigKeys.TITLE, nav.title);
        bundle.putString("url", nav.url);
        // LOAD_JS is written only when the key is present, so an absent key leaves no entry in the
        // Bundle.
        if (map.containsKey("load_js")) {
            bundle.putString(ConfigKeys.LOAD_JS, map.get("load_js"));
        }

        bundle.putString(ConfigKeys.PARAMS, map.get("params"));
        // Each of these flags is true only when the value converts to 1: "1" gives true and "0"
        // gives false.
        bundle.putBoolean(ConfigKeys.NEED_BAIDU_AD, 1 == LoginTypeHelper.toInt(map.get("need_baidu_ad")));
        bundle.putString(ConfigKeys.BAIDU_APP_ID, map.get("baidu_app_id"));
        bundle.putBoolean(ConfigKeys.NEED_PARAM, 1 == LoginTypeHelper.toInt(map.get("need_param")));
        bundle.putString(ConfigKeys.BANNER_ID, map.get("banner_id"));
        bundle.putString(ConfigKeys.IS_SHOW_TIME_RECORD, map.get("is_show_time_record"));
        // The status is inverted into a reward state: "2" gives "0", and any other value,
        // including a missing one, gives "1".
        bundle.putString(ConfigKeys.REWARD_STATE, "2".equals(map.get("status")) ? "0" : "1");

        bundle.putString(ConfigKeys.TASK_TYPE, map.get("task_type"));
        bundle.putString(ConfigKeys.NEED_SLIDE, map.get("need_slide"));

        // The raw param is passed on as well, so the target can read fields that are not copied
        // one by one here.
        bundle.putString(ConfigKeys.NAV_PARAM, nav.param);
        bundle.putInt(ConfigKeys.RECORD_TIME, LoginTypeHelper.toInt(map.get("record_time")));
        if (!TextUtils.isEmpty(map.get("user_agent"))) {
            bundle.putString(ConfigKeys.USER_AGENT, map.get("user_agent"));
        }

        bundle.putString(ConfigKeys.REWARD_ACTION, map.get("reward_action"));
        bundle.putString(ConfigKeys.TIME_SEC, map.get("time_sec"));

        bundle.putString(ConfigKeys.FROM_TYPE, map.get("from_type"));
        bundle.putString(ConfigKeys.TASK_ACTION, map.get("task_action"));

        //回传检测任务，默认不加
        String reward_back_check = map.get("reward_back_check");
        // Only the exact string "1" adds the flag; in every other case the key is left out of the
        // Bundle.
        if (reward_back_check != null && reward_back_check.equals("1")) {
            bundle.putBoolean(ConfigKeys.REWARD_BACK_CHECK, true);
        }

        // -1 marks a record with no ctype key, and that record takes the URL-based choice below.
        int type = -1;
        if (map.containsKey("ctype")) {
            type = LoginTypeHelper.toInt(map.get("ctype"));
        }
        Log.e("lm", "goWapByWebView type -->" + type);
        if (type == -1) {
            // For inner URLs the style query parameter decides the container. For example,
            // ...?style=game opens WebActivity in game mode, style=normal opens WebActivity with
            // isGame false, and any other style opens the X5 fragment with only title and url.
            // Non-inner URLs open WebViewAdFragment with the full Bundle.
            if (ApiConfig.isInnerUrl(nav.url)) {
                String style = Uri.parse(nav.url).getQueryParameter("style");
                boolean isGame = "game".equals(style);
                if (isGame || "normal".equals(style)) {
                    WebActivity.start(context, nav.url, isGame);
                } else {
                    openX5WebPageDefault(context, ObjectUtils.nullStrToEmpty(nav.title), nav.url);
                }

            } else {
                MoreActivity.startFragment(context, WebViewAdFragment.class, bundle);
            }
        } else if (type == 0) {
            // For ctype 0, is_game "1" opens WebActivity in game mode; any other value opens
            // X5WebViewFragment with the full Bundle.
            boolean is_game = "1".equals(map.get("is_game"));
            if (is_game) {
                WebActivity.start(context, nav.url, true);
            } else {
                MoreActivity.startFragment(context, X5WebViewFragment.class, bundle);
            }
        } else if (type == 1) {
            MoreActivity.startFragment(context, WebViewAdFragment.class, bundle);
        } else if (type == 2) {
            // ctype 2 is only logged, and nothing opens.
            LogUtils.e("NavHelper", "暂不支持外部浏览器");
        }
        //支持x5内核的广告任务
        else if (type == 5 || type == 3) {
            // ctype 3 and ctype 5 open the same X5 ad fragment.
            MoreActivity.startFragment(context, WebViewX5AdFragment.class, bundle);
        } else if (type == 11) {
            // ctype 11 passes only title and url, and the Bundle built above is not used.
            openSimpleWebPage(context, nav.title, nav.url);
        } else if (type == 13) {
            openUnsupportedWebPage(context, nav.title, nav.url);
        } else {
            // Any other ctype is logged, and nothing opens.
            LogUtils.e("NavHelper", "错误路由类型 -->");
        }
    }

    public static void openMessageCenter(Context context) {
        openMessageCenterTab(context, 0);
    }

    public static void openMessageCenterTab(Context context, int index) {
        // A tab index outside 0..2 is reset to 0: 5 or -1 gives 0, while 2 is kept.
        if (index < 0 || index > 2) {
            index = 0;
        }

        // The fragment gets the title resource, the tab labels from the message_type array, the
        // page classes in tab order, and the starting tab.
        MessageFragment fragment = MessageFragment.newInstance(R.string.my_message,
                DeviceScreenUtils.getStringArray(R.array.message_type),
                new Class[]{UserMessageListFragment.class, SystemMessageListFragment.class},
                index);

        // The fragment calls this hook with an Object[] whose first element is its PagerStrip, so
        // the red dots are set from stored counts.
        fragment.setPagerStripCallback(NavHelper::updateMessageRedDots);
        MoreActivity.startFragment(context, fragment);
    }

    /**
     * Each stored unread count above zero shows a dot, and zero or less hides it. For example,
     * counts of 3 and 0 show the dot at position 0 and hide the one at position 1.
     */
    private static void updateMessageRedDots(Object[] params) {
        PagerStrip strip = (PagerStrip) params[0];
        // With no strip there is nothing to mark.
        if (strip == null) return;

        int unread_msg = SP2Util.getInt("unread_msg_message");
        int unread_msg_notice = SP2Util.getInt("unread_msg_notice");

        // The message count drives the dot at position 0, and the notice count drives the dot at
        // position 1.
        if (unread_msg > 0) {
            strip.showRedDot(0, R.drawable.red_oval_filter);
        } else {
            strip.hideRedDot(0);
        }

        if (unread_msg_notice > 0) {
            strip.showRedDot(1, R.drawable.red_oval_filter);
        } else {
            strip.hideRedDot(1);
        }
    }

    public static void openTaskCenter(Activity activity) {
        NavInfo nav = new NavInfo();
        // is_login is set to "0" for a logged-in user and "1" otherwise; the record then goes
        // through navigate, whose needLogin() decides whether the login gate runs.
        if (MyApp.isLogin()) {
            nav.is_login = "0";
        } else {
            nav.is_login = "1";
        }
        nav.jumpType = "0";
        nav.url = "";
        nav.action = "tab_task_center";
        navigate(activity, nav);
    }

    /**
     * Returns true only if the start call returned normally. It returns false when the package is
     * missing or when startActivity throws, for example when no installed app handles the scheme.
     */
    public static boolean openQQGroup(Context context, String param) {
        if (!AppLauncher.isPackageInstalled("com.tencent.mobileqq")) {
            ToastUtils.showToast("请先安装QQ");
            return false;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + param));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtils.showToast("当前QQ版本太低");
            return false;
        }
    }

    /**
     * An empty json gives a blank MiniProgram, whose appId is filled with the default later. If
     * getObject yields null, openWxMiniProgram logs the problem and returns.
     */
    private static void openWxMiniProgramByJson(Context context, String json) {
        if (!AppLauncher.isPackageInstalled("com.tencent.mm")) {
            ToastUtils.showToast("请先安装微信");
            return;
        }

        MiniProgram miniProgram = null;
        if (!TextUtils.isEmpty(json)) {
            miniProgram = JsonUtils.getObject(json, MiniProgram.class);
        } else {
            miniProgram = new MiniProgram();
        }

        openWxMiniProgram(context, miniProgram);
    }

    /**
     * 打开微信小程序
     */
    public static void openWxMiniProgram(Context context, MiniProgram miniProgram) {
        // The whole launch sits in a catch-all, so SDK failures are only printed.
        try {
            if (!AppLauncher.isPackageInstalled("com.tencent.mm")) {
                ToastUtils.showToast("请先安装微信");
                return;
            }

            if (miniProgram == null) {
                LogUtils.e("", "openWxMiNiProgram miniProgram is null ");
                return;
            }
            // 未指定 appId 时使用默认值
            String wxappid = "WECHAT_APP_ID_PLACEHOLDER";
            String path = miniProgram.path;
            // An empty appId is replaced on the passed object itself, so the caller's MiniProgram
            // keeps the default afterwards.
            if (TextUtils.isEmpty(miniProgram.appId)) {
                miniProgram.appId = wxappid;
            }
            // The API instance is created for the chosen appId. In the WeChat OpenSDK the
            // request's userName holds the mini program's original id, which is why miniprogramId
            // is copied into it.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(context, miniProgram.appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = miniProgram.miniprogramId;
            req.path = path;
            req.miniprogramType = miniProgram.miniprogramType;
            wxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void openApp(Activity activity, NavInfo navInfo) {
        // Without a param there is nothing to open.
        if (TextUtils.isEmpty(navInfo.param)) return;
        try {
            OpenAppModel model = JsonUtils.getObject(navInfo.param, OpenAppModel.class);
            // If the package is installed, a VIEW intent is sent for install_url; if not, web_url
            // opens in the X5 page. Errors from parsing or from an intent no app handles are
            // caught and printed.
            boolean isInstall = AppLauncher.isPackageInstalled(model.package_name);
            if (isInstall) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(model.install_url)));
            } else {
                if (model.type == 0) {
                    openX5WebPageDefault(activity, "", model.web_url);
                } else {
                    openX5WebPageDefault(activity, "", model.web_url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 未绑定手机时打开绑定手机页
    public static void bindPhoneIfNeeded(Activity activity, ResultCallback<Object> callback) {
        // toBindPhone is true when the logged-in user has no bound phone; only then do the steps
        // below run.
        boolean toBindPhone = !MyApp.getLoginUser().isBindPhone();
        LogUtils.i("NavHelper", "toBindPhone -->" + !toBindPhone);
        if (toBindPhone) {

            // preLogin runs before the bind screen starts, and the two stored values read after it
            // are only logged.
            JPushManager.getInstance().preLogin();
            String jiguangOperator = PrefernceUtils.getString(524);
            String jiguangSecuityNum = PrefernceUtils.getString(525);
            LogUtils.i("NavHelper", "jiguangOperator -->" + jiguangOperator + " | jiguangSecuityNum-->" + jiguangSecuityNum);
            BindPhoneFirstActivity.start(activity, 0);
        }
    }

    public static void showDialogFromJson(Activity activity, String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // A null or empty json, or a parse that yields null, shows nothing.
        NavDialogInfo dialogInfo = JsonUtils.getObject(json, NavDialogInfo.class);
        if (dialogInfo == null) return;
        Log.e("lm", "dialogInfo.dialog_style_type -->" + dialogInfo.toString());
        // Styles 0 to 7 map to dialog classes, with 6 and 7 sharing NavStyleSixDialog. For
        // example, {"dialog_style_type":3} opens NavStyleThreeDialog, and any other number is
        // ignored.
        switch (dialogInfo.dialog_style_type) {
            case 0:
                NavDefaultDialog.Companion.show(activity, dialogInfo);
                break;
            case 1:
                NavStyleOneDialog.Companion.show(activity, dialogInfo);
                break;
            case 2:
                NavStyleTwoDialog.Companion.show(activity, dialogInfo);
                break;
            case 3:
                NavStyleThreeDialog.Companion.show(activity, dialogInfo);
                break;
            case 4:
                NavStyleFourDialog.Companion.show(activity, dialogInfo);
                break;
            case 5:
                NavStyleFiveDialog.show(activity, dialogInfo);
                break;
            case 6:
            case 7:
                NavStyleSixDialog.show(activity, dialogInfo);
                break;
            default:
                break;
        }

    }

    private static void shareFromJson(Activity activity, String json) {
        // If parsing yields null, the failure toast is posted to the main thread, so callers on
        // any thread can reach this method.
        final ShareInfo shareInfo = JsonUtils.getObject(json, ShareInfo.class);
        if (shareInfo == null) {
            DelayUtils.runOnMainThread(NavHelper::showShareFailToast);
            return;
        }
        // An empty description falls back to the title; if both are empty, they stay empty.
        if (TextUtils.isEmpty(shareInfo.description) && !TextUtils.isEmpty(shareInfo.title)) {
            shareInfo.description = shareInfo.title;
        }

        // Shares on channel 2 and passes shareOneKeyWx as the callback argument; when that
        // callback runs is decided by the share implementation.
        ShareManager.INSTANCE.getWeChat().share(activity, 2, shareInfo, null, () -> shareOneKeyWx(activity, shareInfo));

        Log.e("lm", "item.from -->" + shareInfo.from);
        // The share report is sent only when from equals 41, and both its response and any error
        // are only logged.
        if (shareInfo.from == 41) {
            Disposable disposable = ApiService.getInstance().reportShare()
                    .subscribe(NavHelper::logShareResponse, NavHelper::logShareError);
            disposables.add(disposable);
        }

    }

    private static void showShareFailToast() {
        ToastUtils.toast("分享失败");
    }

    private static void shareOneKeyWx(Activity activity, ShareInfo shareInfo) {
        ShareManager.INSTANCE.getWeChat().shareOneKey(activity, 2, shareInfo, null);
    }

    private static void logShareResponse(BaseResponseModel response) throws Exception {
        Log.e("lm", "response-->" + response.toString());
    }

    private static void logShareError(Throwable throwable) throws Exception {
        Log.e("lm", "throwable -->" + throwable.getMessage());
    }

    public static void openSimpleWebPage(Context context, String title, String url) {
        // An empty url or a null context is ignored, and a null title becomes "". Start failures
        // are caught and printed.
        if (!TextUtils.isEmpty(url) && context != null) {
            try {
                Bundle args = new Bundle(3);
                args.putString(ConfigKeys.TITLE, title != null ? title : "");
                args.putString("url", url);
                MoreActivity.startFragment(context, SimpleWebViewFragment.class, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void openUnsupportedWebPage(Context context, String title, String url) {
        if (!TextUtils.isEmpty(url) && context == null) {
        }
    }

    public static void openWebByUrl(Activity activity, String url, String title) {
        // The title argument is not used: the page always opens with an empty title. The url is
        // parsed and rebuilt through Uri before use.
        openX5WebPageDefault(activity, "", Uri.parse(url).buildUpon().toString());
    }

    public static void openWebFromJson(Activity activity, String json) {
        // The JSON is read as a generic Map. A missing url ends the call, any non-null url value
        // is turned into a string, and a missing title becomes "". For example,
        // {"url":"u","title":"A"} opens u with title A.
        Map<String, Object> map = JsonMapper.INSTANCE.fromJson(json, Map.class);
        if (map == null) return;
        Object obj = map.get("url");
        if (obj == null) {
            return;
        }
        String title = map.get("title") != null ? map.get("title").toString() : "";
        openX5WebPageDefault(activity, title, obj.toString());
    }

    public static void openWeb(Activity activity, String url) {
        LogUtils.d("NavHelper", "toWeb:" + url);
        openX5WebPageDefault(activity, "", url);
    }

    public static void openX5WebPage(Context context, String title, String url, boolean isGameStyle) {
        // An empty url or a null context is ignored. Unlike openSimpleWebPage, the title is passed
        // through even when it is null.
        if (!TextUtils.isEmpty(url) && context != null) {
            try {
                Bundle args = new Bundle(3);
                args.putString(ConfigKeys.TITLE, title);
                args.putString("url", url);
                args.putBoolean(ConfigKeys.IS_GAME_STYLE, isGameStyle);
                MoreActivity.startFragment(context, X5WebViewFragment.class, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void openX5WebPageDefault(Context context, String title, String url) {
        openX5WebPage(context, title, url, false);
    }

    public static void openWithdrawPage(Activity activity) {
        // A withdraw URL set in the app config opens as a web page; without one, the native
        // withdraw screen opens with no extras.
        String url = SplashHelper.getAppConfig().getWithdraw_page_url();
        if (TextUtils.isEmpty(url)) {
            MoreActivity.startWithdraw(activity, null);
        } else {
            openWeb(activity, url);
        }
    }

    public static void prepare() {

    }

    /** Drops the reports still under way, as the app closes. */
    public static void release() {
        // clear() disposes every held subscription but leaves the container usable, so reports
        // added after release are still tracked; dispose() would have made later adds dispose at
        // once.
        disposables.clear();
    }

    public static void openShortVideoPage(Activity activity) {
        NavInfo info = new NavInfo();
        info.action = "to_short_video_page";
        // Goes through navigate, so the short-video tab is selected in place when the caller is
        // already HomeActivity.
        navigate(activity, info);
    }

    public static void openYouthMediaIfConfigured(Activity activity, NavInfo nav) {
        // Only records that carry a youthMediaConfig are routed; null records and records without
        // one are ignored.
        if (nav != null && nav.youthMediaConfig != null) {
            navigate(activity, nav);
        }
    }

    public static void openHomeFragment(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "home");
        // Opens TaskCenterNewFragment with from=home as its only argument.
        MoreActivity.startFragment(activity, TaskCenterNewFragment.class, bundle);
    }

    public static void handleNothing(Activity activity, NavInfo nav) {
        // 什么也不用做
    }

    /**
     * 启动Wap站补点
     */
    private static void openWapBoost(Context context, NavInfo navInfo) {
        LogUtils.e("MyApp", "启动Wap站补点");
        try {
            // There are three failure toasts: one for an empty param, one for a config that is
            // null or fails checkParamsValidity, and one for any exception thrown while parsing or
            // starting the screen.
            String param = navInfo.param;
            if (!TextUtils.isEmpty(param)) {
                WapBoostConfig config = JsonUtils.getObject(param, WapBoostConfig.class);
                if (config != null && config.checkParamsValidity()) {
                    WapBoostActivity.startWapBoostActivity(context, config, "");
                } else {
                    YouthToastUtils.showToast("任务配置异常，暂时无法完成任务~");
                }
            } else {
                YouthToastUtils.showToast("任务配置为空，暂时无法完成任务~");
            }
        } catch (Exception e) {
            e.printStackTrace();
            YouthToastUtils.showToast("任务配置解析异常，暂时无法完成任务~");
        }
    }

    public static void openHomePage(Activity activity) {
        // getNativeInfo builds a record for to_home_page, which navigate routes to the HOME tab.
        NavInfo navInfo = NavInfo.getNativeInfo("to_home_page");
        navigate(activity, navInfo);
    }
}
