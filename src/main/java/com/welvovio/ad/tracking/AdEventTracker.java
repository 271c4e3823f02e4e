/*
 * Per-ad state machine that turns lifecycle calls into tracking events. show moves LOADED to SHOW
 * and click moves SHOW to CLICK. markLoaded sets LOADED from any state, so calling it again
 * re-arms show. Each event builds one AdEvent per TrackItem from AdEvent.createEvents and hands
 * the list to a new EventDispatcher with the resolved user agent. Deeplink, download, install,
 * started and video-load-failure events are sent only in the CLICK state. Playback and
 * load-success events are sent in any state.
 */
package com.welvovio.ad.tracking;

import java.util.LinkedList;
import java.util.List;

import com.welvovio.ad.http.CommonParams;
import com.welvovio.ad.response.AdDataItem;
import com.welvovio.ad.response.TrackItem;

public class AdEventTracker {
    /**
     * The owning item; every event method returns early when it is null.
     */
    public final AdItem ad;
    /**
     * Starts NOT_LOADED; only markLoaded, show and click write it.
     */
    public AdState state = AdState.NOT_LOADED;

    public AdEventTracker(AdItem ad) {
        this.ad = ad;
    }

    public void markLoaded() {
        state = AdState.LOADED;
    }

    /**
     * Each AdEvent gets one clock reading in all three time slots. When createEvents returns null,
     * an empty list is still dispatched. Every call in this class passes a null callback.
     */
    public void dispatch(AdEvent.EventType eventType, EventDispatcher.EventCallback callback) {
        AdDataItem ad = this.ad.getAdDataItem();
        LinkedList<AdEvent> appEvents = new LinkedList<>();
        List<TrackItem> trackItems = AdEvent.createEvents(eventType, ad);
        if (trackItems != null) {
            for (TrackItem trackItem : trackItems) {
                long time = System.currentTimeMillis();
                AdEvent ae = new AdEvent(eventType, trackItem, time, time, time);
                appEvents.add(ae);
            }
        }
        EventDispatcher ed = new EventDispatcher(appEvents, CommonParams.resolveUserAgent(null), callback);
        ed.dispatch();
    }

    public void show() {
        if (ad == null) {
            return;
        }
        // Only the first show after markLoaded reports; further show calls in SHOW or CLICK send
        // nothing.
        if (state == AdState.LOADED) {
            dispatch(AdEvent.EventType.SHOW, null);
            state = AdState.SHOW;
        }
    }

    public void click() {
        if (ad == null) {
            return;
        }
        // A click before show, or a second click, sends nothing and leaves the state unchanged.
        if (state == AdState.SHOW) {
            AdDataItem ada = ad.getAdDataItem();
            LinkedList<AdEvent> adEventClick = new LinkedList<>();
            List<TrackItem> trackItems = AdEvent.createEvents(AdEvent.EventType.CLICK, ada);
            ClickMetrics cm = ad.getClickMetrics();
            TrackingParams tp = ad.getTrackingParams();
            if (trackItems != null) {
                for (TrackItem trackItem : trackItems) {
                    long time = System.currentTimeMillis();
                    // -999 marks a value that was not recorded
                    final int defVal = -999;
                    double downX = defVal;
                    double downY = defVal;
                    double upX = defVal;
                    double upY = defVal;
                    double eventType = defVal;
                    double repeat = defVal;
                    double source = defVal;
                    double dwell = defVal;
                    long downTime = time;
                    long upTime = time;
                    long timeTime = time;
                    // Without click metrics, coordinates and counters stay -999 and all three
                    // times use the current clock, e.g. downX -999 with downTime equal to now.
                    if (cm != null) {
                        downX = cm.getDownX();
                        downY = cm.getDownY();
                        upX = cm.getUpX();
                        upY = cm.getUpY();
                        eventType = cm.getEventType();
                        repeat = cm.getRepeatCount();
                        source = cm.getSource();
                        dwell = cm.getDwellLevel();
                        downTime = cm.getDownTime();
                        upTime = cm.getUpTime();
                        // With metrics, the third time field equals the touch-down time rather
                        // than the current clock.
                        timeTime = downTime;
                    }
                    // When TrackingParams exist, their ten values follow the measured ones;
                    // otherwise the shorter constructor is used.
                    if (tp != null) {
                        AdEvent ae = new AdEvent(AdEvent.EventType.CLICK, trackItem,
                            downX, downY, upX, upY, eventType, repeat,
                            source, dwell, ad.getPosition(),
                            downTime, upTime, timeTime,
                            tp.getDownX(), tp.getDownY(), tp.getUpX(), tp.getUpY(),
                            tp.getEventType(), tp.getRepeatCount(), tp.getSource(),
                            tp.getDwellLevel(), tp.getDownTime(), tp.getUpTime(),
                            ada.getReportCoordinates());
                        adEventClick.add(ae);
                    } else {
                        AdEvent ae = new AdEvent(AdEvent.EventType.CLICK, trackItem,
                            downX, downY, upX, upY, eventType, repeat,
                            source, dwell, ad.getPosition(),
                            downTime, upTime, timeTime, ada.getReportCoordinates());
                        adEventClick.add(ae);
                    }
                }
            }
            // Click builds its own events so they can carry metrics. The state becomes CLICK even
            // when no track items were produced.
            EventDispatcher ed = new EventDispatcher(adEventClick, CommonParams.resolveUserAgent(null), null);
            ed.dispatch();
            state = AdState.CLICK;
        }
    }

