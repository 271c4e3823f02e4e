package com.welvovio.sdk.api.ad;

import com.welvovio.listener.AdEventListener;

/**
 * Hears a native ad's exposure, clicks and errors.
 */
public interface MobiusAdNativeListener extends AdEventListener {
}
