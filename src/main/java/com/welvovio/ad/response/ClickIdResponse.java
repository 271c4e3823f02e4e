/*
 * Parses the reply to a click-id request. It reads a return code under "ret" and a nested "data"
 * object, which becomes a ClickInfo carrying a click id and a destination link.
 */
package com.welvovio.ad.response;

import org.json.JSONObject;

import com.welvovio.util.Logger;
import com.welvovio.json.JsonUtil2;

public class ClickIdResponse {

    public Integer retCode;
    public ClickInfo clickInfo;

    /**
     * Unlike the other parsers here, json is not checked for null before use. What happens then
     * depends on JsonUtil2, and any Throwable raised is logged and turned into a null return.
     */
    public static ClickIdResponse parse(JSONObject json) {

        try {
            ClickIdResponse origin = new ClickIdResponse();
            origin.setRetCode(JsonUtil2.getInteger(json, "ret"));
            // ClickInfo.parse catches only Exception and returns null on failure, so clickInfo can
            // be null while retCode is set.
            origin.setClickInfo(ClickInfo.parse(JsonUtil2.getJSONObject(json, "data")));
            return origin;
        } catch (Throwable e) {
            Logger.logError("MobiusAd", "解析ClickIDVO失败", e);
            return null;
        }
    }

    public static class ClickInfo {
        public String clickId;

        public String destLink;

        public static ClickInfo parse(JSONObject json) {
            try {
                ClickInfo model = new ClickInfo();
                // The keys read are lowercase "dstlink" and "clickid", not the field names, so
                // renaming the fields does not change what is read.
                model.setDestLink(JsonUtil2.getString(json, "dstlink"));
                model.setClickId(JsonUtil2.getString(json, "clickid"));
                return model;
            } catch (Exception e) {
                Logger.logError("MobiusAd", "clickinfo parse json error", e);
            }
            return null;
        }

        public String getClickId() {
            return clickId;
        }

        public String getDestLink() {
            return destLink;
        }

        public void setDestLink(String destLink) {
            this.destLink = destLink;
        }

        public void setClickId(String clickId) {
            this.clickId = clickId;
        }

    }

    public Integer getRetCode() {
        return retCode;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public void setClickInfo(ClickInfo clickInfo) {
        this.clickInfo = clickInfo;
    }

    public ClickInfo getClickInfo() {
        return clickInfo;
    }
}
