package com.welvovio.sdk.api.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.welvovio.sdk.base.PlaceholderBase;

import java.util.List;

/**
 * A native ad: its content for the caller to lay out, and the binding of the caller's views.
 */
public interface MobiusAdNativeData {
    void bindView(Context context, ViewGroup adContainer, MobiusAdNativeListener listener);

    void bindMediaView(MobiusAdNativeMediaView container, PlaceholderBase placeholder, MobiusAdNativeMediaListener listener);

    String getDesc();

    List getImages();

    int getRenderStyle();

    String getSource();

    String getTitle();

    List getVideos();

    void setVideoMute(boolean mute);
}
