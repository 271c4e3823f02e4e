/*
 * Drives the ad SDK end to end under Robolectric: each test runs MobiusAdExample's init in setUp,
 * loads a splash ad from a local AdServer, then shows or binds it and checks what reaches the
 * server and the listeners. The server's request log and request counts show which fetches and
 * track reports went out. Recorder listeners append one string per callback so tests can compare
 * exact sequences. The await helper drives the main looper while polling, and every test calls
 * load before showSplash or bindNative, which take the loaded ad.
 */
package com.welvovio.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.welvovio.ad.cache.AdCache;
import com.welvovio.ad.http.CommonParams;
import com.welvovio.ad.response.AdResponse;
import com.welvovio.ad.view.SplashAdView;
import com.welvovio.device.AdManager;
import com.welvovio.sdk.api.ad.MobiusAdNativeListener;
import com.welvovio.sdk.api.ad.MobiusAdResponse;
import com.welvovio.sdk.api.ad.MobiusAdSplashListener;
import com.welvovio.sdk.api.ad.views.MobiusAdWebActivity;
import com.welvovio.server.AdServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MobiusAdTest {
    private AdServer server;
    private Activity activity;
    private FrameLayout container;
    /**
     * Copy-on-write so listener callbacks can add entries while a test reads or slices the list.
     */
    private final List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of one looper idle plus a 10 ms sleep give the 10 s bound; the loop
        // stops as soon as the condition holds.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails the test here instead of letting it
        // go on with the condition false.
        assertTrue(condition.getAsBoolean());
    }

    /** An ad as the server would serve it, with the given fields and track URLs on the server for every event. */
    public static MobiusAdResponse serve(AdServer server, JSONObject fields) throws Exception {
        // One track entry per type in AdServer.TRACK_TYPES, each with a single URL on this server;
        // for type 1 and adId "a1" it is server.url() + "track?type=1&ad=a1".
        JSONArray tracks = new JSONArray();
        for (int type : AdServer.TRACK_TYPES) {
            tracks.put(new JSONObject().put("trackType", type)
                    .put("urls", new JSONArray().put(server.url() + "track?type=" + type + "&ad=" + fields.getString("adId"))));
        }
        // The request id comes from the ad id, e.g. "req-a1"; fields.put adds trackUrls to the
        // caller's own object, since org.json's put changes and returns that same instance.
        JSONObject answer = new JSONObject().put("reqId", "req-" + fields.getString("adId"))
                .put("ads", new JSONArray().put(fields.put("trackUrls", tracks)));
        return AdCache.getInstance().add(AdResponse.parse(answer)).get(0);
    }

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
        activity = Robolectric.setupActivity(Activity.class);
        // The host's build gives the app a version name.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.0";
        container = new FrameLayout(activity);
        activity.setContentView(container);
        MobiusAdExample.init(activity, "example-key");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static MobiusAdSplashListener recorder(List<String> events) {
        return new MobiusAdSplashListener() {
            public void onAdSkip() { events.add("skip"); }
            public void onTimeOver() { events.add("over"); }
            public void onAdTick(int millisLeft) { events.add("tick " + millisLeft); }
            public void onAdClicked() { events.add("click"); }
            public void onAdExposure() { events.add("exposure"); }
            public void onAdError(int code, String msg) { events.add("error " + code); }
        };
    }

    /**
     * Loads "splash-1" at 320×480 through the old or the current path and waits until the callback
     * has run; the result is null when the callback delivered none.
     */
    private MobiusAdResponse load(boolean oldStack) throws Exception {
        AtomicReference<MobiusAdResponse> ad = new AtomicReference<>();
        List<Boolean> done = new ArrayList<>();
        if (oldStack) {
            MobiusAdExample.loadOld(activity, server.url(), "splash-1", 320, 480, a -> { ad.set(a); done.add(true); });
        } else {
            MobiusAdExample.load(activity, server.url(), "splash-1", 320, 480, a -> { ad.set(a); done.add(true); });
        }
        await(() -> !done.isEmpty());
        return ad.get();
    }

    /**
     * Only setUp's init runs before these checks: the key passed there shows up as channel and
     * appId, beside fixed latitude, SDK version and OAID values.
     */
    @Test
    public void initSetsUpTheAdManagerAndAppInfo() {
        assertEquals("example-key", AdManager.getChannel());
        assertEquals(39.9, AdManager.getSdk().lat, 0);
        assertEquals("example-key", CommonParams.commonParams.get("appId"));
        assertEquals("3.8.6", CommonParams.commonParams.get("sdkV"));
        assertEquals("example-oaid", com.welvovio.device.DeviceInfo.getDeviceInfo(activity).oaid);
    }

    @Test
    public void splashShowsTheLoadedImageReportsOnceAndOpensItsPageOnClick() throws Exception {
        MobiusAdResponse ad = load(false);
        assertNotNull(ad);
        assertEquals("Ad 1 for example-key", ad.getTitle());
        assertTrue(server.requests.get(0).contains("appId=example-key"));

        MobiusAdExample.showSplash(activity, container, ad, recorder(events));
        // The trailing & ends the type value in the match, so a type such as 12 is not taken for
        // type 1; waiting for exactly one shows exposure was reported once.
        await(() -> server.count("track?type=1&") == 1);
        // The image is fetched once, at the 320×480 size passed to load.
        assertEquals(1, server.count("img?w=320&h=480"));
        assertTrue(events.contains("exposure"));

        container.performClick();
        await(() -> server.count("track?type=2&") == 1);
        assertTrue(events.contains("click"));
        Intent page = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(MobiusAdWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ad.getClickAdUrl(), page.getStringExtra("web_link"));
        // Building the started activity from the same intent checks that it shows the ad's title
        // and loads the click URL in the WebView under its content view.
        Activity web = Robolectric.buildActivity(MobiusAdWebActivity.class, page).setup().get();
        assertEquals(ad.getTitle(), web.getTitle());
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(ad.getClickAdUrl(), shadowOf(view).getLastLoadedUrl());
        // The click and the opened page did not report exposure again.
        assertEquals(1, server.count("track?type=1&"));
    }

    @Test
    public void aVersionNameWithASpaceReachesTheAdServerWhole() throws Exception {
        // Set after setUp's init, so init runs again below to pick up the new name.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.0 beta";
        MobiusAdExample.init(activity, "example-key");
        assertNotNull(load(false));
        // The space is percent-encoded, so "1.0 beta" arrives whole as appV=1.0%20beta.
        assertTrue(server.requests.get(0).contains("appV=1.0%20beta"));
    }

    @Test
    public void splashCountsDownToItsEndUnlessSkipped() throws Exception {
        MobiusAdResponse ad = load(false);
        List<String> skipped = new ArrayList<>();
        // A second splash of the same ad sits in a view nested in the first container, with its
        // own list, to show that skipping one leaves the other counting.
        FrameLayout second = new FrameLayout(activity);
        container.addView(second);
        MobiusAdExample.showSplash(activity, container, ad, recorder(events));
        SplashAdView other = MobiusAdExample.showSplash(activity, second, ad, recorder(skipped));
        await(() -> events.contains("tick 5000") && skipped.contains("tick 5000"));
        other.skipView.performClick();
        // Six one-second looper steps cover the 5 s countdown: 5000 falls by 1000 per step to
        // 1000, and the next step ends it.
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(100);
        }
        await(() -> events.contains("over"));
        assertEquals(List.of("tick 5000", "tick 4000", "tick 3000", "tick 2000", "tick 1000", "over"),
                events.subList(events.indexOf("tick 5000"), events.size()));
        // The skipped splash's last callback is the skip and it never reached 4000 ms, so its
        // countdown ended at the skip.
        assertEquals("skip", skipped.get(skipped.size() - 1));
        assertTrue(skipped.indexOf("tick 4000") < 0);
    }

    @Test
    public void oldStackPostCannotRunForItsHiddenFormatString() throws Exception {
        // On the old path the callback gets null and no request matching "ad" reaches the server,
        // so the load fails before anything is sent.
        assertNull(load(true));
        assertEquals(0, server.count("ad"));
    }

    @Test
    public void nativeAdReportsExposureOnceWhenLaidOut() throws Exception {
        MobiusAdResponse ad = load(false);
        MobiusAdExample.bindNative(activity, container, ad, new MobiusAdNativeListener() {
            public void onAdClicked() { events.add("click"); }
            public void onAdExposure() { events.add("exposure"); }
            public void onAdError(int code, String msg) { events.add("error " + code); }
        });
        await(() -> server.count("track?type=1&") == 1);
        container.performClick();
        await(() -> server.count("track?type=2&") == 1);
        // Exact equality also rules out an error callback and a second exposure.
        assertEquals(List.of("exposure", "click"), events);
    }
}
