/*
 * Feeds AdExposureTracker events for served ads and counts the track requests the AdServer
 * receives. In the first block, a click and a deeplink success without an earlier exposure send
 * nothing, while a 25% video report goes out alone. After exposure, a doubled click still gives a
 * single report, carrying down and up touch coordinates when the ad asks for them and a
 * ClickMetrics listener has recorded a touch. An ad that does not ask for coordinates gets the
 * bare click path.
 */
package com.welvovio.ad.tracking;

import static com.welvovio.sdk.api.MobiusAdTest.await;
import static com.welvovio.sdk.api.MobiusAdTest.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welvovio.ad.cache.AdCache;
import com.welvovio.ad.dispatch.AdExposureTracker;
import com.welvovio.sdk.api.ad.MobiusAdResponse;
import com.welvovio.server.AdServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdEventTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdExposureTracker tracker = AdExposureTracker.getInstance();
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Down time and event time are both now. Dispatching straight through the view reaches its
     * touch listener like a real touch, and recycle returns the event to the pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void eventsWaitForTheStepBeforeThemAndAClickCarriesItsTouchWhenAsked() throws Exception {
        MobiusAdResponse ad = serve(server, new JSONObject().put("adId", "t-1").put("reportCoordinatesInteger", true));
        tracker.trackClick(app, ad.getReqId(), ad.getId());
        tracker.notifyDeeplinkSuccess(ad.getReqId(), ad.getId());
        tracker.notifyVideoPlay25Percent(ad.getReqId(), ad.getId());
        await(() -> server.count("track?type=32&ad=t-1") == 1);
        // Neither a click (type 2) nor a deeplink (type 3) report has gone out; the prefix
        // "type=2&" counts them for any ad.
        assertEquals(0, server.count("track?type=2&") + server.count("track?type=3&"));

        tracker.trackExposure(app, ad.getReqId(), ad.getId());
        View view = new View(app);
        ClickMetrics metrics = new ClickMetrics();
        view.setOnTouchListener(metrics);
        // The metrics are attached to the cached ad item, so the click report can read the touch
        // they recorded.
        AdCache.getInstance().getAdItem(ad.getReqId(), ad.getId()).setClickMetrics(metrics);
        touch(view, MotionEvent.ACTION_DOWN, 10, 20);
        touch(view, MotionEvent.ACTION_UP, 12, 22);
        // Tracked twice, yet the check below allows only one type 2 report in total.
        tracker.trackClick(app, ad.getReqId(), ad.getId());
        tracker.trackClick(app, ad.getReqId(), ad.getId());
        tracker.notifyDeeplinkSuccess(ad.getReqId(), ad.getId());
        // Coordinates are sent as the integers 10, 20, 12 and 22 because reportCoordinatesInteger
        // is true for this ad.
        await(() -> server.count("track?type=3&ad=t-1") == 1 && server.count("track?type=1&ad=t-1") == 1
                && server.count("track?type=2&ad=t-1&downX=10&downY=20&upX=12&upY=22&") == 1);
        assertEquals(1, server.count("track?type=2&"));

        // Without reportCoordinatesInteger, contains must match the exact path, so the click
        // report has no coordinate fields.
        MobiusAdResponse plain = serve(server, new JSONObject().put("adId", "t-2"));
        tracker.trackExposure(app, plain.getReqId(), plain.getId());
        tracker.trackClick(app, plain.getReqId(), plain.getId());
        await(() -> server.count("track?type=2&ad=t-2") == 1);
        assertTrue(server.requests.contains("track?type=2&ad=t-2"));
    }
}
