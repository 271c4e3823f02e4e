package com.bytedance.sdk.openadsdk.mediation.custom;

import java.util.Map;

/** Stand-in for GroMore's reward of a custom-network reward video. */
public interface MediationRewardItem {
    boolean rewardVerify();

    float getAmount();

    String getRewardName();

    Map<String, Object> getCustomData();
}
