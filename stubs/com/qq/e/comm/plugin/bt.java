package com.qq.e.comm.plugin;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adstandin.AdPlaceholder;

/** Stand-in for the GDT (YLH) inner self-rendered ad: reads its record, reports exposure and clicks. */
public class bt implements NativeUnifiedADData {

    private final at ad;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeADEventListener listener;

    public bt(at ad) {
        this.ad = ad;
    }

    @Override
    public String getTitle() {
        return ad.json.optString("title");
    }

    @Override
    public String getDesc() {
        return ad.json.optString("desc");
    }

    /**
     * Both image getters give an empty string in this stub, unlike the GDT SDK, which returns the
     * URLs of the ad's icon and main image.
     */
    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImgUrl() {
        return "";
    }

    @Override
    public int getAppStatus() {
        return 0;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public int getECPM() {
        return ad.json.optInt("ecpm");
    }

    @Override
    public void bindAdToView(ViewGroup container, List<View> clickViews) {
        AdPlaceholder.onShown(container, () -> {
            if (listener != null) {
                listener.onADExposed();
            }
        });
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onADClicked();
                }
            });
        }
    }

    @Override
    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
