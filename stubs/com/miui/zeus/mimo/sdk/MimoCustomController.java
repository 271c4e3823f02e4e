package com.miui.zeus.mimo.sdk;

/** Stand-in for the Mimo privacy controller: what the app lets the SDK read. */
public abstract class MimoCustomController {

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseWifiState();

    public abstract boolean alist();

    public abstract MimoLocation getMimoLocation();
}
