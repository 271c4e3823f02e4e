package com.bytedance.sdk.openadsdk.mediation;

/** Stand-in for GroMore's mediation constants used by custom adapters. */
public final class MediationConstant {

    private MediationConstant() {
    }

    /** Whether a custom adapter's ad can be shown now. */
    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY
    }
}
