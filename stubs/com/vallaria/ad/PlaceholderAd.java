package com.vallaria.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallaria.ad.core.scene.BannerAd;
import com.vallaria.ad.core.scene.FeedAd;
import com.vallaria.ad.core.scene.InterstitialAd;
import com.vallaria.ad.core.scene.NativeAd;
import com.vallaria.ad.core.scene.NativeInteractionListener;
import com.vallaria.ad.core.scene.RewardInteractionListener;
import com.vallaria.ad.core.scene.RewardVideoAd;
import com.vallaria.ad.core.scene.SplashAd;
import com.vallaria.ad.core.scene.base.CommonAd;
import com.vallaria.ad.core.scene.base.CommonInteractionListener;

/**
 * Stand-in for the vallaria ad SDK's ad objects: showing one puts a plain "Ad" view up and reports
 * shown; tapping it closes it (a reward video reports reward-verified first) and reports closed.
 */
public abstract class PlaceholderAd<T extends CommonInteractionListener> implements CommonAd<T> {
    T listener;
    private View view;

    @Override
    public void setInteractionListener(T listener) {
        this.listener = listener;
    }

    @Override
    public int getPrice() {
        return 0;
    }

    @Override
    public void bidLoss(int secPrice, String adnId, int lossReason) {
    }

    @Override
    public void bidWin(String secPrice, int winType) {
    }

    void show(ViewGroup container) {
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setOnClickListener(v -> close());
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view = placeholder;
        if (listener != null) listener.onAdShow();
    }

    boolean remove() {
        if (view == null) return false;
        ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        return true;
    }

    void close() {
        if (!remove()) return;
        beforeClose();
        if (listener != null) listener.onAdClose();
    }

    void beforeClose() {
    }

    static final class Plain extends PlaceholderAd<CommonInteractionListener> implements SplashAd, BannerAd, FeedAd {
        @Override
        public void showAd(ViewGroup container) {
            show(container);
        }
    }

    static final class Interstitial extends PlaceholderAd<CommonInteractionListener> implements InterstitialAd {
        @Override
        public void showAd(Activity activity) {
            show(activity.findViewById(android.R.id.content));
        }
    }

    static final class Reward extends PlaceholderAd<RewardInteractionListener> implements RewardVideoAd {
        @Override
        public void showAd(Activity activity) {
            show(activity.findViewById(android.R.id.content));
        }

        @Override
        void beforeClose() {
            if (listener != null) listener.onRewardVerify();
        }
    }

    static final class Native extends PlaceholderAd<NativeInteractionListener> implements NativeAd {
        @Override
        public void render(ViewGroup container) {
            show(container);
        }

        @Override
        public void destroy() {
            remove();
        }

        @Override
        public void pause() {
        }

        @Override
        public void resume() {
        }
    }
}
