package adstandin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shared part of the ad-network stand-ins (GroMore/Pangle, Kuaishou, GDT, Mimo, Baidu): the plain
 * placeholder an ad shows instead of the networks' rendered creatives, and the order in which a
 * shown ad reports back. No network traffic, no images.
 */
public final class AdPlaceholder {

    private AdPlaceholder() {
    }

    /** A solid box with a readable label, standing for the ad's creative. */
    public static TextView create(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3F51B5);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(160);
        return view;
    }

    /**
     * A view ad: reports shown once it is attached to a window, clicked on each tap.
     */
    public static TextView viewAd(Context context, String label, Runnable shown, Runnable clicked) {
        TextView view = create(context, label);
        onShown(view, shown);
        view.setOnClickListener(v -> clicked.run());
        return view;
    }

    /**
     * A splash ad: reports shown once attached, then takes itself down and reports dismissed on the
     * next turn of the main loop.
     */
    public static TextView splashAd(Context context, String label, Runnable shown, Runnable clicked,
            Runnable dismissed) {
        TextView[] view = new TextView[1];
        view[0] = viewAd(context, label, () -> {
            shown.run();
            view[0].post(() -> {
                ViewGroup parent = (ViewGroup) view[0].getParent();
                if (parent != null) {
                    parent.removeView(view[0]);
                }
                dismissed.run();
            });
        }, clicked);
        return view[0];
    }

    /** Runs shown once, as soon as the view is (or already was) attached to a window. */
    public static void onShown(View view, Runnable shown) {
        if (view.isAttachedToWindow()) {
            shown.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * A full-screen ad: the placeholder goes over the activity, then shown, rewarded (when given)
     * and closed are reported in that order, and the placeholder is taken down before closed.
     */
    public static void showFullScreen(Activity activity, String label, Runnable shown, Runnable rewarded,
            Runnable closed) {
        TextView view = create(activity, label);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        shown.run();
        if (rewarded != null) {
            rewarded.run();
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        closed.run();
    }
}
