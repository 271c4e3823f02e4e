package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for GroMore's base of a custom network's init adapter. GroMore creates the subclass by
 * the class name set in its console and calls initializeADN; what the adapter reports back is kept
 * in {@link #callbacks} for GroMore to read.
 */
public abstract class MediationCustomInitLoader {

    /** What the adapter reported to GroMore, in order. */
    public final List<String> callbacks = new ArrayList<>();

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> localExtra);

    public abstract String getNetworkSdkVersion();

    public final void callInitSuccess() {
        callbacks.add("initSuccess");
    }
}
