/*
 * Abstract ad view that checks an ad response, renders its creative into a host container, and
 * reports exposure and clicks. init checks the context and container, creates an inner
 * RelativeLayout only for ads that are neither native nor banner, stores the response and calls
 * renderAd. Native and banner ads load no creative here: they only watch scroll and layout events
 * for exposure and bind the click. Other ads load the first video or the first image. Once that is
 * shown, exposure is checked and the subclass's custom view, the click binding and the logo are
 * added. Exposure is reported at most once per instance, and clicks are acted on only after it.
 */
package com.welvovio.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvovio.ad.cache.AdCache;
import com.welvovio.ad.common.DisplayUtil;
import com.welvovio.ad.click.AdClickHandler;
import com.welvovio.ad.dispatch.AdExposureTracker;
import com.welvovio.ad.dispatch.ThreadHelper;
import com.welvovio.ad.http.AsyncHttp;
import com.welvovio.ad.http.HttpResponse;
import com.welvovio.ad.response.VideoInfo;
import com.welvovio.ad.tracking.AdItem;
import com.welvovio.ad.tracking.ClickMetrics;
import com.welvovio.ad.video.VideoAdHelper;
import com.welvovio.listener.AdEventListener;
import com.welvovio.sdk.api.R;
import com.welvovio.sdk.api.ad.MobiusAdResponse;
import com.welvovio.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 广告View基类
 */
public abstract class AdViewBase {
    //广告是否暴露
    private boolean mIsAdExposure;
    /**
     * Holds the rendered creative, the custom views and the logo; init creates it only for
     * non-native, non-banner ads, so it stays null for the other two kinds.
     */
    protected RelativeLayout innerContainer;
    /**
     * Host container from the caller; its tree observer drives the exposure checks, and it
     * receives the touch and click listeners.
     */
    public ViewGroup outerContainer;

    /**
     * A weak reference, so the ad does not keep the host Context alive; getContext can therefore
     * return null.
     */
    private WeakReference<Context> mContext;
    private AdEventListener mMobiusAdBaseListener;
    /**
     * Public and replaceable through setMobiusAdResponse, which is why renderAd checks it for null
     * before use.
     */
    public MobiusAdResponse mMobiusAdResponse;
    /**
     * Either flag makes init skip creating innerContainer and makes renderAd skip loading the
     * creative.
     */
    private boolean mIsAdNative = false;
    private boolean mIsAdBanner = false;

    /**
     * Native constructor: it stores only the response, so context, container and listener stay
     * null until MobiusAdNativeView runs.
     */
    public AdViewBase(boolean mIsAdNative, MobiusAdResponse mMobiusAdResponse) {
        this.mIsAdNative = mIsAdNative;
        this.mMobiusAdResponse = mMobiusAdResponse;
    }

    public AdViewBase(Context context, ViewGroup container, AdEventListener listener) {
        this.mContext = new WeakReference<Context>(context);
        this.outerContainer = container;
        this.mMobiusAdBaseListener = listener;
    }
    public AdViewBase(Context context, ViewGroup container, AdEventListener listener, boolean mIsAdBanner) {
        this.mContext = new WeakReference<Context>(context);
        this.outerContainer = container;
        this.mMobiusAdBaseListener = listener;
        this.mIsAdBanner = mIsAdBanner;
    }
    /**
     * Late setup for ads built from the response alone; it must run before init, because init
     * returns early when there is no context.
     */
    public void MobiusAdNativeView(Context context, ViewGroup container,boolean mIsAdNative, AdEventListener listener) {
        this.mContext = new WeakReference<Context>(context);
        this.outerContainer = container;
        this.mMobiusAdBaseListener = listener;
        this.mIsAdNative = mIsAdNative;
    }

    /**
     * 监听滑动
     */
    private final ViewTreeObserver.OnScrollChangedListener mTreeScrollListener = () -> checkExposure();

    /**
     * 监听view加载
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mTreeGlobalLayoutListener = () -> checkExposure();

    /**
     * 加载图片
     *
     * @param url
     */
    public final void loadImage(String url) {
        // A non-OK result reports 1003 and stops; otherwise the view work is posted to the
        // container, because views must be changed on their UI thread.
        AsyncHttp.asyncImage(url, "", response -> {
            if (HttpResponse.ResultCode.OK != response.getResultCode()) {
                Logger.logDebug("MobiusAd", "请求图片错误");
                onError(1003, "广告资源图片加载失败");
                return;
            }
            // Order matters: the image goes in first, then the exposure check, the custom view,
            // the click binding and finally the logo, so the logo sits above the other children.
            outerContainer.post(() -> {
                showImage(response);
                checkExposure();
                addCustomView();
                bindClick();
                addLogo();
            });
        });
    }

