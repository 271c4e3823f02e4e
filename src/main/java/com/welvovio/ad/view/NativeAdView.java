/*
 * Native ad that exposes the response's fields to the host app and, on request, plays its first
 * video in a media view. bindView and bindMediaView each run once per instance. bindView passes
 * context, container and listener to the base class and starts exposure and click tracking.
 * bindMediaView shows the cover, builds a VideoView and reports load, start, completion and error.
 * playPosition is shared by the scroll listener, which pauses or resumes as the container's
 * visibility changes, and by the host Activity's lifecycle callbacks. On completion the video is
 * replaced by the end image, else the main image, else the cover.
 */
package com.welvovio.ad.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.welvovio.sdk.base.PlaceholderBase;
import com.welvovio.ad.dispatch.AdExposureTracker;
import com.welvovio.ad.dispatch.ThreadHelper;
import com.welvovio.ad.http.AsyncHttp;
import com.welvovio.ad.http.HttpResponse;
import com.welvovio.ad.http.ImageCallback;
import com.welvovio.ad.response.VideoInfo;
import com.welvovio.sdk.api.ad.MobiusAdNativeData;
import com.welvovio.sdk.api.ad.MobiusAdNativeListener;
import com.welvovio.sdk.api.ad.MobiusAdNativeMediaListener;
import com.welvovio.sdk.api.ad.MobiusAdNativeMediaView;
import com.welvovio.sdk.api.ad.MobiusAdResponse;
import com.welvovio.util.Logger;

import java.util.List;

/**
 * 原生广告View
 */
public class NativeAdView extends AdViewBase implements MobiusAdNativeData {

    /**
     * Uses the native constructor, so there is no context or container until bindView.
     */
    public NativeAdView(MobiusAdResponse mobiusAdResponse) {
        super(true, mobiusAdResponse);
    }

    @Override
    public void addCustomView() {
    }

    /**
     * Guards bindView so that repeated calls neither register listeners again nor rerun init.
     */
    public boolean viewBound = false;

    @Override
    public void bindView(Context context, ViewGroup adContainer, MobiusAdNativeListener mAdInteractionListener) {
        if (viewBound) {
            return;
        } else {
            viewBound = true;
        }
        // Must come before init, which needs the context and container set here; with the native
        // flag, init skips innerContainer and renderAd only sets up exposure and click.
        MobiusAdNativeView(context, adContainer, true, mAdInteractionListener);
        init(mMobiusAdResponse);
    }

    /**
     * Guards bindMediaView the same way, so the video player is built at most once.
     */
    public boolean mediaBound = false;
    /**
     * Last paused position in milliseconds; the scroll and lifecycle handlers write it on pause
     * and seek to it before resuming.
     */
    public int playPosition = 0;

