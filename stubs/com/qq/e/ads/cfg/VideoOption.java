package com.qq.e.ads.cfg;

/** Stand-in for the GDT (YLH) video play options; the stand-in plays no video. */
public class VideoOption {

    /** Builder for {@link VideoOption}. */
    public static class Builder {

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
