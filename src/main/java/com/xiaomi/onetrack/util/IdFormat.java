package com.xiaomi.onetrack.util;

import android.text.TextUtils;

/**
 * Tells whether an id is still in the clear, so that it is hashed before it is sent.
 */
public final class IdFormat {
    public static boolean needsHash(String id) {
        return !TextUtils.isEmpty(id) && !id.matches("[0-9a-f]{64}");
    }
}