    public void deeplinkSuccess() {
        if (ad == null) {
            return;
        }
        if (state == AdState.CLICK) {
            dispatch(AdEvent.EventType.DEEPLINK_SUCCESS, null);
        }
    }

    public void deeplinkFail() {
        if (ad == null) {
            return;
        }
        if (state == AdState.CLICK) {
            dispatch(AdEvent.EventType.DEEPLINK_FAIL, null);
        }
    }

    public void download() {
        if (ad == null) {
            return;
        }
        if (state == AdState.CLICK) {
            dispatch(AdEvent.EventType.DOWNLOAD, null);
        }
    }

    public void downloaded() {
        if (ad == null) {
            return;
        }
        if (state == AdState.CLICK) {
            dispatch(AdEvent.EventType.DOWNLOADED, null);
        }
    }

    public void install() {
        if (ad == null) {
            return;
        }
        if (state == AdState.CLICK) {
            dispatch(AdEvent.EventType.INSTALL, null);
        }
    }

    public void installed() {
        if (ad == null) {
            return;
        }
        if (state == AdState.CLICK) {
            dispatch(AdEvent.EventType.INSTALLED, null);
        }
    }

    public void started() {
        if (ad == null) {
            return;
        }
        if (state == AdState.CLICK) {
            dispatch(AdEvent.EventType.STARTED, null);
        }
    }

    public void videoPlayStart() {
        if (ad == null) {
            return;
        }
        // Playback events skip the state check, so they are sent even before show.
        dispatch(AdEvent.EventType.VIDEO_PLAY_START, null);
    }

    public void videoPlay25Percent() {
        if (ad == null) {
            return;
        }
        dispatch(AdEvent.EventType.VIDEO_PLAY_25_PERCENT, null);
    }

    public void videoPlay50Percent() {
        if (ad == null) {
            return;
        }
        dispatch(AdEvent.EventType.VIDEO_PLAY_50_PERCENT, null);
    }

    public void videoPlay75Percent() {
        if (ad == null) {
            return;
        }
        dispatch(AdEvent.EventType.VIDEO_PLAY_75_PERCENT, null);
    }

    public void videoPlayCompleted() {
        if (ad == null) {
            return;
        }
        dispatch(AdEvent.EventType.VIDEO_PLAY_COMPLETED, null);
    }

    public void videoLoadedSuccess() {
        if (ad == null) {
            return;
        }
        dispatch(AdEvent.EventType.VIDEO_LOADED_SUCCESS, null);
    }

    public void videoLoadedFail() {
        if (ad == null) {
            return;
        }
        // Unlike videoLoadedSuccess, a load failure is reported only after a click.
        if (state == AdState.CLICK) {
            dispatch(AdEvent.EventType.VIDEO_LOADED_FAIL, null);
        }
    }

    public boolean isNotLoaded() {
        // True only before the first markLoaded, since no method returns the state to NOT_LOADED.
        return state == AdState.NOT_LOADED;
    }

    public enum AdState {
        NOT_LOADED,
        LOADED,
        SHOW,
        CLICK;
    }
}
