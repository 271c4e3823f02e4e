package com.vallaria.ad.core;

import android.content.Context;
import android.view.ViewGroup;

import com.vallaria.ad.core.scene.SplashAd;
import com.vallaria.ad.core.scene.SplashLoadListener;
import com.vallaria.ad.core.scene.base.CommonInteractionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Example caller of the vallaria ad library: initialises it with mediation, registers an ad source,
 * starts it, then loads a splash ad and shows it in a container. Returns the steps as they happen
 * (tapping the ad closes it). YoMoreAdTest runs it.
 */
public final class YoMoreAdExample {
    public static List<String> showSplash(Context context, ViewGroup container) {
        List<String> steps = new ArrayList<>();
        YoMoreAd.init(context, new YMConfig("example-app", true), new YMInitCallback() {
            @Override
            public void onSuccess() {
                steps.add("init");
            }

            @Override
            public void onFailure(int code, String msg) {
                steps.add("init failed: " + msg);
            }
        });
        YoMoreAd.register(() -> "example-source");
        YoMoreAd.start(new YMStartCallback() {
            @Override
            public void onSuccess() {
                steps.add("started");
            }

            @Override
            public void onFailure(int code, String msg) {
                steps.add("start failed: " + msg);
            }
        });
        YoMoreAd.loadSplashAd(context, new AdParams("example-splash"), new SplashLoadListener() {
            @Override
            public void onAdLoaded(SplashAd ad) {
                steps.add("loaded");
                ad.setInteractionListener(new CommonInteractionListener() {
                    @Override
                    public void onAdShow() {
                        steps.add("shown");
                    }

                    @Override
                    public void onAdClose() {
                        steps.add("closed");
                    }
                });
                ad.showAd(container);
            }

            @Override
            public void onFailure(int code, String msg) {
                steps.add("load failed: " + msg);
            }
        });
        return steps;
    }
}
