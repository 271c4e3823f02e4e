package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu (BQT) request options; the stand-in has no Baidu ads to apply them to. */
public class RequestParameters {

    /** Builder for {@link RequestParameters}. */
    public static class Builder {

        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
