package com.vallaria.ad.core.scene.base;

import android.view.ViewGroup;

/**
 * A native ad, rendered into a container of the caller's.
 */
public interface AdNative {
    void render(ViewGroup container);
}
