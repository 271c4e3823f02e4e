package com.vallaria.ad.core.scene;

import com.vallaria.ad.core.scene.base.CommonInteractionListener;

/**
 * Interactions of a rendered native ad.
 */
public interface NativeInteractionListener extends CommonInteractionListener {
}
