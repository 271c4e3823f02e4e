package com.miui.zeus.mimo.sdk;

import android.content.Context;

/** Stand-in for the Xiaomi Mimo SDK entry (not served here): init succeeds when given a context. */
public final class MimoSdk {

    /** Result of {@link #init}. */
    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    private MimoSdk() {
    }

    public static void init(Context context, MimoCustomController controller, InitCallback callback) {
        if (context == null) {
            callback.fail(-1, "init needs a context");
        } else {
            callback.success();
        }
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
    }

    public static void setDebugOn(boolean debug) {
    }
}
