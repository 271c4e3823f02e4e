package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for the xtooltip library (not served), under the short names that the app calls: a
 * text tip in a popup next to its anchor view. {@link b_2} builds it; {@link #a} shows it.
 */
public class Tooltip {
    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    private final b_2 builder;
    private PopupWindow popup;

    private Tooltip(b_2 builder) {
        this.builder = builder;
    }

    /** Shows the tip at [gravity] of [anchor]. */
    public void a(View anchor, Gravity gravity, boolean fitToScreen) {
        View view = LayoutInflater.from(builder.context).inflate(builder.layout, null);
        ((TextView) view.findViewById(builder.textId)).setText(builder.text);
        popup = new PopupWindow(view, builder.maxWidth > 0 ? builder.maxWidth : -2, -2);
        popup.setOutsideTouchable(builder.policy == null || builder.policy.outside);
        if (builder.policy == null || builder.policy.inside) {
            view.setOnClickListener(v -> popup.dismiss());
        }
        if (gravity == Gravity.TOP) {
            popup.showAsDropDown(anchor, builder.x, builder.y - anchor.getHeight() * 2);
        } else {
            popup.showAsDropDown(anchor, builder.x, builder.y);
        }
    }

    /** Builds a {@link Tooltip}. */
    public static class b_2 {
        final Context context;
        View anchor;
        int x, y, layout, textId, maxWidth;
        CharSequence text;
        c policy;

        public b_2(Context context) {
            this.context = context;
        }

        /** The anchor and the offset from it. */
        public b_2 a(View anchor, int x, int y, boolean follow) {
            this.anchor = anchor;
            this.x = x;
            this.y = y;
            return this;
        }

        public b_2 a(CharSequence text) {
            this.text = text;
            return this;
        }

        /** The arrow; the stand-in draws none. */
        public b_2 b(boolean arrow) {
            return this;
        }

        /** The tip's layout and its text view. */
        public b_2 a(int layout, int textId) {
            this.layout = layout;
            this.textId = textId;
            return this;
        }

        public b_2 a(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** The overlay over the anchor; the stand-in draws none. */
        public b_2 a(boolean overlay) {
            return this;
        }

        public b_2 a(c policy) {
            this.policy = policy;
            return this;
        }

        public Tooltip r() {
            return new Tooltip(this);
        }
    }
}
