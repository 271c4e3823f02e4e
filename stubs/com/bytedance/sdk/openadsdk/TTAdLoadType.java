package com.bytedance.sdk.openadsdk;

/** Stand-in for the GroMore/Pangle load type of a request. */
public enum TTAdLoadType {
    LOAD, PRELOAD, UNKNOWN
}
