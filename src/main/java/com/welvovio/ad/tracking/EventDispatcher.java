package com.welvovio.ad.tracking;

import com.welvovio.ad.http.AsyncHttp;
import com.welvovio.ad.http.ImageCallback;

import java.util.LinkedList;

/**
 * Sends events to every URL of their track items: a GET, or a POST of the item's content when its
 * method says so.
 */
public class EventDispatcher {
    /** Hears each report's answer. */
    public interface EventCallback extends ImageCallback {
    }

    public final LinkedList<AdEvent> events;
    public final String userAgent;
    public final EventCallback callback;

    public EventDispatcher(LinkedList<AdEvent> events, String userAgent, EventCallback callback) {
        this.events = events;
        this.userAgent = userAgent;
        this.callback = callback;
    }

    public void dispatch() {
        for (AdEvent event : events) {
            if (event.trackItem.getUrls() == null) {
                continue;
            }
            for (Object url : event.trackItem.getUrls()) {
                if ("POST".equalsIgnoreCase(event.trackItem.getMethod())) {
                    AsyncHttp.asyncTrackEventByPost(event.urlFor((String) url), userAgent,
                            event.trackItem.getContentType(), event.trackItem.getContent(), callback);
                } else {
                    AsyncHttp.asyncTrackEventByGet(event.urlFor((String) url), userAgent, callback);
                }
            }
        }
    }
}
