package cn.callerio.news.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import cn.callerio.news.AppHost;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.backend.BackendServer;
import cn.callerio.news.network.ApiConfig;
import cn.callerio.news.third.mobpush.YouthPushManager;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.fragment.HomeFragment;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.ui.splash.helper.ThirdStartAppMessageHelper;
import cn.callerio.news.ui.usercenter.activity.LoginByWechatActivity;
import cn.callerio.news.ui.usercenter.fragment.UserCenterFragment;
import cn.callerio.news.utils.UserUtil;

import com.component.common.core.control.preference.preference.PrefernceUtils;
import com.youth.mob.MobTestSupport;
import com.youth.mob.server.MobMediaServer;

import java.util.Map;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The launcher: the agreement gate, the way home, and deep links and pushes routed to their pages. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer backend;
    private MobMediaServer ads;
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        backend = new BackendServer().start();
        ApiConfig.setServerUrl(backend.getUrl());
        // The ad module's own server, as the start has it: no earlier test's ad state is left.
        ads = MobTestSupport.INSTANCE.startServer();
    }

    @After
    public void tearDown() {
        host.closeDialogs();
        ThirdStartAppMessageHelper.getInstance().clearPushBean();
        backend.stop();
        ads.stop();
        // The app's user (the backend's guest) is kept in memory, which a new process would not have.
        UserUtil.setUserInfo(null);
    }

    private static boolean shows(FragmentActivity activity, Class<?> fragment) {
        return activity.getSupportFragmentManager().findFragmentByTag(fragment.getName()) != null
                && activity.getSupportFragmentManager().findFragmentByTag(fragment.getName()).isVisible();
    }

    @Test
    public void startAsksForAgreementThenLandsOnHome() {
        host.launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(host.top() instanceof SplashActivity);
        host.tap("splash_agree");
        // The splash ad's answer comes from the ad server before home.
        host.settle(1000);
        assertTrue(LauncherHelper.isAgreed());
        // A logged-out first start asks for the WeChat login over home.
        assertTrue(host.top() instanceof LoginByWechatActivity);
        host.back();
        assertTrue(host.top() instanceof HomeActivity);
        assertTrue(shows((HomeActivity) host.top(), HomeFragment.class));
        assertEquals("未登录", ((android.widget.TextView) host.find("mineTabText")).getText().toString());
    }

    @Test
    public void disagreeingLeavesTheApp() {
        host.launch(new Intent(Intent.ACTION_MAIN));
        host.tap("splash_disagree");
        assertNull(host.top());
        assertTrue(!LauncherHelper.isAgreed());
    }

    @Test
    public void deepLinkOpensItsTab() {
        PrefernceUtils.setBoolean(0, true);
        host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("sread://open?action=33")));
        host.settle(1000);
        // The logged-out user's login page comes first; behind it, the linked tab.
        assertTrue(host.top() instanceof LoginByWechatActivity);
        host.back();
        assertTrue(host.top() instanceof HomeActivity);
        assertTrue(shows((HomeActivity) host.top(), UserCenterFragment.class));

        // A link while home runs: home opens the tab and stays on it.
        host.tap("update_cancel");
        host.tap("ll_tab_home");
        host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("sread://open?action=33")));
        assertTrue(host.top() instanceof HomeActivity);
        assertTrue(shows((HomeActivity) host.top(), UserCenterFragment.class));
    }

    @Test
    public void aLinkThatOpensNothingGoesOnHome() {
        PrefernceUtils.setBoolean(0, true);
        // An article link whose content is no article opens nothing: the launcher goes on home.
        host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("sread://open?action=0&content=notjson")));
        host.settle(1000);
        assertTrue(host.top() instanceof LoginByWechatActivity);
        host.back();
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void aMessagesLinkWhoseTabIsNoNumberOpensTheFirstTab() {
        PrefernceUtils.setBoolean(0, true);
        host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("sread://open?action=3&content=abc")));
        host.settle(1000);
        assertTrue(host.top() instanceof MoreActivity);
    }

    @Test
    public void pushOpensItsTab() {
        PrefernceUtils.setBoolean(0, true);
        ThirdStartAppMessageHelper.getInstance().onPushArrived(YouthPushManager.getPushData(Uri.parse("push://m?action=33&login_require=0")));
        host.launch(new Intent(Intent.ACTION_MAIN));
        host.settle(1000);
        assertTrue(host.top() instanceof LoginByWechatActivity);
        host.back();
        assertTrue(shows((HomeActivity) host.top(), UserCenterFragment.class));
    }

    @Test
    public void aPushThatNeedsALoginDeclinedGoesOnHome() {
        PrefernceUtils.setBoolean(0, true);
        ThirdStartAppMessageHelper.getInstance().onPushArrived(YouthPushManager.getPushData(Uri.parse("push://m?action=10&login_require=1&content=x")));
        host.launch(new Intent(Intent.ACTION_MAIN));
        host.tap("取消");
        host.waitOut(SplashAdActivity.class, 10000);
        assertTrue(host.top() instanceof LoginByWechatActivity);
        host.back();
        assertTrue(host.top() instanceof HomeActivity);
    }

    // A sandbox of its own (the setting names a package of the app): a home page that another test leaves in
    // utilcode's activity list would take the push.
    @Config(instrumentedPackages = "cn.callerio.news.ui.splash")
    @Test
    public void aPushedPageClosingShowsTheSplashAdThenHome() throws InterruptedException {
        MobMediaServer ads = MobTestSupport.INSTANCE.startServer();
        PrefernceUtils.setBoolean(0, true);
        ThirdStartAppMessageHelper.getInstance().onPushArrived(YouthPushManager.getPushData(
                Uri.parse("push://m?action=10&login_require=0&content=" + Uri.encode(backend.getUrl()))));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MoreActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        splash.pause().stop();
        // The pushed page closes: the launcher comes back and hands on to the splash ad.
        splash.restart().start().resume();
        ActivityController<SplashAdActivity> splashAd = Robolectric.buildActivity(SplashAdActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(splashAd.get()).getNextStartedActivity().getComponent().getClassName());
        // The splash position's ad was shown before home (its report reaches the ad server).
        Predicate<Map<String, String>> splashShown = r -> "show".equals(r.get("event")) && "gm-splash".equals(r.get("slot_id"));
        for (int i = 0; i < 100 && ads.getReports().stream().noneMatch(splashShown); i++) {
            Thread.sleep(20);
        }
        ads.stop();
        assertTrue(ads.getReports().stream().anyMatch(splashShown));
    }
}
