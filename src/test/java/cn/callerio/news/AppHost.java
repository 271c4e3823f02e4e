package cn.callerio.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays Android's part for the start and the tests, in Robolectric: starts the activities that the
 * app asks for and keeps their stack, shows what is on the screen, and taps, types and presses back
 * as a user's fingers would.
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private CharSequence lastToast;

    /** Starts the app as the launcher does (optionally with a deep link) and lets it settle. */
    public AppHost launch(Intent intent) {
        // One process per app on a phone; here apps follow each other in one JVM, so utilcode's
        // static hold on the app (which its provider sets at process start) is set again.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        start(intent.setClassName(RuntimeEnvironment.getApplication(), "cn.callerio.news.ui.splash.SplashActivity"));
        settle(300);
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main thread for about [ms], following the activities started and finished meanwhile. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            start(next);
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            quietly(() -> done.pause().stop().destroy());
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                if (!back.get().isFinishing()) {
                    quietly(() -> back.restart().resume());
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ComponentName target = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        if (target == null) {
            // Another app's page (a browser, WeChat): it isn't here, so it doesn't open.
            System.out.println("(opens outside the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(target.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) {
                // An open instance takes the intent, and what stands above it closes (clear top).
                while (stack.size() > i + 1) {
                    ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                    quietly(() -> above.pause().stop().destroy());
                }
                stack.get(i).newIntent(intent);
                quietly(() -> stack.get(stack.size() - 1).resume());
                return;
            }
        }
        if (!stack.isEmpty()) {
            quietly(() -> stack.get(stack.size() - 1).pause());
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        controller.setup();
    }

    private static void quietly(Runnable r) {
        try {
            r.run();
        } catch (RuntimeException e) {
            // the activity was already past that state
        }
    }

    /** Closes the dialogs still up, whose one-at-a-time marks would otherwise outlive the test. */
    public void closeDialogs() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                d.dismiss();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest shown dialog, if it belongs to the top activity (another's lies under that activity). */
    private Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        android.content.Context c = d.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c == top() ? d : null;
    }

    /** The view with that id name, in a shown dialog first, then in the top activity. */
    public View find(String idName) {
        Activity a = top();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "cn.callerio.news");
        if (id == 0) {
            id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "android");
        }
        Dialog d = shownDialog();
        View v = d == null || id == 0 ? null : d.getWindow().getDecorView().findViewById(id);
        if (v == null && a != null && id != 0) {
            v = a.getWindow().getDecorView().findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on the screen");
        }
        return v;
    }

    public void tap(String idName) {
        find(idName).performClick();
        settle(300);
    }

    public void text(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle(100);
    }

    public void back() {
        Dialog d = shownDialog();
        if (d != null) {
            d.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle(300);
    }

    /** The screen as text: the top activity, then each shown view's id name, class and text. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = top();
        out.append("== ").append(a == null ? "(the app has closed)" : a.getClass().getSimpleName()).append('\n');
        if (a != null) {
            dump(a.getWindow().getDecorView(), 1, out);
        }
        Dialog d = shownDialog();
        if (d != null) {
            out.append("== dialog\n");
            dump(d.getWindow().getDecorView(), 1, out);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            out.append("== toast: ").append(toast).append('\n');
            lastToast = toast;
        }
        return out.toString();
    }

    private void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = null;
        if (v.getId() > 0) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                name = null;
            }
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        boolean shown = name != null && !v.getClass().getName().startsWith("com.android.internal");
        if (shown || (text != null && text.length() > 0)) {
            out.append("  ".repeat(depth)).append(name == null ? "-" : name).append("  ").append(v.getClass().getSimpleName());
            if (v.isSelected()) {
                out.append(" [selected]");
            }
            if (text != null) {
                out.append("  \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + (shown ? 1 : 0), out);
            }
        }
    }

    /** Draws the top activity's window to a PNG; false where the host has no native graphics. */
    public boolean png(File file) {
        Activity a = top();
        if (a == null) {
            return false;
        }
        try {
            View root = a.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            return false;
        }
    }
}
