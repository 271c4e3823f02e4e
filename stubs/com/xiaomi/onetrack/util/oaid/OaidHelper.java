package com.xiaomi.onetrack.util.oaid;

import android.content.Context;

/**
 * Stand-in for the device's OAID (open advertising id) service, which phones' makers provide and
 * this host lacks: there is no OAID, so the id is empty.
 */
public final class OaidHelper {
    private static final OaidHelper INSTANCE = new OaidHelper();

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    public String getOaid(Context context) {
        return "";
    }
}
