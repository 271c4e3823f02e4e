package com.qq.e.ads.nativ;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the GDT (YLH) object handed to the app for a self-rendered ad: it wraps the SDK's
 * inner ad, as the module's parser expects.
 */
public class NativeUnifiedADDataAdapter implements NativeUnifiedADData {

    private final NativeUnifiedADData data;

    NativeUnifiedADDataAdapter(NativeUnifiedADData data) {
        this.data = data;
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getDesc() {
        return data.getDesc();
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public String getImgUrl() {
        return data.getImgUrl();
    }

    @Override
    public int getAppStatus() {
        return data.getAppStatus();
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return data.getExtraInfo();
    }

    @Override
    public int getECPM() {
        return data.getECPM();
    }

    @Override
    public void bindAdToView(ViewGroup container, List<View> clickViews) {
        data.bindAdToView(container, clickViews);
    }

    @Override
    public void setNativeAdEventListener(NativeADEventListener listener) {
        data.setNativeAdEventListener(listener);
    }

    @Override
    public void resume() {
        data.resume();
    }

    @Override
    public void destroy() {
        data.destroy();
    }
}
