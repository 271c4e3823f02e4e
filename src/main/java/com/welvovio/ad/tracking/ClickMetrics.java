package com.welvovio.ad.tracking;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records the touch that clicks an ad view: where and when it went down and up, the tool that made
 * it, the device it came from, how many touches the view has had and how long it was held (in
 * tenths of a second). It never consumes the touch, so the view's click still fires.
 */
public class ClickMetrics implements View.OnTouchListener {
    public float downX = -999;
    public float downY = -999;
    public float upX = -999;
    public float upY = -999;
    public int eventType;
    public int repeatCount;
    public int source;
    public int dwellLevel;
    public long downTime;
    public long upTime;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downTime = System.currentTimeMillis();
            eventType = event.getToolType(0);
            source = event.getSource();
            repeatCount++;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            upY = event.getY();
            upTime = System.currentTimeMillis();
            dwellLevel = (int) ((upTime - downTime) / 100);
        }
        return false;
    }

    public float getDownX() { return downX; }
    public float getDownY() { return downY; }
    public float getUpX() { return upX; }
    public float getUpY() { return upY; }
    public int getEventType() { return eventType; }
    public int getRepeatCount() { return repeatCount; }
    public int getSource() { return source; }
    public int getDwellLevel() { return dwellLevel; }
    public long getDownTime() { return downTime; }
    public long getUpTime() { return upTime; }
}
