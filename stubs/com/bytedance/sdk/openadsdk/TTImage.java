package com.bytedance.sdk.openadsdk;

/** Stand-in for a GroMore/Pangle ad image: the stand-in's ads carry no image address. */
public class TTImage {

    public String getImageUrl() {
        return "";
    }
}
