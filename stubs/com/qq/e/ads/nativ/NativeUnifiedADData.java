package com.qq.e.ads.nativ;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/** Stand-in for a GDT (YLH) self-rendered ad. */
public interface NativeUnifiedADData {

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    /** 1: installed, 8: downloaded; 0 for an ad that downloads nothing. */
    int getAppStatus();

    Map<String, Object> getExtraInfo();

    int getECPM();

    /** Reports exposed when the container is on screen and clicked when a click view is tapped. */
    void bindAdToView(ViewGroup container, List<View> clickViews);

    void setNativeAdEventListener(NativeADEventListener listener);

    void resume();

    void destroy();
}
