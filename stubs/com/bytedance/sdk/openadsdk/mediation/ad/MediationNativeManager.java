package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Stand-in for GroMore's mediation info of a feed ad: ready until destroyed, express when asked for
 * with an express size. The stand-in runs no bidding, so it reports no eCPM.
 */
public class MediationNativeManager {

    private final boolean express;
    private boolean destroyed;

    public MediationNativeManager(boolean express) {
        this.express = express;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public boolean isExpress() {
        return express;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return null;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }
}
