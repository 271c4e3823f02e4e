package com.welvovio.ad.tracking;

import com.welvovio.ad.response.AdDataItem;
import com.welvovio.ad.response.TrackItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One event to report to the URLs of one of the ad's track items. A click also carries the touch
 * that made it; the ad's reportCoordinates flag says whether those values go out with the report.
 */
public class AdEvent {
    /** The events an ad reports, each with the trackType code under which the ad serves its URLs. */
    public enum EventType {
        SHOW(1), CLICK(2), DEEPLINK_SUCCESS(3), DEEPLINK_FAIL(4), DOWNLOAD(5), DOWNLOADED(6), INSTALL(7),
        INSTALLED(16), STARTED(17), VIDEO_PLAY_START(31), VIDEO_PLAY_25_PERCENT(32), VIDEO_PLAY_50_PERCENT(33),
        VIDEO_PLAY_75_PERCENT(34), VIDEO_PLAY_COMPLETED(35), VIDEO_LOADED_SUCCESS(39), VIDEO_LOADED_FAIL(40);

        public final int trackType;

        EventType(int trackType) {
            this.trackType = trackType;
        }
    }

    public final EventType type;
    public final TrackItem trackItem;
    public final long downTime;
    public final long upTime;
    public final long time;
    /** The click's values by name, sent when reportCoordinates holds; empty for other events. */
    public final String query;

    /** The ad's track items for this event; null when the ad has none. */
    public static List<TrackItem> createEvents(EventType type, AdDataItem ad) {
        if (ad == null || ad.getTrackUrls() == null) {
            return null;
        }
        List<TrackItem> items = new ArrayList<>();
        for (Object o : ad.getTrackUrls()) {
            TrackItem item = (TrackItem) o;
            if (item != null && item.trackType != null && item.trackType == type.trackType) {
                items.add(item);
            }
        }
        return items;
    }

    public AdEvent(EventType type, TrackItem trackItem, long downTime, long upTime, long time) {
        this(type, trackItem, downTime, upTime, time, "");
    }

    public AdEvent(EventType type, TrackItem trackItem, double downX, double downY, double upX, double upY,
                   double eventType, double repeat, double source, double dwell, int position,
                   long downTime, long upTime, long time, Boolean reportCoordinates) {
        this(type, trackItem, downTime, upTime, time, Boolean.TRUE.equals(reportCoordinates)
                ? "downX=" + (int) downX + "&downY=" + (int) downY + "&upX=" + (int) upX + "&upY=" + (int) upY
                + "&eventType=" + (int) eventType + "&repeat=" + (int) repeat + "&source=" + (int) source
                + "&dwell=" + (int) dwell + "&position=" + position + "&downTime=" + downTime + "&upTime=" + upTime
                : "");
    }

    /** The same click with TrackingParams' whole-number copies of its values, which add nothing to the report. */
    public AdEvent(EventType type, TrackItem trackItem, double downX, double downY, double upX, double upY,
                   double eventType, double repeat, double source, double dwell, int position,
                   long downTime, long upTime, long time, int tpDownX, int tpDownY, int tpUpX, int tpUpY,
                   int tpEventType, int tpRepeat, int tpSource, int tpDwell, int tpDownTime, int tpUpTime,
                   Boolean reportCoordinates) {
        this(type, trackItem, downX, downY, upX, upY, eventType, repeat, source, dwell, position,
                downTime, upTime, time, reportCoordinates);
    }

    private AdEvent(EventType type, TrackItem trackItem, long downTime, long upTime, long time, String query) {
        this.type = type;
        this.trackItem = trackItem;
        this.downTime = downTime;
        this.upTime = upTime;
        this.time = time;
        this.query = query;
    }

    /** The URL with the click's values appended when they are to be reported. */
    public String urlFor(String url) {
        return query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
    }
}
