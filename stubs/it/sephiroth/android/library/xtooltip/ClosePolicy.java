package it.sephiroth.android.library.xtooltip;

/** Stand-in for xtooltip's close policy: whether a touch inside or outside the tip closes it. */
public class ClosePolicy {
    final boolean inside;
    final boolean outside;

    ClosePolicy(boolean inside, boolean outside) {
        this.inside = inside;
        this.outside = outside;
    }

    /** Builds a {@link ClosePolicy}. */
    public static class Builder {
        private boolean inside, outside, consume;

        /** Whether the closing touch is consumed. */
        public Builder consume(boolean consume) {
            this.consume = consume;
            return this;
        }

        public Builder inside(boolean inside) {
            this.inside = inside;
            return this;
        }

        public Builder outside(boolean outside) {
            this.outside = outside;
            return this;
        }

        public ClosePolicy build() {
            return new ClosePolicy(inside, outside);
        }
    }
}
