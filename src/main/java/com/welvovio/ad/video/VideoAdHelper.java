/*
 * Plays one ad video inside a caller's container and reports its progress to AdExposureTracker
 * under the ad's request id and id. playVideo stacks an ImageView over the video view, wires the
 * MediaPlayer listeners and starts playback. Once the player is prepared, a progress task reruns
 * every 200 ms on the main thread, storing the position and firing quartile events.
 * Application-wide lifecycle callbacks pause the video and show a still frame when an activity
 * pauses, then resume from the saved position. savedPosition, completed, finishing and
 * progressTask are shared by the listeners, the task and those callbacks.
 */
package com.welvovio.ad.video;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.welvovio.ad.dispatch.AdExposureTracker;
import com.welvovio.ad.dispatch.ThreadHelper;
import com.welvovio.ad.http.AsyncHttp;
import com.welvovio.ad.http.HttpResponse;
import com.welvovio.ad.http.ImageCallback;
import com.welvovio.ad.response.VideoInfo;
import com.welvovio.util.Logger;
import com.welvovio.sdk.api.ad.MobiusAdResponse;
import com.welvovio.sdk.api.ad.views.express.CustomVideoView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class VideoAdHelper {

    public interface VideoAdListener {

        void onFirstFrame();

        void onError(int code, String msg);

        void onComplete();
    }

    /**
     * Weak, so the helper does not keep the context alive; get() can return null once the context
     * is collected.
     */
    public final WeakReference contextRef;
    public final ViewGroup container;
    public final MobiusAdResponse response;

    public Runnable progressTask;
    /**
     * Playback position in milliseconds. Each progress tick and each pause write it; resume reads
     * it to seek, and showFrame reads it to pick the still frame.
     */
    public int savedPosition = 0;
    /**
     * Set on completion; the next activity resume then unregisters the lifecycle callbacks instead
     * of restarting playback.
     */
    public boolean completed = false;
    /**
     * Set once less than a whole second remains, which stops the progress task from rescheduling
     * itself.
     */
    public boolean finishing = false;

    public boolean firstFrameShown = false;

    /**
     * One flag per quartile, so each tracking event fires at most once.
     */
    public boolean reported25 = false;
    public boolean reported50 = false;
    public boolean reported75 = false;

    public VideoAdHelper(Context context, ViewGroup container, MobiusAdResponse response) {
        contextRef = new WeakReference(context);
        this.container = container;
        this.response = response;
    }

    /**
     * Builds views with the context from the weak reference, so that context must still be
     * reachable when this runs.
     */
    public void playVideo(VideoInfo videoInfo, VideoAdListener listener){
        final CustomVideoView videoView = new CustomVideoView((Context)contextRef.get(), 1);

        final ImageView frameView = new ImageView((Context)contextRef.get());
        videoView.setBackgroundColor(Color.TRANSPARENT);

        final MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

        container.addView(videoView);
        ViewGroup.LayoutParams videoParams = new ViewGroup.LayoutParams(-1, -1);
        // frameView is added after the video and fills the container, so it sits on top. It is
        // hidden once rendering starts and shown again for still frames and the end image.
        container.addView(frameView, videoParams);

        videoView.setVideoURI(Uri.parse(videoInfo.getVideoUrl()));
        // A separate reader opens the same URL so still frames can be pulled on pause without
        // touching the player.
        metadataRetriever.setDataSource(videoInfo.getVideoUrl(), new HashMap<>());

        registerLifecycleCallbacks(videoView, frameView, metadataRetriever);

        videoView.requestFocus();
        videoView.setOnPreparedListener(mp -> {

            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {

                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        frameView.setVisibility(View.INVISIBLE);
                    }

                    // onFirstFrame fires on the first info event of any kind, not only on
                    // rendering start, and only once per helper.
                    if(!firstFrameShown){
                        listener.onFirstFrame();
                        firstFrameShown = true;
                    }

                    return true;
                }
            });


            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            progressTask = () -> {
                int duration = videoView.getDuration();
                int position = videoView.getCurrentPosition();

                savedPosition = position;

                if (duration > 0) {

                    // Integer division: with duration 20000 and position 19500, 500/1000 is 0, so
                    // finishing turns true and this is the last tick.
                    int remainTime = (duration - position) / 1000;

                    if (remainTime == 0) {
                        finishing = true;
                    }

                    // Example: position 5400 of 20000 gives 27, which falls in the 25 band. A
                    // single tick reports at most one quartile, the one whose band holds progress.
                    int progress = position * 100 / duration;

                    // Each quartile is reported once, also when the exact percentage was skipped
                    if (progress != 0) {
                        if(!reported25 && progress >= 25 && progress < 50) {
                            AdExposureTracker.getInstance().notifyVideoPlay25Percent(response.getReqId(), response.getId());
                            reported25 = true;
                        }else if(!reported50 && progress >= 50 && progress < 75){
                            reported50 = true;
                            AdExposureTracker.getInstance().notifyVideoPlay50Percent(response.getReqId(), response.getId());
                        }else if(!reported75 && progress >= 75 && progress < 100){
                            reported75 = true;
                            AdExposureTracker.getInstance().notifyVideoPlay75Percent(response.getReqId(), response.getId());
                        }
                    }

                    if (!finishing) {
                        ThreadHelper.getBackground().runOnMainDelayed(progressTask, 200L);
                    }
                }
            };
            // First scheduling of the task; each run then reschedules itself until finishing is
            // set.
            if (!finishing) {
                ThreadHelper.getBackground().runOnMainDelayed(progressTask, 200L);
            }

            // Load success and play start are both reported when the player becomes prepared.
            AdExposureTracker.getInstance().notifyVideoLoadedSuccess(response.getReqId(), response.getId());
            AdExposureTracker.getInstance().notifyVideoPlayStart(response.getReqId(), response.getId());
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // completed is set first so a later resume does not restart playback. The
                // completion and prepared listeners are then cleared, and the overlay is shown for
                // the end image.
                completed = true;
                listener.onComplete();

                AdExposureTracker.getInstance().notifyVideoPlayCompleted(response.getReqId(), response.getId());
                videoView.stopPlayback();
                videoView.setOnCompletionListener((MediaPlayer.OnCompletionListener) null);
                videoView.setOnPreparedListener((MediaPlayer.OnPreparedListener) null);
                frameView.setVisibility(View.VISIBLE);
                // The end image comes from the first non-empty candidate, checking end image URLs,
                // then the ad's images, then cover URLs, and using element 0 of each. If none
                // qualifies, the overlay stays visible with whatever it showed before.
                if (videoInfo.getEndImgUrls() != null && !videoInfo.getEndImgUrls().isEmpty() && !((String) videoInfo.getEndImgUrls().get(0)).isEmpty()) {
                    VideoAdHelper.this.loadImage(frameView, (String) videoInfo.getEndImgUrls().get(0));
                } else if (response.getImages() != null && !response.getImages().isEmpty() && !((String) response.getImages().get(0)).isEmpty()) {
                    VideoAdHelper.this.loadImage(frameView, (String) response.getImages().get(0));
                } else if (videoInfo.getCoverUrls() != null && !videoInfo.getCoverUrls().isEmpty() && !((String) videoInfo.getCoverUrls().get(0)).isEmpty()) {
                    VideoAdHelper.this.loadImage(frameView, (String) videoInfo.getCoverUrls().get(0));
                }
                videoView.suspend();
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Logger.logDebug("MobiusAd", "");
                // Stops progress ticks so no quartile fires after an error.
                if (VideoAdHelper.this.progressTask != null) {
                    ThreadHelper.getBackground().cancel(VideoAdHelper.this.progressTask);
                }
                listener.onError(1007, "");
                AdExposureTracker.getInstance().notifyVideoLoadedFail(response.getReqId(), response.getId());
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });
        videoView.start();
    }

    public final void showFrame(MediaMetadataRetriever metadataRetriever, ImageView frameView) {
        // getFrameAtTime takes microseconds, so the saved milliseconds are scaled: savedPosition
        // 4200 becomes 4200000.
        frameView.setImageBitmap(metadataRetriever.getFrameAtTime((long)this.savedPosition * 1000L, 3));
        frameView.setVisibility(View.VISIBLE);
    }

    public final void loadImage(final ImageView view, String imageUrl) {
        // Fetched with an empty User-Agent. Only an OK result is used; any other outcome leaves
        // the view unchanged.
        AsyncHttp.asyncImage(imageUrl, "", new ImageCallback() {
            @Override
            public void onResponse(final HttpResponse response) {
                if (HttpResponse.ResultCode.OK == response.getResultCode()) {
                    // container.post moves decoding and the view update onto the container's UI
                    // thread. A body that does not decode leaves the view as it was.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                byte[] body = response.getBody();
                                Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
                                if (bitmap != null) {
                                    view.setVisibility(View.VISIBLE);
                                    view.setImageBitmap(bitmap);
                                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                                }

                            } catch (Throwable error) {
                                Logger.logDebug("MobiusAd", "", error);
                            }
                        }
                    });
                }
            }
        });
    }

    public final void registerLifecycleCallbacks(VideoView videoView, ImageView frameView, MediaMetadataRetriever metadataRetriever) {
        if (contextRef.get() == null) {
            return;
        }
        final Application application = (Application) ((Context)contextRef.get()).getApplicationContext();
        // Registered on the Application, so these callbacks run for every activity in the app, not
        // only the one that holds the video.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (completed) {
                    application.unregisterActivityLifecycleCallbacks(this);
                } else {
                    // Seeks only when a position was saved and the player is somewhere else, then
                    // restarts playback and runs the progress task at once.
                    if (savedPosition > 0 && savedPosition != videoView.getCurrentPosition()) {
                        videoView.seekTo(savedPosition);
                    }
                    videoView.start();
                    if (progressTask != null) {
                        ThreadHelper.getBackground().runOnMainDelayed(progressTask, 0L);
                    }

                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    // The still frame uses the position the last progress tick stored;
                    // savedPosition is refreshed on the next line.
                    VideoAdHelper.this.showFrame(metadataRetriever, frameView);
                    savedPosition = videoView.getCurrentPosition();
                }
                // The task is cancelled even when the video was not playing, so no ticks run while
                // paused.
                if (progressTask != null) {
                    ThreadHelper.getBackground().cancel(progressTask);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Unregisters only when the destroyed activity is the one held by contextRef.
                if (activity == contextRef.get()) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

}
