package com.wj.mobads.manager;

import com.wj.mobads.manager.model.LogLevel;

/**
 * Example caller of the wj ads manager: turns its debug log on and prints the library's version.
 * Run after mvn test-compile: java -cp target/classes:target/test-classes com.wj.mobads.manager.AdsExample
 */
public final class AdsExample {
    public static void main(String[] args) {
        Ads.setDebug(true, LogLevel.DETAIL);
        AdsManger manager = AdsManger.getInstance();
        System.out.println("wj mobads " + Ads.getVersion() + ": debug " + manager.debug + ", log " + manager.logLevel
                + "; " + AdsConstant.SDK_TAG_YOYO + " status " + AdsConstant.AD_STATUS_DEFAULT);
    }
}
