package com.bytedance.sdk.openadsdk.mediation.custom;

/** Stand-in for GroMore's console settings of a custom network, handed to its init adapter. */
public class MediationCustomInitConfig {
}