    /**
     * 添加Logo
     */
    public final void addLogo(){
        // The logo is placed 50dp wide in the bottom-end corner with 8dp margins and keeps its
        // wrapped height; it needs innerContainer, so only full-frame ads reach it.
        ImageView logo = new ImageView(getContext());
        logo.setImageResource(R.drawable.mobius_ad_logo);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DisplayUtil.dpToPx(getContext(),50);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.rightMargin = DisplayUtil.dpToPx(getContext(),8);
        layoutParams.bottomMargin = DisplayUtil.dpToPx(getContext(),8);
        innerContainer.addView(logo,layoutParams);
    }

    /**
     * 加载广告
     */
    public final void renderAd() {
        // Any exception is only logged, so the listener gets no error callback for it.
        try {
            //1 参数校验
            //容器不存在时 返回错误回调
            if (outerContainer == null) {
                onError(1001, "广告视图不存在");
                return;
            }
            //广告信息不存在 返回错误回调
            if (mMobiusAdResponse == null) {
                onError(1005, "广告内容不存在");
                return;
            }
            // Native and banner ads draw their own content, so only exposure tracking and the
            // click are set up; the next scroll or layout pass calls checkExposure.
            if (mIsAdNative||mIsAdBanner){
                outerContainer.getViewTreeObserver().addOnScrollChangedListener(mTreeScrollListener);
                outerContainer.getViewTreeObserver().addOnGlobalLayoutListener(mTreeGlobalLayoutListener);
                bindClick();
                return;
            }
            //2 广告资源处理
            //加载视频
            if (mMobiusAdResponse.getCreativeType()==4) {
                List<VideoInfo> videos = mMobiusAdResponse.getVideos();
                // 广告资源内容不存在 返回错误回调
                if (videos == null || videos.isEmpty() || videos.get(0) == null) {
                    onError(1002, "广告资源错误");
                    return;
                }
                //添加播放控制器
                VideoAdHelper videoAdHelper = new VideoAdHelper(mContext.get(), innerContainer, mMobiusAdResponse);
                videoAdHelper.playVideo(videos.get(0), new VideoAdHelper.VideoAdListener() {
                    @Override
                    public void onFirstFrame() {
                        checkExposure();
                        addCustomView();
                        bindClick();
                        addLogo();
                    }

                    @Override
                    public void onError(int code, String error) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            } else {//加载图片
                List<String> imgUrls = mMobiusAdResponse.getImages();
                // Only the first URL is used; a null list, an empty list or an empty first URL all
                // report 1002.
                if (imgUrls == null || imgUrls.isEmpty() || TextUtils.isEmpty(imgUrls.get(0))) {
                    onError(1002, "广告资源错误");
                    return;
                }
                loadImage(imgUrls.get(0));
            }
        } catch (Exception e) {
            Logger.logError("MobiusAd", "exception = " + e);
        }
    }

    /**
     * 处理点击
     */
    public final void handleClick() {
        //判断广告是否是暴露曝光状态
        if (!mIsAdExposure) {
            // A click that arrives before exposure is ignored, with no tracking and no listener
            // call.
            return;
        }
        // Tracking runs on the calling thread; only the listener callback is moved to the main
        // thread.
        trackClick();
        if (mMobiusAdBaseListener != null) {
            ThreadHelper.getBackground().runOnMain(()->mMobiusAdBaseListener.onAdClicked());
        }
    }


    /**
     * 检测曝光
     */
    public final void checkExposure() {
        // isVisible returns false for a null container, so nothing is counted without one; the
        // flag limits the report to the first visible check.
        if (isVisible(outerContainer) && !mIsAdExposure) {
            // Setting the flag also opens the gate in handleClick.
            mIsAdExposure = true;
            trackExposure();
            if (mMobiusAdBaseListener != null) {
                ThreadHelper.getBackground().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        mMobiusAdBaseListener.onAdExposure();
                    }
                });
            }
            // Once exposure is recorded, the scroll and layout listeners added by renderAd have no
            // further use, so they are removed.
            if (outerContainer != null) {
                outerContainer.getViewTreeObserver().removeOnScrollChangedListener(mTreeScrollListener);
                outerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(mTreeGlobalLayoutListener);
            }
        }
    }

    /**
     * 跟踪点击
     */
    public final void trackClick() {
        // Skipped when no response is set; the report is keyed by request id and ad id.
        if (mMobiusAdResponse != null) {
            AdExposureTracker.getInstance().trackClick(getContext(), mMobiusAdResponse.getReqId(), mMobiusAdResponse.getId());
        }
    }

    /**
     * Returns null when no context was supplied or when the weak reference has been cleared.
     */
    public Context getContext() {
        if (mContext != null) {
            return mContext.get();
        }
        return null;
    }

    /**
     * 跟踪曝光
     */
    public final void trackExposure() {
        if (mMobiusAdResponse != null) {
            AdExposureTracker.getInstance().trackExposure(getContext(), mMobiusAdResponse.getReqId(), mMobiusAdResponse.getId());
        }
    }

    /**
     * Returns with no error callback when the context is missing or collected; a missing container
     * reports 1001. The given response replaces the stored one before rendering.
     */
    public void init(MobiusAdResponse adResponse) {
        //1 初始化参数
        if (mContext == null || mContext.get() == null) {
            return;
        }
        if (outerContainer == null) {
            onError(1001, "广告视图不存在");
            return;
        }
        //2 初始化广告内容容器
        if (!mIsAdNative&&!mIsAdBanner) {
            innerContainer = new RelativeLayout(mContext.get());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            outerContainer.addView(innerContainer, layoutParams);
        }
        //3 加载广告
        setMobiusAdResponse(adResponse);
        renderAd();
    }

    /**
     * 错误
     *
     * @param errCode
     * @param errMsg
     */
    public void onError(int errCode, String errMsg) {
        // Errors are dropped when there is no listener; otherwise they are delivered on the main
        // thread with the given code and message.
        if (mMobiusAdBaseListener != null) {
            ThreadHelper.getBackground().runOnMain(new Runnable() {
                @Override
                public void run() {
                    mMobiusAdBaseListener.onAdError(errCode, errMsg);
                }
            });
        }
    }

    /**
     * 添加自定义的View
     */
    public abstract void addCustomView();

    /**
     * 添加视图
     *
     * @param container
     */
    public void setAdContainer(ViewGroup container) {
        this.outerContainer = container;
    }

    public void setMobiusAdResponse(MobiusAdResponse adResponse) {
        this.mMobiusAdResponse = adResponse;
    }

    /**
     * 展示图片
     *
     * @param response 广告资源
     */
    public final void showImage(HttpResponse response) {
        try {
            // A null body throws here, and the catch block reports it as 1003, the same code as a
            // failed request.
            byte[] data = response.getBody();
            Bitmap img = BitmapFactory.decodeByteArray(data, 0, data.length);
            ImageView imageView = new ImageView(getContext());
            imageView.setImageBitmap(img);
            // FIT_XY stretches the bitmap over the whole container and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            innerContainer.addView(imageView, layoutParams);
        } catch (Throwable t) {
            Logger.logDebug("MobiusAd", "加载图片错误", t);
            onError(1003, "广告资源图片加载失败");
        }
    }

    /**
     * 绑定点击事件
     */
    public final void bindClick() {
        if (outerContainer != null) {
            // A fresh ClickMetrics becomes the touch listener only when the ad item is cached, so
            // it is linked to that item; the click listener is set either way.
            ClickMetrics metrics = new ClickMetrics();
            // Expects a non-null response; renderAd checks for one before every path that reaches
            // this point.
            AdItem adItem = AdCache.getInstance().getAdItem(mMobiusAdResponse.getReqId(), mMobiusAdResponse.getId());
            if (adItem != null) {
                adItem.setClickMetrics(metrics);
                outerContainer.setOnTouchListener(metrics);
            }
            // handleClick runs first and does nothing before exposure; the click handler is then
            // called with the response either way.
            outerContainer.setOnClickListener(v -> {
                handleClick();
                AdClickHandler.getInstance().onClick(getContext(), mMobiusAdResponse);
            });
        }
    }

    /**
     * 根据View当前是否显示给用户，返回 true 表示显示给用户，否则是 false
     *
     * @param view 检测的View
     * @return true 表示显示给用户，否则是 false
     */
    public final boolean isVisible(View view) {
        if (view == null) {
            return false;
        }
        Rect rect = new Rect();
        // The rect is the clipped on-screen part. Example: a 1080×600 view showing 1080×320 counts
        // as visible (320 ≥ 300), while 1000×600 does not, because the full width must show.
        boolean isVisible = view.getGlobalVisibleRect(rect);     //检测View是否在用户当前可视区域中
        //宽度完整显示且高度至少一半显示在用户视觉范围内则视为用户可视
        return isVisible && rect.width() >= view.getMeasuredWidth() && rect.height() >= view.getMeasuredHeight() / 2;
    }


}
