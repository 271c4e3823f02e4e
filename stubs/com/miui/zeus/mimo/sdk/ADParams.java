package com.miui.zeus.mimo.sdk;

/** Stand-in for a Mimo ad request: the position (up) id. */
public class ADParams {

    final String upId;

    private ADParams(String upId) {
        this.upId = upId;
    }

    /** Builder for {@link ADParams}. */
    public static class Builder {
        private String upId;

        public Builder setUpId(String upId) {
            this.upId = upId;
            return this;
        }

        public ADParams build() {
            return new ADParams(upId);
        }
    }
}
