package com.component.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Colours the status bar of an activity (or of a fragment's activity).
 */
public final class YouthStatusBarUtils {
    private YouthStatusBarUtils() {
    }

    public static void setStatusBar(Object host, int colorRes) {
        setStatusBar(host, colorRes, true, false);
    }

    /**
     * @param host     an Activity or a Fragment
     * @param colorRes the status bar colour resource
     * @param darkFont dark status bar icons, for a light colour
     * @param fullScreen lay the content out under the status bar
     */
    public static void setStatusBar(Object host, int colorRes, boolean darkFont, boolean fullScreen) {
        Activity activity = host instanceof Fragment ? ((Fragment) host).getActivity() : host instanceof Activity ? (Activity) host : null;
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
