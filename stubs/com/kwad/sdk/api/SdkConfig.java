package com.kwad.sdk.api;

/** Stand-in for the Kuaishou init config: the app id and the init callback are read back. */
public class SdkConfig {

    final String appId;
    final KsInitCallback initCallback;

    private SdkConfig(String appId, KsInitCallback initCallback) {
        this.appId = appId;
        this.initCallback = initCallback;
    }

    /** Builder for {@link SdkConfig}; the other settings tune the network's own behaviour. */
    public static class Builder {
        private String appId;
        private KsInitCallback initCallback;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder canReadNearbyWifiList(boolean canRead) {
            return this;
        }

        public Builder customController(KsCustomController controller) {
            return this;
        }

        public Builder setInitCallback(KsInitCallback callback) {
            this.initCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(appId, initCallback);
        }
    }
}
