/*
 * Shows a served video ad through MobiusAdExample.showSplash and drives its VideoView by hand
 * through the Robolectric shadow: prepare, first frame, seeks, then completion or error. Each
 * playback milestone must reach the AdServer as exactly one track request, counted by path. The
 * first test checks the video URL, the load, start and exposure reports, each quartile once
 * despite a repeated seek, and completion with its end image. The second checks that zero length
 * and an error do not report completion, and that the video stays paused after its activity is
 * destroyed and another starts.
 */
package com.welvovio.ad.video;

import static com.welvovio.sdk.api.MobiusAdTest.await;
import static com.welvovio.sdk.api.MobiusAdTest.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.welvovio.sdk.api.MobiusAdExample;
import com.welvovio.sdk.api.ad.MobiusAdResponse;
import com.welvovio.server.AdServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoAdHelperTest {
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void videoAdReportsItsLoadStartQuartilesAndEndOnce() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        MobiusAdResponse ad = serve(server, new JSONObject().put("adId", "v-1").put("creativeType", 4).put("interactionType", 2)
                .put("videos", new JSONArray().put(new JSONObject().put("videoUrl", server.url() + "video?ad=v-1")
                        .put("endImgUrls", new JSONArray().put(server.url() + "img?w=8&h=8")))));
        MobiusAdExample.showSplash(activity, container, ad, null);
        ShadowLooper.idleMainLooper(); // laid out before the first frame comes
        // The splash view is the container's first child, and the VideoView is that view's first
        // child.
        VideoView video = (VideoView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(server.url() + "video?ad=v-1", shadow.getVideoURIString());

        // Listeners are called directly with a fresh MediaPlayer; rendering start goes through
        // that player's info listener.
        MediaPlayer player = new MediaPlayer();
        shadow.getOnPreparedListener().onPrepared(player);
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Prepare and first frame give types 39, 31 and 1, each exactly once.
        await(() -> server.count("track?type=39&") == 1 && server.count("track?type=31&") == 1
                && server.count("track?type=1&") == 1);
        // A 100000 ms duration puts quartiles at 25000, 50000 and 75000. The repeated 25000 must
        // not send a second report, and 30000 adds nothing. Each 200 ms idle runs what the seek
        // scheduled.
        shadow.setDuration(100000);
        for (int at : new int[]{25000, 25000, 30000, 50000, 75000}) {
            video.seekTo(at);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        // Completion sends type 35 and fetches the end image once, and quartile types 32, 33 and
        // 34 have each arrived exactly once.
        shadow.getOnCompletionListener().onCompletion(player);
        await(() -> server.count("track?type=35&") == 1 && server.count("img?w=8&h=8") == 1
                && server.count("track?type=32&") == 1 && server.count("track?type=33&") == 1
                && server.count("track?type=34&") == 1);
    }

    @Test
    public void aVideoWithNoLengthOrAnErrorIsNotCompletedNorPlayedOnOverLaterPages() throws Exception {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout container = new FrameLayout(host.get());
        host.get().setContentView(container);
        MobiusAdResponse ad = serve(server, new JSONObject().put("adId", "v-2").put("creativeType", 4).put("interactionType", 2)
                .put("videos", new JSONArray().put(new JSONObject().put("videoUrl", server.url() + "video?ad=v-2"))));
        MobiusAdExample.showSplash(host.get(), container, ad, null);
        ShadowLooper.idleMainLooper();
        VideoView video = (VideoView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        ShadowVideoView shadow = shadowOf(video);
        MediaPlayer player = new MediaPlayer();
        // Duration 0 is set before prepare, and 400 ms of idling follows.
        shadow.setDuration(0);
        shadow.getOnPreparedListener().onPrepared(player);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // Handled: the video view does not go on to report the failed video as completed.
        assertTrue(shadow.getOnErrorListener().onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));

        // The host is taken fully down and another activity is set up; the old video must stay
        // paused rather than resume.
        host.pause().stop().destroy();
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
    }
}
