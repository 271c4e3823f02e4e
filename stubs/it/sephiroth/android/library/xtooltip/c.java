package it.sephiroth.android.library.xtooltip;

/** Stand-in for xtooltip's close policy: whether a touch inside or outside the tip closes it. */
public class c {
    final boolean inside;
    final boolean outside;

    c(boolean inside, boolean outside) {
        this.inside = inside;
        this.outside = outside;
    }

    /** Builds a {@link c}. */
    public static class a_2 {
        private boolean inside, outside, consume;

        /** Whether the closing touch is consumed. */
        public a_2 a(boolean consume) {
            this.consume = consume;
            return this;
        }

        public a_2 b(boolean inside) {
            this.inside = inside;
            return this;
        }

        public a_2 c(boolean outside) {
            this.outside = outside;
            return this;
        }

        public c a() {
            return new c(inside, outside);
        }
    }
}
