package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adstandin.AdLandingPage;
import adstandin.AdPlaceholder;

/**
 * Stand-in for a GroMore/Pangle feed ad. Self-rendered: registering views reports shown when the
 * container is on screen and clicked on a tap. Express: render reports success at once, and the
 * placeholder ad view reports shown when attached and clicked when tapped. A tap opens the ad's
 * landing page (AdLandingPage).
 */
public class TTFeedAd {

    /** Video events of a video feed ad (the stand-in plays no video). */
    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    /** Show and click of a self-rendered feed ad. */
    public interface AdInteractionListener {
        void onAdClicked(View view, TTFeedAd ad);

        void onAdShow(TTFeedAd ad);
    }

    private final AdSlot adSlot;
    private final MediationNativeManager mediationManager;
    private final View adView;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private final DownloadStatusController downloadStatusController = new DownloadStatusController();
    private MediationExpressRenderListener expressRenderListener;

    TTFeedAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        this.mediationManager = new MediationNativeManager(adSlot.isExpressAd());
        this.adView = AdPlaceholder.viewAd(context, getTitle(), () -> {
            if (expressRenderListener != null) {
                expressRenderListener.onAdShow();
            }
        }, () -> {
            if (expressRenderListener != null) {
                expressRenderListener.onAdClick();
            }
            AdLandingPage.open(context, adSlot.getCodeId());
        });
    }

    public String getTitle() {
        return "GroMore广告 " + adSlot.getCodeId();
    }

    public String getDescription() {
        return "GroMore广告位 " + adSlot.getCodeId() + " 的占位广告";
    }

    public TTImage getIcon() {
        return new TTImage();
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    /** 3: opens a landing page. */
    public int getInteractionType() {
        return 3;
    }

    /** 3: one large picture. */
    public int getImageMode() {
        return 3;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public ComplianceInfo getComplianceInfo() {
        return new ComplianceInfo();
    }

    public View getAdView() {
        return adView;
    }

    public DownloadStatusController getDownloadStatusController() {
        return downloadStatusController;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setVideoAdListener(VideoAdListener listener) {
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.expressRenderListener = listener;
    }

    /** Renders the express placeholder at once; a self-rendered ad has nothing to render. */
    public void render() {
        if (expressRenderListener == null) {
            return;
        }
        if (mediationManager.isExpress()) {
            expressRenderListener.onRenderSuccess(adView, 0f, 0f, true);
        } else {
            expressRenderListener.onRenderFail(adView, "not an express ad", 4001);
        }
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener listener) {
        AdPlaceholder.onShown(container, () -> listener.onAdShow(this));
        List<View> views = new ArrayList<>(clickViews);
        views.addAll(creativeViews);
        for (View view : views) {
            view.setOnClickListener(v -> {
                listener.onAdClicked(v, this);
                AdLandingPage.open(v.getContext(), adSlot.getCodeId());
            });
        }
    }

    public void destroy() {
        mediationManager.destroy();
    }
}
