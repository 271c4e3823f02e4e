package cn.callerio.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays Android's part for the start and the tests, in Robolectric: starts the activities that the
 * app asks for and keeps their stack, shows what is on the screen, and taps, types and presses back
 * as a user's fingers would.
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Who waits for each open activity's result: its caller and the intent it asked with. */
    private final Map<Activity, Waiting> resultTo = new HashMap<>();
    private Activity anyActivity;
    private CharSequence lastToast;
    /** Another app on the phone, which takes the intents meant for it (true) when set. */
    public Predicate<Intent> otherApps = intent -> false;
    /** The previous host's activities: its app has ended, as a process would, and they close with it. */
    private static List<ActivityController<? extends Activity>> ended = new ArrayList<>();
    /** The app's requests running on its io threads now. */
    private static final AtomicInteger requests = new AtomicInteger();

    public AppHost() {
        for (ActivityController<? extends Activity> c : ended) {
            quietly(() -> c.pause().stop().destroy());
        }
        ended = stack;
    }

    /** Starts the app as the launcher does (optionally with a deep link) and lets it settle. */
    public AppHost launch(Intent intent) {
        // One process per app on a phone; here apps follow each other in one JVM, so utilcode's
        // static hold on the app (which its provider sets at process start) is set again.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        RxJavaPlugins.setIoSchedulerHandler(AppHost::counted);
        start(intent.setClassName(RuntimeEnvironment.getApplication(), "cn.callerio.news.ui.splash.SplashActivity"));
        settle(300);
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main thread for about [ms] of real time, moving the app's clock as far as the time that
     * passes, and follows the activities started and finished meanwhile; the requests still in flight then
     * come back (as on a fast network), so what they show is up before the next step.
     */
    public void settle(long ms) {
        long start = System.currentTimeMillis();
        long moved = 0;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            long step = Math.min(System.currentTimeMillis() - start, ms) - moved;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            moved += step;
            follow();
        } while (moved < ms);
        answerRequests();
        follow();
    }

    /** Runs the app while a page of that class is on top, as a user waits for it to close, for at most [ms] of real time. */
    public void waitOut(Class<? extends Activity> page, long ms) {
        for (long end = System.currentTimeMillis() + ms; page.isInstance(top()) && System.currentTimeMillis() < end; ) {
            settle(100);
        }
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            answerRequests();
            // The same start with its request code (the two lists grow together); the top activity asked for it.
            ShadowActivity.IntentForResult asked = anyActivity == null ? null : shadowOf(anyActivity).getNextStartedActivityForResult();
            start(next, asked != null && asked.requestCode >= 0 ? top() : null);
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            quietly(() -> done.pause().stop().destroy());
            Waiting waiting = resultTo.remove(done.get());
            if (waiting != null && stack.contains(waiting.caller) && !waiting.caller.get().isFinishing()) {
                ShadowActivity result = shadowOf(done.get());
                shadowOf(waiting.caller.get()).receiveResult(waiting.asked, result.getResultCode(), result.getResultIntent());
            }
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                if (!back.get().isFinishing()) {
                    quietly(() -> back.restart().resume());
                }
            }
        }
    }

    /**
     * Lets the requests in flight come back (for at most 3 s) before another page opens, as a fast
     * network answers before that page is up, so each answer lands on the page that was on top when
     * it was asked for.
     */
    private static void answerRequests() {
        long end = System.currentTimeMillis() + 3000;
        while (requests.get() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The io scheduler, counting its running work in [requests]. */
    private static Scheduler counted(Scheduler io) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(() -> {
                            requests.incrementAndGet();
                            try {
                                run.run();
                            } finally {
                                requests.decrementAndGet();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }

    private void start(Intent intent) {
        start(intent, null);
    }

    /** Starts an activity as Android would, by its launch mode and the intent's flags; [caller] waits for its result. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent, Activity caller) {
        if (otherApps.test(intent)) {
            return;
        }
        ComponentName target = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        if (target == null || !target.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            // Another app's page (a browser, an installed app, ...): it isn't here, so it doesn't open.
            System.out.println("(opens outside the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> cls;
        int launchMode;
        try {
            cls = (Class<? extends Activity>) Class.forName(target.getClassName());
            launchMode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(target, 0).launchMode;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            closeAbove(-1);
        }
        int open = -1;
        for (int i = stack.size() - 1; i >= 0 && open < 0; i--) {
            if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) {
                open = i;
            }
        }
        boolean singleTop = launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (open >= 0 && (clearTop || (singleTop && open == stack.size() - 1))) {
            // The open instance takes the intent, and what stands above it closes.
            closeAbove(open);
            if (launchMode == ActivityInfo.LAUNCH_MULTIPLE && !singleTop) {
                // A standard activity cleared to the top is started afresh.
                closeAbove(open - 1);
            } else {
                stack.get(open).newIntent(intent);
                quietly(() -> stack.get(stack.size() - 1).resume());
                return;
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            quietly(below::pause);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        anyActivity = controller.get();
        for (ActivityController<? extends Activity> c : stack) {
            if (caller != null && c.get() == caller) {
                resultTo.put(controller.get(), new Waiting(c, intent));
            }
        }
        controller.setup();
        if (below != null) {
            // The page below is no longer seen: it stops, and restarts when it comes back.
            quietly(below::stop);
        }
    }

    /** Closes the activities above [index]. */
    private void closeAbove(int index) {
        while (stack.size() > index + 1) {
            ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
            resultTo.remove(above.get());
            quietly(() -> above.pause().stop().destroy());
        }
    }

    private static final class Waiting {
        final ActivityController<? extends Activity> caller;
        final Intent asked;

        Waiting(ActivityController<? extends Activity> caller, Intent asked) {
            this.caller = caller;
            this.asked = asked;
        }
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
            if (d.isShowing() || onScreen(d)) {
                d.dismiss();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the dialog's window is up (some dialogs' own isShowing tells another thing). */
    private static boolean onScreen(Dialog d) {
        return d.getWindow() != null && d.getWindow().getDecorView().isAttachedToWindow()
                && d.getWindow().getDecorView().getVisibility() == View.VISIBLE;
    }

    /** The dialogs up over the top activity, the latest last (another activity's lie under that activity). */
    private List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (activityOf(d.getContext()) == top() && onScreen(d) && !shown.contains(d)) {
                shown.add(d);
            }
        }
        return shown;
    }

    private static android.content.Context activityOf(android.content.Context c) {
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    /** The popup window up over the top activity (the app's latest), or null. */
    private PopupWindow shownPopup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && activityOf(p.getContentView().getContext()) == top() ? p : null;
    }

    /** The view with that id name on the screen, to read: in a shown popup or dialog first, then in the top activity. */
    public View find(String idName) {
        return find(idName, false);
    }

    /**
     * The view with that id name, in a shown popup or dialog first, then in the top activity; "name#n" is
     * the n-th shown view of that name (a list's rows), counted from 1 in the order printed. A name
     * that is no id, or a number, is a shown text, as a finger finds a row that has no id by what it reads.
     * [touched]: only where a finger's touch lands, as Android gives it: the top window, and below it only
     * while the window above is not touch-modal (it lets a touch outside it pass).
     */
    private View find(String idName, boolean touched) {
        Activity a = top();
        int nth = idName.contains("#") ? Integer.parseInt(idName.substring(idName.indexOf('#') + 1)) : 0;
        idName = nth > 0 ? idName.substring(0, idName.indexOf('#')) : idName;
        // getIdentifier takes a number for an id itself, so a number is only a shown text.
        int id = 0;
        if (!idName.matches("\\d+")) {
            id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "cn.callerio.news");
            if (id == 0) {
                id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "android");
            }
        }
        List<View> roots = new ArrayList<>();
        if (shownPopup() != null) {
            roots.add(shownPopup().getContentView().getRootView());
        }
        List<Dialog> dialogs = shownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        if (a != null) {
            roots.add(a.getWindow().getDecorView());
        }
        for (int i = 0; touched && i < roots.size() - 1; i++) {
            if (touchModal(roots.get(i))) {
                roots.subList(i + 1, roots.size()).clear();
            }
        }
        List<View> shown = new ArrayList<>();
        for (View root : roots) {
            if (nth == 0 && id != 0 && root.findViewById(id) != null) {
                return root.findViewById(id);
            }
            collect(root, id, id == 0 ? idName : null, shown);
        }
        if (shown.size() < Math.max(nth, 1)) {
            throw new IllegalArgumentException("no view " + idName + (nth > 0 ? " #" + nth : "") + " on the screen");
        }
        return shown.get(Math.max(nth, 1) - 1);
    }

    /** Whether the window takes every touch, outside it too (neither not-touch-modal nor not-focusable, which implies it). */
    private static boolean touchModal(View root) {
        return !(root.getLayoutParams() instanceof WindowManager.LayoutParams) || (((WindowManager.LayoutParams) root.getLayoutParams()).flags
                & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
    }

    private static void collect(View v, int id, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if ((id != 0 && v.getId() == id) || (text != null && v instanceof TextView && text.contentEquals(((TextView) v).getText()))) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, text, out);
            }
        }
    }

    public void tap(String idName) {
        View v = find(idName, true);
        long now = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        // A view that takes a finger's touch itself (a guide mask over the page) gets the touch.
        if (!v.isClickable() && v.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0))) {
            v.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
            settle(300);
            return;
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle(300);
    }

    /** Types into the view, or into the text box inside it (a search view's). */
    public void text(String idName, String text) {
        textBox(find(idName, true)).setText(text);
        settle(100);
    }

    private static EditText textBox(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText box = textBox(((ViewGroup) v).getChildAt(i));
            if (box != null) {
                return box;
            }
        }
        return null;
    }

    /** Swipes a list to its end, as a finger reading on would; another view moves down by its height. */
    public void scroll(String idName) {
        View v = find(idName, true);
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else {
            v.scrollBy(0, v.getHeight());
        }
        // A screen's next draw tells the view tree's scroll listeners.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(v.getViewTreeObserver(), "dispatchOnScrollChanged");
        settle(300);
    }

    public void back() {
        List<Dialog> dialogs = shownDialogs();
        if (shownPopup() != null) {
            shownPopup().dismiss();
        } else if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle(300);
    }

    /** The screen as text: the top activity, then each shown view's id name, class and text, then each dialog up. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = top();
        out.append("== ").append(a == null ? "(the app has closed)" : a.getClass().getSimpleName()).append('\n');
        if (a != null) {
            dump(a.getWindow().getDecorView(), 1, out);
        }
        for (Dialog d : shownDialogs()) {
            out.append("== dialog ").append(d.getClass().getSimpleName()).append('\n');
            dump(d.getWindow().getDecorView(), 1, out);
        }
        if (shownPopup() != null) {
            out.append("== popup\n");
            dump(shownPopup().getContentView().getRootView(), 1, out);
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
