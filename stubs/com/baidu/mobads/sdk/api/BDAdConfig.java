package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Stand-in for the Baidu (BQT) SDK init: it needs a context and an app sid, and keeps nothing else. */
public class BDAdConfig {

    private BDAdConfig() {
    }

    public void init() {
    }

    /** Builder for {@link BDAdConfig}. */
    public static class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        /** Throws when there is no context or no app sid, as the SDK refuses to start then. */
        public BDAdConfig build(Context context) {
            if (context == null || appsid == null || appsid.isEmpty()) {
                throw new IllegalArgumentException("Baidu SDK needs a context and an app sid");
            }
            return new BDAdConfig();
        }
    }
}
