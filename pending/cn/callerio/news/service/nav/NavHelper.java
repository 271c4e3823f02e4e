package cn.callerio.news.service.nav;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Placeholder for src/main/java/.../service/nav/NavHelper.java while it is out of the build (pending/README.md). */
public class NavHelper {

    public static void navigate(Activity activity, NavInfo nav) {
        Log.i("NavHelper", "no route yet for " + (nav == null ? null : nav.action));
    }

    public static void openMessageCenterTab(Context context, int index) {
        Log.i("NavHelper", "no route yet for the message center");
    }

    public static void openTaskCenter(Activity activity) {
        navigate(activity, NavInfo.getNativeInfo("tab_task_center"));
    }

    public static void prepare() {
    }
}
