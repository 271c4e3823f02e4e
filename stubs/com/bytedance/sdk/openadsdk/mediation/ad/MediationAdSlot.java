package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for GroMore's per-network request extras; the stand-in has no networks behind it to pass them to. */
public class MediationAdSlot {

    /** Builder for {@link MediationAdSlot}. */
    public static class Builder {

        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
