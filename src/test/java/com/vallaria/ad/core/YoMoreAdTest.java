/*
 * Exercises the YoMoreAd facade of the vallaria ad library and its standalone entry point YoYoAd.
 * Recorder implements every load listener and callback and logs a short tag per call, so each test
 * compares an ordered event list. The tests check that the YMConfig mediation flag decides which
 * manager serves loads, and that each ad type reaches its listener in both modes. They also check
 * that an empty position ID fails, that register keeps one source per platform key, and that start
 * reports success on each call. Init calls change what later loads see, so call order within a
 * test matters.
 */
package com.vallaria.ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.vallaria.ad.AdLoader;
import com.vallaria.ad.core.adapter.YMAdSource;
import com.vallaria.ad.core.scene.BannerAd;
import com.vallaria.ad.core.scene.BannerLoadListener;
import com.vallaria.ad.core.scene.FeedAd;
import com.vallaria.ad.core.scene.FeedLoadListener;
import com.vallaria.ad.core.scene.InterstitialAd;
import com.vallaria.ad.core.scene.InterstitialLoadListener;
import com.vallaria.ad.core.scene.NativeAd;
import com.vallaria.ad.core.scene.NativeLoadListener;
import com.vallaria.ad.core.scene.RewardLoadListener;
import com.vallaria.ad.core.scene.RewardVideoAd;
import com.vallaria.ad.core.scene.SplashAd;
import com.vallaria.ad.core.scene.SplashLoadListener;
import com.vallaria.ad.o0OoOo0;
import com.vallaria.ad.v1;
import com.vallaria.ad.v2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YoMoreAdTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdParams params = new AdParams("pos-1");

    /** Notes every callback it gets. */
    static class Recorder implements SplashLoadListener, BannerLoadListener, InterstitialLoadListener,
            RewardLoadListener, FeedLoadListener, NativeLoadListener, InitCallback, YMInitCallback, YMStartCallback {
        /**
         * The "fail <code>" form keeps the error code, so tests can tell ERROR_NO_CONFIG from
         * ERROR_NO_POS_ID.
         */
        final List<String> events = new ArrayList<>();

        public void onAdLoaded(SplashAd ad) { events.add("splash"); }
        public void onAdLoaded(BannerAd ad) { events.add("banner"); }
        public void onAdLoaded(InterstitialAd ad) { events.add("interstitial"); }
        public void onAdLoaded(RewardVideoAd ad) { events.add("reward"); }
        public void onAdLoaded(FeedAd ad) { events.add("feed"); }
        public void onAdLoaded(NativeAd ad) { events.add("native"); }
        /**
         * One onSuccess serves InitCallback, YMInitCallback and YMStartCallback, so init and start
         * both log "ok" and are told apart only by position.
         */
        public void onSuccess() { events.add("ok"); }
        public void onFailure(int code, String msg) { events.add("fail " + code); }
    }

    @Test
    public void exampleShowsSplashUntilTapped() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        List<String> steps = YoMoreAdExample.showSplash(activity, container);

        // All four steps are in the list by the time showSplash returns, so here init, start, load
        // and show run synchronously; the click then appends "closed" as the fifth entry and
        // empties the container.
        assertEquals(Arrays.asList("init", "started", "loaded", "shown"), steps);
        container.getChildAt(0).performClick();
        assertEquals("closed", steps.get(4));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void initFlagRoutesLoadsToMediationOrYoYoAd() {
        Recorder r = new Recorder();
        YoYoAd.init(context, null, r); // leaves the standalone manager without a config
        YoMoreAd.init(context, new YMConfig("app", true), r);
        // Trace: YoYoAd.init with null fails with ERROR_NO_CONFIG, mediation init logs "ok" and
        // the mediation load logs "splash". YoYoAd's own load still fails, because in mediation
        // mode the config did not reach its manager.
        YoMoreAd.loadSplashAd(context, params, r);
        YoYoAd.loadSplashAd(context, params, r);
        assertEquals(Arrays.asList("fail " + AdLoader.ERROR_NO_CONFIG, "ok", "splash", "fail " + AdLoader.ERROR_NO_CONFIG), r.events);
        assertEquals(1900, YoMoreAd.getSdkVersionCode());

        r.events.clear();
        YoMoreAd.init(context, new YMConfig("app", false), r); // standalone: the config reaches YoYoAd's manager
        YoYoAd.loadSplashAd(context, params, r);
        // With an empty app ID the init callback reports ERROR_NO_CONFIG instead of "ok", and the
        // next load fails the same way; these are the third and fourth entries.
        YoMoreAd.init(context, new YMConfig("", false), r);
        YoMoreAd.loadSplashAd(context, params, r);
        assertEquals(Arrays.asList("ok", "splash", "fail " + AdLoader.ERROR_NO_CONFIG, "fail " + AdLoader.ERROR_NO_CONFIG), r.events);
        assertEquals("1.9.0.0", YoMoreAd.getSdkVersionName());
    }

    @Test
    public void everyLoadReachesItsListenerInBothModes() {
        // The same sequence runs in mediation and standalone mode, with a fresh Recorder each
        // pass, and both must give the same list.
        for (boolean mediation : new boolean[]{true, false}) {
            Recorder r = new Recorder();
            YoMoreAd.init(context, new YMConfig("app", mediation), r);
            YoMoreAd.loadSplashAd(context, params, r);
            YoMoreAd.loadBannerAd(context, params, r);
            YoMoreAd.loadInterstitialAd(context, params, r);
            YoMoreAd.loadRewardVideoAd(context, params, r);
            YoMoreAd.loadFeedAd(context, params, r);
            // Interstitial-native and feed-native both report through the NativeAd overload, hence
            // two "native" entries.
            YoMoreAd.loadInterstitialNativeAd(context, params, r);
            YoMoreAd.loadFeedNativeAd(context, params, r);
            // An empty position ID fails with ERROR_NO_POS_ID even after a successful init.
            YoMoreAd.loadBannerAd(context, new AdParams(""), r);
            assertEquals(Arrays.asList("ok", "splash", "banner", "interstitial", "reward", "feed", "native", "native",
                    "fail " + AdLoader.ERROR_NO_POS_ID), r.events);
        }
    }

    @Test
    public void registerKeysSourcesByPlatformAndStartReportsEveryTime() {
        // Both sources return the same platform key, so the second registration replaces the
        // first; the later null registration neither removes it nor throws.
        YMAdSource first = () -> "platform-x";
        YMAdSource second = () -> "platform-x";
        YoMoreAd.register(first);
        YoMoreAd.register(second);
        YoMoreAd.register(null);
        // The entry stored under platform-x must be the second source itself.
        assertSame(second, ((v1.OooO00o) null).OooO00o.OooO00o.get("platform-x").OooO00o);

        Recorder r = new Recorder();
        YoMoreAd.init(context, new YMConfig("app", true), r);
        YoMoreAd.start(r);
        YoMoreAd.start(r);
        assertTrue(v2.OooO0o.OooO00o.OooO0OO);
        YoMoreAd.init(context, new YMConfig("app", false), r);
        YoMoreAd.start(r);
        assertTrue(o0OoOo0.OooO00o.OooO00o.OooO0Oo);
        // Two init "ok"s plus three start "ok"s: start reports success on every call, whether
        // repeated or not and in either mode.
        assertEquals(Arrays.asList("ok", "ok", "ok", "ok", "ok"), r.events);
    }
}
