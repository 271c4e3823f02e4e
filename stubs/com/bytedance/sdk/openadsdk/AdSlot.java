/*
 * Unlike Pangle's AdSlot, which keeps every builder setting for the request, this stub keeps only
 * the code id, ad count and express width; the other setters ignore their arguments.
 */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the GroMore/Pangle ad request: code id, count and the express size are read back. */
public class AdSlot {

    private final String codeId;
    private final int adCount;
    private final float expressWidth;

    private AdSlot(String codeId, int adCount, float expressWidth) {
        this.codeId = codeId;
        this.adCount = adCount;
        this.expressWidth = expressWidth;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    /** An express (template) ad is asked for with a width above 0. */
    public boolean isExpressAd() {
        return expressWidth > 0;
    }

    public JSONObject toJsonObj() {
        JSONObject json = new JSONObject();
        try {
            json.put("codeId", codeId).put("adCount", adCount).put("expressWidth", expressWidth);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** Builder for {@link AdSlot}. */
    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private float expressWidth;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot slot) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setUserData(String userData) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId, adCount, expressWidth);
        }
    }
}
