package com.qq.e.comm.plugin;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the GDT (YLH) inner ad record the module's parser reads: the ad's JSON as the network sent it. */
public class at {

    final JSONObject json;

    public at(String posId) {
        json = new JSONObject();
        try {
            json.put("pos_id", posId)
                    .put("title", "优量汇广告 " + posId)
                    .put("desc", "优量汇广告位 " + posId + " 的占位广告")
                    .put("ecpm", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
