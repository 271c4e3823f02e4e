package com.bytedance.sdk.openadsdk;

/** Stand-in for the GroMore/Pangle app-download compliance data; the stand-in's ads download nothing. */
public class ComplianceInfo {

    public String getAppName() {
        return null;
    }

    public String getDeveloperName() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getPrivacyUrl() {
        return null;
    }

    public String getPermissionUrl() {
        return null;
    }

    public String getFunctionDescUrl() {
        return null;
    }
}
