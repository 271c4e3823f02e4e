/*
 * Describes the ad slot being requested: its id, size, position and ad type, plus the creative and
 * interaction types it accepts. toJson serializes these under keys that match the field names.
 */
package com.welvovio.ad.request;

import org.json.JSONObject;

import com.welvovio.util.Logger;
import com.welvovio.json.JsonUtil2;

public class SlotParams {

    public String slotId;
    /**
     * These two fields have no setters, so they are filled only by assigning the public fields
     * directly; if left alone they stay null.
     */
    public Integer acceptedCreativeTypes;
    public Integer acceptedInteractionType;

    public Integer adType;
    public Integer width;
    public Integer height;
    public Integer position;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * Builds the JSON with one putValue per field. Any exception is logged and yields null, so the
     * caller gets either the full object or nothing.
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            JsonUtil2.putValue(json, "slotId", slotId);
            JsonUtil2.putValue(json, "acceptedCreativeTypes", acceptedCreativeTypes);
            JsonUtil2.putValue(json, "acceptedInteractionType", acceptedInteractionType);
            JsonUtil2.putValue(json, "adType", adType);
            JsonUtil2.putValue(json, "width", width);
            JsonUtil2.putValue(json, "height", height);
            JsonUtil2.putValue(json, "position", position);
            return json;
        } catch (Exception e) {
            Logger.logError("MobiusAd", "slot params toJSON exception: ", e);
        }
        return null;
    }
}
