package com.bytedance.sdk.openadsdk.mediation.custom;

/** Stand-in for GroMore's console settings of one custom-network code slot, handed to its adapter. */
public class MediationCustomServiceConfig {

    private final String adnNetworkName;
    private final String adnNetworkSlotId;

    public MediationCustomServiceConfig(String adnNetworkName, String adnNetworkSlotId) {
        this.adnNetworkName = adnNetworkName;
        this.adnNetworkSlotId = adnNetworkSlotId;
    }

    public String getAdnNetworkName() {
        return adnNetworkName;
    }

    public String getAdnNetworkSlotId() {
        return adnNetworkSlotId;
    }
}
