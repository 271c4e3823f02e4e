/*
 * Mutable description of a slot with an id, width, height, slotType and count, serialized to JSON
 * by toJson.
 */
package com.welvovio.sdk.model;

import org.json.JSONObject;

import com.welvovio.sdk.json.JsonUtils2;

public class SlotInfo {
    public String slotId;
    public int width;
    public int height;
    public int slotType;
    public int count;

    public String getSlotId() {
        return slotId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        JsonUtils2.put(jsonObject,"slotId",slotId);
        // The int fields are autoboxed and never null, so width, height, slotType and count are
        // always written, as 0 when never set; slotId is left out only when null.
        JsonUtils2.put(jsonObject,"width",width);
        JsonUtils2.put(jsonObject,"height",height);
        JsonUtils2.put(jsonObject,"slotType",slotType);
        JsonUtils2.put(jsonObject,"count",count);
        return jsonObject;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
