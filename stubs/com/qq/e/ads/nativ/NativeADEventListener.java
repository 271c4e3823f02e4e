package com.qq.e.ads.nativ;

/** Stand-in for the GDT (YLH) events of a bound self-rendered ad. */
public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADStatusChanged();
}
