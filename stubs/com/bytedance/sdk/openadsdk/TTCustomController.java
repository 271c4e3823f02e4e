package com.bytedance.sdk.openadsdk;

/** Stand-in for the GroMore/Pangle privacy controller: what the app lets the SDK read. */
public abstract class TTCustomController {

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }
}
