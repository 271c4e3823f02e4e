package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for GroMore's price of a filled ad: eCPM in fen as text, and the network that filled it. */
public class MediationAdEcpmInfo {

    private final String ecpm;
    private final String sdkName;

    public MediationAdEcpmInfo(String ecpm, String sdkName) {
        this.ecpm = ecpm;
        this.sdkName = sdkName;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSdkName() {
        return sdkName;
    }
}
