package com.live.videochat.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in Robolectric as a person would, for the start command and the job tests:
 * starts an activity, lets the main looper and the app's threads run while following the
 * activities (and IntentServices) the app starts, finds views by id name, and writes the front screen to target/start/.
 */
public final class AppDriver {

    public static final String PKG = "com.live.videochat.india";

    private AppDriver() {
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("start: showing " + cls.getName());
        return a;
    }

    public static Activity launch(Class<? extends Activity> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Runs the main looper and lets background work land for the given time, following the
     * activities started meanwhile; returns the activity in front. */
    public static Activity settle(Activity front, double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = front == null ? null : shadowOf(front).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                front = launch(next);
            }
            runStartedIntentServices();
            Thread.sleep(50);
        }
        return front;
    }

    private static final java.util.Set<Intent> RUN_SERVICES = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** Runs each IntentService the app started (e.g. Home's update check) once, as Android would;
     * the started services stay listed for the tests that look for them. */
    public static void runStartedIntentServices() {
        for (Intent service : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (service.getComponent() == null || !RUN_SERVICES.add(service)) {
                continue;
            }
            try {
                Class<?> cls = Class.forName(service.getComponent().getClassName());
                if (android.app.IntentService.class.isAssignableFrom(cls)) {
                    // Frames stay paused meanwhile: the service's start idles the main looper,
                    // which an endless animation on screen would otherwise keep busy for ever.
                    boolean paused = org.robolectric.shadows.ShadowChoreographer.isPaused();
                    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
                    try {
                        Robolectric.buildService(cls.asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                    } finally {
                        org.robolectric.shadows.ShadowChoreographer.setPaused(paused);
                    }
                }
            } catch (ClassNotFoundException ignored) {
                // a service of another package: nothing on this device runs it
            }
        }
    }

    /** Settles until an activity of the given class is in front, or the time is up. */
    public static Activity settleUntil(Activity front, Class<?> wanted, double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end && !wanted.isInstance(front)) {
            front = settle(front, 0.2);
        }
        return front;
    }

    /** Runs the main looper and lets the app's threads work, following no screen, until cond holds
     * or the time is up; returns whether it holds. */
    public static boolean runUntil(java.util.function.BooleanSupplier cond, double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return true;
    }

    /** Starts SplashActivity and runs until the app has signed in through the stand-ins (XMPP
     * authenticated) and asked for HomeActivity; the screens asked for so far are not opened.
     * Returns the splash screen, from which a test starts the screen of its job. */
    public static Activity signIn() throws InterruptedException {
        Activity splash = launch(com.live.videochat.module.splash.SplashActivity.class);
        boolean in = runUntil(() -> app.util3.ChatUtils.getCore().isAuthenticated()
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 25);
        if (!in) {
            throw new AssertionError("the app did not sign in");
        }
        while (shadowOf(splash).getNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return splash;
    }

    /** How many requests the API stand-in logged whose line starts with prefix (e.g. "POST /api/login "). */
    public static int requests(String prefix) {
        int n = 0;
        for (String line : standin.StandIns.api().log) {
            if (line.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    public static View find(Activity a, String idName) {
        // a number is a view's id itself (views that get theirs in code, e.g. the bottom bar's tabs)
        int id = idName.matches("\\d+") ? Integer.parseInt(idName) : a.getResources().getIdentifier(idName, "id", PKG);
        View v = id == 0 ? null : a.findViewById(id);
        List<android.app.Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; v == null && id != 0 && i >= 0; i--) {
            v = dialogs.get(i).findViewById(id); // a view of a dialog in front, the front one first
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getName());
        }
        return v;
    }

    /** Lays the activity's window out at the display's size, and each dialog window that wraps its
     * content at the height its content has now, as on a phone. */
    public static void layOut(Activity front) {
        android.util.DisplayMetrics dm = front.getResources().getDisplayMetrics();
        android.view.View decor = front.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) { // the second pass places what the first one bound (list rows)
            decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(dm.widthPixels, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(dm.heightPixels, android.view.View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        // a dialog window that wraps its content takes the height its content has now, as on a phone
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null
                    && dialog.getWindow().getAttributes().height == android.view.ViewGroup.LayoutParams.WRAP_CONTENT) {
                android.view.View top = dialog.getWindow().getDecorView();
                top.measure(android.view.View.MeasureSpec.makeMeasureSpec(top.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                        android.view.View.MeasureSpec.makeMeasureSpec(dm.heightPixels, android.view.View.MeasureSpec.AT_MOST));
                top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            }
        }
    }

    /** Taps the view as a finger would: it must show, have a size, lie on its window and be the view
     * that a touch at its centre reaches (nothing that takes touches over it); then a touch goes down and
     * up there through the window, and the looper runs. */
    public static void tap(View v) {
        String fault = fault(v);
        if (fault != null) {
            throw new AssertionError(fault);
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Why a person could not use the view (0 px, off its window, or, for a control, a touch at its
     * centre reaching another view), or null. Within a scrolling list or pane only its size counts. */
    public static String fault(View v) {
        String name = v.getId() != View.NO_ID ? idName(v)
                : v.getClass().getName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
        if (!v.isShown()) {
            return name + " does not show";
        }
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            return name + " is " + v.getWidth() + "x" + v.getHeight() + " px";
        }
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof android.widget.HorizontalScrollView
                    || p instanceof androidx.core.view.ScrollingView || p instanceof android.widget.AdapterView
                    || p instanceof androidx.viewpager.widget.ViewPager) {
                return null;
            }
        }
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > root.getWidth() || at[1] + v.getHeight() > root.getHeight()) {
            return name + " lies off the screen at [" + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight() + "]";
        }
        View hit = touched(root, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
        if (v.isClickable() && hit != v) {
            return name + " is covered: a touch at its centre reaches " + hit;
        }
        return null;
    }

    /** The view that takes a touch at (x, y) of the window, as ViewGroup's dispatch picks it: the top
     * child under the point that takes it, else the group itself when it is clickable. */
    private static View touched(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                int[] at = new int[2];
                c.getLocationInWindow(at);
                if (c.getVisibility() == View.VISIBLE && x >= at[0] && y >= at[1] && x < at[0] + c.getWidth() && y < at[1] + c.getHeight()) {
                    View t = touched(c, x, y);
                    if (t != null) {
                        return t;
                    }
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** The faults (see fault) of every control that shows in the window of root: each view with a
     * click listener and each text with words. */
    public static List<String> faults(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Whether the view is a word laid over a control that is gone (constrained to it): it goes with it. */
    private static boolean tiedToGone(View v) {
        if (!(v.getLayoutParams() instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)) {
            return false;
        }
        View to = ((View) v.getParent()).findViewById(((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) v.getLayoutParams()).startToStart);
        return to != null && to.getVisibility() == View.GONE;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.hasOnClickListeners() || v instanceof TextView && ((TextView) v).getText().length() > 0 && !tiedToGone(v)) {
            String f = fault(v);
            if (f != null) {
                out.add(f);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first view of the given type under v (depth first, v included), or null. */
    public static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Writes the activity's screen as NAME, and each dialog showing in front of it as NAME-dialogN
     * (in the order they were shown: the highest N is in front). */
    public static void write(Activity a) throws Exception {
        String base = a.getClass().getSimpleName();
        File[] old = new File(System.getProperty("start.out", "target/start")).listFiles((d, n) -> n.startsWith(base + "-dialog"));
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        List<android.app.Dialog> dialogs = dialogs();
        write(a.getWindow().getDecorView(), base, dialogs);
        for (int i = 0; i < dialogs.size(); i++) {
            write(dialogs.get(i).getWindow().getDecorView(), base + "-dialog" + (i + 1), new ArrayList<>());
        }
    }

    /** The dialogs that show, in the order they were shown (Robolectric lists a dialog once for
     * each show() call, e.g. an onCreateDialog that shows it before DialogFragment.onStart: once here). */
    public static List<android.app.Dialog> dialogs() {
        List<android.app.Dialog> showing = new ArrayList<>();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && !showing.contains(d)) {
                showing.add(d);
            }
        }
        return showing;
    }

    private static void write(View root, String base, List<android.app.Dialog> over) throws Exception {
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        // The dialogs in front (each its own window) are drawn over the screen, centred, as a person sees them.
        List<View> tops = new ArrayList<>();
        for (android.app.Dialog dialog : over) {
            View top = dialog.getWindow().getDecorView();
            tops.add(top);
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate(Math.max(0, (w - top.getWidth()) / 2f), Math.max(0, (h - top.getHeight()) / 2f));
            top.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, base + ".txt"), "UTF-8")) {
            dump(out, root, "");
            for (View top : tops) {
                dump(out, top, "");
            }
        }
        System.out.println("start: wrote " + new File(dir, base) + ".png and .txt");
    }

    /** The view's id by its resource name, or as a number for an id set in code. */
    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException setInCode) {
            return String.valueOf(v.getId());
        }
    }

    private static void dump(PrintWriter out, View v, String indent) {
        String id = v.getId() == View.NO_ID ? "" : " #" + idName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String vis = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " gone" : " invisible";
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        out.println(indent + v.getClass().getName() + id + vis + text
                + " [" + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(out, g.getChildAt(i), indent + "  ");
            }
        }
    }
}
