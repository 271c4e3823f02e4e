package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdPlaceholder;

/** Stand-in for a Baidu (BQT) self-rendered ad: registering views reports exposed on screen, clicked on a tap. */
public class NativeResponse {

    /** Exposure and click of a registered ad. */
    public interface AdInteractionListener {
        void onADExposed();

        void onAdClick();
    }

    private final Context context;
    private final String adPlaceId;

    NativeResponse(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public String getTitle() {
        return "百青藤广告 " + adPlaceId;
    }

    public String getDesc() {
        return "百青藤广告位 " + adPlaceId + " 的占位广告";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener listener) {
        AdPlaceholder.onShown(container, listener::onADExposed);
        List<View> views = new ArrayList<>(clickViews);
        views.addAll(creativeViews);
        for (View view : views) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
    }

    /** The "shake" creative of the ad, a placeholder of the given size (dp). */
    public View renderShakeView(int width, int height) {
        View view = AdPlaceholder.create(context, "摇一摇");
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (width * density), (int) (height * density)));
        return view;
    }
}
