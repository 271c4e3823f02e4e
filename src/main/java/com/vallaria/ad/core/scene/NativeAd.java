/*
 * Native scene ad joining AdNative, o0OOO0o and CommonAd bound to NativeInteractionListener;
 * destroy, pause and resume are each declared by some supertype, as @Override requires.
 */
package com.vallaria.ad.core.scene;

import com.vallaria.ad.core.scene.base.AdNative;
import com.vallaria.ad.core.scene.base.CommonAd;
import com.vallaria.ad.o0OOO0o;

public interface NativeAd extends AdNative, CommonAd<NativeInteractionListener>, o0OOO0o {
    @Override
    void destroy();

    @Override
    void pause();

    @Override
    void resume();
}
