/*
 * Holds a second set of touch values for click reporting. AdEventTracker.click reads it through
 * the item and appends it to the click event when present. Unset fields default to 0, except
 * repeatCount 1 and dwellLevel 3. upX, repeatCount and dwellLevel have no setter here, so only
 * direct field writes change them.
 */
package com.welvovio.ad.tracking;

public class TrackingParams {
    public int downX;
    public int downY;
    public int upX = 0;
    public int upY;
    public int eventType;
    public int repeatCount = 1;
    public int source = 0;
    public int dwellLevel = 3;
    public int downTime;
    public int upTime;

    public int getDownX() {
        return downX;
    }

    public void setDownX(int downX) {
        this.downX = downX;
    }

    public int getDownY() {
        return downY;
    }

    public int getUpX() {
        return upX;
    }

    public void setUpY(int upY) {
        this.upY = upY;
    }

    public int getUpY() {
        return upY;
    }

    public int getEventType() {
        return eventType;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getDownTime() {
        return downTime;
    }

    public int getUpTime() {
        return upTime;
    }

    public void setDownY(int downY) {
        this.downY = downY;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setDownTime(int downTime) {
        this.downTime = downTime;
    }

    public int getSource() {
        return source;
    }

    public void setUpTime(int upTime) {
        this.upTime = upTime;
    }

    public int getDwellLevel() {
        return dwellLevel;
    }
}
