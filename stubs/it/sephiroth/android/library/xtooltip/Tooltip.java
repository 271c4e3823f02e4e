package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for the xtooltip library (not served): a text tip in a popup next to its anchor view.
 * {@link Builder} builds it; {@link #show} shows it.
 */
public class Tooltip {
    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    private final Builder builder;
    private PopupWindow popup;

    private Tooltip(Builder builder) {
        this.builder = builder;
    }

    /** Shows the tip at [gravity] of [anchor]. */
    public void show(View anchor, Gravity gravity, boolean fitToScreen) {
        View view = LayoutInflater.from(builder.context).inflate(builder.layout, null);
        ((TextView) view.findViewById(builder.textId)).setText(builder.text);
        popup = new PopupWindow(view, builder.maxWidth > 0 ? builder.maxWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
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
    public static class Builder {
        final Context context;
        View anchor;
        int x, y, layout, textId, maxWidth;
        CharSequence text;
        ClosePolicy policy;

        public Builder(Context context) {
            this.context = context;
        }

        /** The anchor and the offset from it. */
        public Builder anchor(View anchor, int x, int y, boolean follow) {
            this.anchor = anchor;
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /** The arrow; the stand-in draws none. */
        public Builder arrow(boolean arrow) {
            return this;
        }

        /** The tip's layout and its text view. */
        public Builder customView(int layout, int textId) {
            this.layout = layout;
            this.textId = textId;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** The overlay over the anchor; the stand-in draws none. */
        public Builder overlay(boolean overlay) {
            return this;
        }

        public Builder closePolicy(ClosePolicy policy) {
            this.policy = policy;
            return this;
        }

        public Tooltip create() {
            return new Tooltip(this);
        }
    }
}
