/*
 * Runs the whole app through AppHost against a local BackendServer and ad server. setUp points
 * ApiConfig at the backend, launches from a MAIN intent, waits, and backs out of the login page,
 * so each test starts on HomeActivity with the update dialog up. Views are found by resource name,
 * and the tests other than the update one dismiss that dialog first. tearDown closes dialogs
 * before stopping the servers and clears the in-memory user.
 */
package cn.callerio.news.ui.homearticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.callerio.news.AppHost;
import cn.callerio.news.backend.BackendServer;
import cn.callerio.news.basic.event.EventBus;
import cn.callerio.news.model.event.AppVersionConfigEvent;
import cn.callerio.news.ui.splash.helper.SplashHelper;
import cn.callerio.news.utils.UserUtil;
import cn.callerio.news.ui.usercenter.activity.LoginByWechatActivity;
import cn.callerio.news.network.ApiConfig;
import cn.callerio.news.ui.drama.DramaDetailActivity;
import cn.callerio.news.ui.drama.DramaHomeTabFragment;
import cn.callerio.news.ui.homearticle.fragment.HomeFragment;
import cn.callerio.news.ui.usercenter.fragment.UserCenterFragment;

import com.component.common.core.control.preference.preference.PrefernceUtils;
import com.youth.mob.MobTestSupport;
import com.youth.mob.server.MobMediaServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page: its tabs, the two-press exit and the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * This is the text color of a selected home or mine tab; the drama tab marks itself white
     * instead.
     */
    private static final int RED = Color.parseColor("#FF3B0D");
    private BackendServer backend;
    private MobMediaServer ads;
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        backend = new BackendServer().start();
        ApiConfig.setServerUrl(backend.getUrl());
        ads = MobTestSupport.INSTANCE.startServer();
        PrefernceUtils.setBoolean(0, true);
        host.launch(new Intent(Intent.ACTION_MAIN));
        host.settle(1000);
        // The first start of a logged-out user opens the WeChat login page over home; the user leaves it.
        assertTrue(host.top() instanceof LoginByWechatActivity);
        host.back();
    }

    @After
    public void tearDown() {
        host.closeDialogs();
        backend.stop();
        // The app's user (the backend's guest) is kept in memory, which a new process would not have.
        UserUtil.setUserInfo(null);
        ads.stop();
    }

    /**
     * True only if a fragment tagged with the class name is attached and visible, and a tab never
     * opened has no such fragment. The cast throws if another activity is on top.
     */
    private boolean shows(Class<?> fragment) {
        HomeActivity home = (HomeActivity) host.top();
        androidx.fragment.app.Fragment f = home.getSupportFragmentManager().findFragmentByTag(fragment.getName());
        return f != null && f.isVisible();
    }

    /**
     * Throws ClassCastException if the named view is not a TextView.
     */
    private int color(String id) {
        return ((TextView) host.find(id)).getCurrentTextColor();
    }

    @Test
    public void eachTabOpensItsFragment() {
        // The update dialog left by setUp covers the tabs, so it is cancelled first.
        host.tap("update_cancel");
        // The logged-out user's config (the backend's guest) turns the drama tab on.
        assertEquals(android.view.View.VISIBLE, host.find("rl_tab_drama_video").getVisibility());
        assertTrue(shows(HomeFragment.class));
        assertEquals(RED, color("tv_tab_home"));

        host.tap("rl_tab_mine");
        assertTrue(shows(UserCenterFragment.class));
        assertFalse(shows(HomeFragment.class));
        assertEquals(RED, color("mineTabText"));
        assertTrue(host.find("lav_mine").isSelected());
        // screen() is searched for the label the mine page shows a logged-out user.
        assertTrue(host.screen().contains("未登录"));

        host.tap("rl_tab_drama_video");
        assertTrue(shows(DramaHomeTabFragment.class));
        assertEquals(Color.WHITE, color("tv_tab_drama"));
        assertFalse(host.find("lav_mine").isSelected());

        host.tap("ll_tab_home");
        assertTrue(shows(HomeFragment.class));
    }

    @Test
    public void updateDialogFollowsTheServersVersion() {
        // The server's release has a download address not offered before: the dialog shows.
        assertTrue(host.screen().contains("修复已知问题"));
        host.tap("update_cancel");
        // The same release again on the same day: its one showing (popup_num 1, space_day 1) is used.
        EventBus.getInstance().post(new AppVersionConfigEvent(SplashHelper.getConfig()));
        // Gives the event's handling time to run before the screen is read again.
        host.settle(500);
        assertFalse(host.screen().contains("修复已知问题"));
    }

    @Test
    public void secondBackWithinTheWindowExits() {
        host.tap("update_cancel");
        host.tap("rl_tab_mine");
        // From the mine tab, the first back returns to the home tab. The next back stays on
        // HomeActivity as the first of two presses, and the third ends it, leaving no top
        // activity.
        host.back();
        assertTrue(shows(HomeFragment.class));
        host.back();
        assertTrue(host.top() instanceof HomeActivity);
        host.back();
        assertNull(host.top());
    }

    @Test
    public void aClosedDramaPageShowsItsSceneAd() {
        host.tap("update_cancel");
        host.tap("rl_tab_drama_video");
        ArrayList<View> dramas = new ArrayList<>();
        host.find("drama_list").findViewsWithText(dramas, "短剧2（共12集）", View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws if the list has no row with that text.
        dramas.get(0).performClick();
        host.settle(300);
        assertTrue(host.top() instanceof DramaDetailActivity);
        host.tap("iv_back");
        host.settle(500);
        assertTrue(host.top() instanceof HomeActivity);
        // Home shows the drama exit's interstitial.
        assertTrue(ads.getReports().stream().anyMatch(r -> "show".equals(r.get("event")) && "gm-drama-exit".equals(r.get("slot_id"))));
    }
}