    @Override
    public void bindMediaView(MobiusAdNativeMediaView container, PlaceholderBase placeholder, MobiusAdNativeMediaListener listener) {
        if (mediaBound) {
            return;
        } else {
            mediaBound = true;
        }

        // Only the first video is used; a null or empty list reports 1005 to the media listener.
        List<VideoInfo> videos = mMobiusAdResponse.getVideos();
        if (videos == null || videos.isEmpty()) {
            listener.onVideoError(1005, "广告内容不存在");
            return;
        }
        VideoInfo videoInfo = videos.get(0);
        // The cover replaces the container's children first, and attachVideo then adds the video
        // layout above it.
        if (videoInfo.getCoverUrls() != null && !videoInfo.getCoverUrls().isEmpty()) {
            showImageAd(videoInfo.getCoverUrls().get(0), container);
        }

        // 1 获取视频信息
        String videoUrl = videos.get(0).getVideoUrl();
        // Checked after the cover, so a video without a URL still leaves its cover on screen.
        if (videoUrl == null) {
            listener.onVideoError(1005, "广告内容不存在");
            return;
        }
        // 2 初始化和配置视频播放器
        VideoView videoView = new VideoView(getContext());
        LinearLayout layout = new LinearLayout(getContext());
        attachVideo(container, videoView, layout);

        // Registered before playback, so the Activity's pause and resume control this VideoView.
        registerLifecycle(videoView);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.requestFocus();
        //视频加载完毕，开始播放视频
        videoView.setOnPreparedListener(mp -> {
            layout.setVisibility(View.VISIBLE);
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            //开始播放视频回调接口
            listener.onVideoResume();
            AdExposureTracker.getInstance().notifyVideoLoadedSuccess(mMobiusAdResponse.getReqId(), mMobiusAdResponse.getId());
            AdExposureTracker.getInstance().notifyVideoPlayStart(mMobiusAdResponse.getReqId(), mMobiusAdResponse.getId());
        });

        // Does nothing until the duration is known. When isFullyVisible returns true, a playing
        // video past position 0 is paused and its position saved; otherwise a stopped video seeks
        // back to the saved position when needed and starts again.
        ViewTreeObserver.OnScrollChangedListener scrollChangedListener = () -> {
            if (videoView.getDuration() > 0) {
                if (isFullyVisible(container)) {
                    if (videoView.isPlaying() && videoView.getCurrentPosition() > 0) {
                        videoView.pause();
                        playPosition = videoView.getCurrentPosition();
                    }
                } else {
                    if (!videoView.isPlaying()) {
                        if (playPosition != videoView.getCurrentPosition()) {
                            videoView.seekTo(playPosition);
                        }
                        videoView.start();
                    }
                }
            }
        };

        //视频播放完成回调接口
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The scroll listener is removed first, so later scrolling cannot restart the
                // finished video.
                container.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
                listener.onVideoCompleted();
                AdExposureTracker.getInstance().notifyVideoPlayCompleted(mMobiusAdResponse.getReqId(), mMobiusAdResponse.getId());
                // 停止播放并释放资源
                videoView.stopPlayback();
                // 设置播放完成后的回调为null
                videoView.setOnCompletionListener(null);
                videoView.setOnPreparedListener(null);

                // 展示视频结束后的图片
                if (videoInfo.getEndImgUrls() != null && !videoInfo.getEndImgUrls().isEmpty() && !videoInfo.getEndImgUrls().get(0).isEmpty()) {
                    // The end image is preferred, then the ad's first image, then the cover, and
                    // each must be non-empty; showImageAd removes every child of the container,
                    // including the video layout.
                    showImageAd(videoInfo.getEndImgUrls().get(0), container);
                } else if (mMobiusAdResponse.getImages() != null && !mMobiusAdResponse.getImages().isEmpty() && !mMobiusAdResponse.getImages().get(0).isEmpty()) {
                    showImageAd(mMobiusAdResponse.getImages().get(0), container);
                } else if (videoInfo.getCoverUrls() != null && !videoInfo.getCoverUrls().isEmpty() && !videoInfo.getCoverUrls().get(0).isEmpty()) {
                    showImageAd(videoInfo.getCoverUrls().get(0), container);
                }
                videoView.suspend();
            }
        });
        // 处理视频播放错误事件
        videoView.setOnErrorListener((mp, what, extra) -> {
            // Reports the load failure to the tracker and code 1007 to the media listener.
            Logger.logDebug("MobiusAd", "视频播放失败");
            AdExposureTracker.getInstance().notifyVideoLoadedFail(mMobiusAdResponse.getReqId(), mMobiusAdResponse.getId());
            listener.onVideoError(1007, "视频资源加载失败");
            //视频加载错误
            return false;
        });
        // start is called before preparation; VideoView begins playback once it is prepared.
        layout.setVisibility(View.INVISIBLE);
        videoView.start();


        // Added last, after every player listener is in place.
        container.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    /**
     * Returns true when the view is off screen, when less than a third of its height shows, or
     * when it has no measured height; otherwise it is true only when the visible rect sits at the
     * global origin and covers the full measured size. Example: with height 900, 250 visible
     * pixels give true (250 < 300).
     */
    public boolean isFullyVisible(View view) {
        Rect bounds = new Rect();
        if (!view.getGlobalVisibleRect(bounds) || bounds.height() < view.getMeasuredHeight() / 3 || view.getMeasuredHeight() <= 0) {
            return true;
        }
        return bounds.top == 0 && bounds.left == 0 && bounds.bottom == view.getMeasuredHeight() && bounds.right == view.getMeasuredWidth();
    }

    /**
     * These accessors read directly from the response passed to the constructor.
     */
    @Override
    public String getDesc() {
        return mMobiusAdResponse.getDesc();
    }

    @Override
    public List getImages() {
        return mMobiusAdResponse.getImages();
    }

    @Override
    public int getRenderStyle() {
        return mMobiusAdResponse.getRenderStyle();
    }

    @Override
    public String getSource() {
        return mMobiusAdResponse.getSource();
    }

    @Override
    public String getTitle() {
        return mMobiusAdResponse.getTitle();
    }


    @Override
    public List getVideos() {
        return mMobiusAdResponse.getVideos();
    }

    @Override
    public void setVideoMute(boolean mute) {
    }

    // 注册原生页面的生命周期管理方法
    public final void registerLifecycle(VideoView videoView) {
        // Needs an Activity reachable from the context; without one, no lifecycle handling is
        // registered.
        if (getContext() == null) return;
        final Activity host = findActivity(getContext());
        if (host == null) return;
        // The callbacks are registered on the Application, so events from every Activity arrive;
        // each handler filters for the host Activity.
        host.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity != host) return;
                // Seeks only when the saved position differs from the current one, then starts
                // playback.
                if (playPosition != videoView.getCurrentPosition()) {
                    videoView.seekTo(playPosition);
                }
                videoView.start();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity != host) return;
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playPosition = videoView.getCurrentPosition();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity != host) return;
                // Clears the bound ad container and unregisters, so the Application stops holding
                // this callback and the VideoView it refers to.
                outerContainer.removeAllViews();
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until it finds an Activity; it returns null for any chain
        // that ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 把视频控件添加到布局中
     *
     * @param container 容器
     * @param videoView 视频控件
     * @param layout    视频布局
     */
    public final void attachVideo(MobiusAdNativeMediaView container, VideoView videoView, LinearLayout layout) {
        // The wrapper is full width and wraps the video's height; the VideoView goes inside it,
        // and the wrapper goes into the container.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layout.setOrientation(LinearLayout.VERTICAL);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);
        layout.addView(videoView);
        container.addView(layout);
    }

    /**
     * 展示图片广告
     *
     * @param imageUrl  图片广告URL
     * @param container 容器
     */
    public final void showImageAd(String imageUrl, ViewGroup container) {
        // The download starts before the view is added, and the bitmap arrives later on the main
        // thread, so the image is blank until then. Removing all children first leaves this image
        // as the only child.
        ImageView imageView = new ImageView(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadImage(imageUrl, imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.removeAllViews();
        container.addView(imageView, params);
    }

    /**
     * 加载图片
     *
     * @param imgUrl    图片地址
     * @param imageView 显示图片的控件
     */
    public final void loadImage(String imgUrl, ImageView imageView) {
        AsyncHttp.asyncImage(imgUrl, "", new ImageCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                // Non-OK responses are ignored, leaving the ImageView empty.
                if (HttpResponse.ResultCode.OK == response.getResultCode()) {
                    try {
                        // Decoding and setting the bitmap run on the main thread, where the view
                        // may be changed.
                        ThreadHelper.getBackground().runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                byte[] data = response.getBody();
                                Bitmap img = BitmapFactory.decodeByteArray(data, 0, data.length);
                                imageView.setImageBitmap(img);

                            }
                        });
                    } catch (Throwable t) {
                        Logger.logDebug("MobiusAd", "加载图片错误", t);
                    }
                }
            }
        });
    }
}
