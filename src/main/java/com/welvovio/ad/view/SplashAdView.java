/*
 * Splash ad that places a skip control and a detail prompt over the rendered creative and runs a
 * five-second countdown. The constructor either creates a default skip TextView or, when the
 * caller supplies a view, makes that view stop the countdown and report the skip. Whichever skip
 * view exists also serves as the host for posting callbacks. addCustomView, called by the base
 * class once the creative is shown, adds the views and starts the countdown. CountDown reschedules
 * itself on a background executor, posts label and tick updates through the host view, and reports
 * time over when the remaining time reaches zero.
 */
package com.welvovio.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvovio.ad.common.DisplayUtil;
import com.welvovio.ad.dispatch.BackgroundExecutor;
import com.welvovio.sdk.api.R;
import com.welvovio.sdk.api.ad.MobiusAdSplashListener;
import com.welvovio.util.Logger;

import java.util.Locale;

/**
 * 开屏广告View
 */
public class SplashAdView extends AdViewBase {

    public final MobiusAdSplashListener listener;

    /**
     * 跳过控件
     */
    public	TextView	skipView;

    /**
     * 倒计时
     */
    public CountDown countDown;

    /**
     * 用于投递回调的控件
     */
    private final View postHost;

    /**
     * 详情页控件
     */
    public	final	TextView	detailView;

    /**
     * A caller-supplied top skip view replaces the default, so skipView stays null and no default
     * button is added.
     */
    public SplashAdView(Context context, ViewGroup container, MobiusAdSplashListener listener, View topSkip) {
        super(context, container, listener);
        this.listener = listener;
        // 默认跳过控件
        countDown = new CountDown(DURATION_TOTAL, DURATION_INTERVAL);
        if(topSkip == null){
            skipView = new TextView(context);
        } else {
            topSkip.setOnClickListener(v -> {
                //停止倒计时
                countDown.skip();
                //回调
                notifySkip();
            });
        }
        // Always non-null, because it takes whichever skip view exists; callbacks are posted
        // through it.
        postHost = topSkip != null ? topSkip : skipView;
        // 默认详情页控件
        detailView = new TextView(context);
    }

    @Override
    public void addCustomView() {
        // Returns early when the container or the context is gone, and the countdown then never
        // starts.
        if (outerContainer == null || getContext() == null){
            return;
        }

        try {
            // 背景蒙层
            View coverView = new View(getContext());
            // Clickable, so touches on the creative area stop at this layer; the ad click is
            // reached through detailView calling performClick on the container.
            coverView.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(-1, -1);
            coverView.setClickable(true);
            innerContainer.addView(coverView, coverParams);

            //跳过按钮
            if(skipView!=null){
                // The countdown starts in both branches; start ignores every call after the first.
                skipView.setText("跳过");
                skipView.setTextColor(Color.parseColor("#FFFFFF"));
                skipView.setGravity(Gravity.CENTER);
                skipView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.splash_skip_bg));
                skipView.setOnClickListener(v -> {
                    //停止倒计时
                    countDown.skip();
                    //回调
                    notifySkip();
                });
                //控件位置设置
                RelativeLayout.LayoutParams skipParams = new RelativeLayout.LayoutParams(-2, -2);
                skipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); //父布局右对齐
                skipParams.addRule(RelativeLayout.ALIGN_PARENT_TOP); //父布局上对齐
                skipParams.topMargin = DisplayUtil.dpToPx(getContext(), 16); //顶端距离
                skipParams.rightMargin = DisplayUtil.dpToPx(getContext(), 16); //右间距
                //添加控件
                innerContainer.addView(skipView,skipParams);
                //开始倒计时
                countDown.start();
            } else {
                //开始倒计时
                countDown.start();
            }

            /**详情页**/
            //控件文字和样式设置
            detailView.setText("点击查看详情页");
            detailView.setTextSize(16);
            detailView.setGravity(Gravity.CENTER);
            detailView.setTextColor(Color.WHITE);
            detailView.setBackgroundResource(R.drawable.capsule_click_area);
            detailView.setPadding(DisplayUtil.dpToPx(getContext(),16), DisplayUtil.dpToPx(getContext(),8), DisplayUtil.dpToPx(getContext(),16), DisplayUtil.dpToPx(getContext(),8));
            //控件位置设置
            RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(-2, -2);
            detailParams.addRule(RelativeLayout.CENTER_HORIZONTAL); //水平居中
            // Aims to centre the button two thirds of the way down, using heights from before this
            // layout pass. Example: with a 1800px container and a detailView not yet measured
            // (height 0), the margin is 1200.
            detailParams.topMargin = innerContainer.getHeight()*2/3 - detailView.getHeight() / 2; //顶端距离
            //添加控件
            innerContainer.addView(detailView,detailParams);
            //详情页设置点击事件
            detailView.setOnClickListener(v -> outerContainer.performClick());
        }catch (Throwable t){
            Logger.logError("MobiusAd","MobiusSplashAdView add CustomView failed",t);
        }
    }

    /**
     * 通知跳过
     */
    public final void notifySkip(){
        // Called from a click listener, so it already runs on the UI thread and needs no post.
        if(listener != null) {
            listener.onAdSkip();
        }
    }

    /**
     * 通知关闭
     */
    public final void notifyTimeOver(){
        if (listener != null) {
            // Posted through postHost so that onTimeOver runs on that view's thread, not on the
            // executor thread that calls tick.
            postHost.post(listener::onTimeOver);
        }
    }

    /**
     * 最大倒计时时长
     */
    private static final int DURATION_TOTAL = 5000;

    /**
     * 倒计时调用间隔
     */
    private static final int DURATION_INTERVAL = 1000;

    /**
     * 修改倒计时
     */
    public final void updateCountdown(int interval){
        postHost.post(() -> {
            //更新控件中的时间显示
            if (skipView != null) {
                // The label shows whole seconds, interval / 1000; for example, 5000 shows 5.
                skipView.setText(String.format(Locale.getDefault(),"跳过 %d秒", interval / 1000));
            }
            //更新倒计时进度回调
            if(interval > 0 && listener != null) {
                listener.onAdTick(interval);
            }
        });
    }

    /**
     * 倒计时
     */
    public class CountDown {

        /**
         * 剩余时间
         */
        public	int		remaining;
        /**
         * 间隔时间
         */
        public	final	int		interval;
        /**
         * 状态
         */
        public	int		state;

        /**
         * remaining and interval are in milliseconds; state 0 means not started, 1 running, 2
         * skipped.
         */
        public CountDown(int remaining, int interval) {
            this.remaining = remaining;
            this.interval = interval;
            this.state = 0;
        }
        /**
         * Skipping only changes the state; the pending tick sees it and stops, so neither further
         * ticks nor time over are reported.
         */
        public synchronized void skip() {
            state = 2;
        }

        /**
         * Runs once: a second start, or a start after skip, returns without effect.
         */
        public synchronized void start() {
            if (state != 0) {
                return;
            }
            state = 1;
            tick();
        }

        public synchronized void tick() {
            if (state != 1) {
                return;
            }
            // With 5000 and 1000, the ticks show 5000, 4000, 3000, 2000 and 1000, then remaining
            // reaches 0, time over is reported and no further tick is scheduled.
            if (remaining == 0) {
                // 倒计时结束
                notifyTimeOver();
            } else {
                // 更新时间
                updateCountdown(remaining);
                // 继续下一次间隔
                remaining -= interval;
                // The next tick comes back through this synchronized method, so skip and tick
                // never change the state at the same time.
                BackgroundExecutor.getInstance().postDelayed(this::tick, interval);
            }
        }
    }
}
