package com.live.videochat.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app in Robolectric as a person would. It creates App from
 * the manifest, starts the launcher activity (or -Dstart.activity with -Dstart.extras), lets the
 * looper and the app's threads run, follows the activities the app starts, clicks or fills the
 * views named by -Dstart.click and -Dstart.fill, and writes the front screen's PNG and view tree
 * to target/start/. Its runner starts the stand-in servers first (stubs/servers: API and XMPP),
 * which point the app at themselves through the system properties api.url, xmpp.host and
 * xmpp.port; -Dstart.servers=false leaves them down.
 * Run it only through the README's command.
 */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final String PKG = "com.live.videochat.india";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "com.live.videochat.module.splash.SplashActivity");
        Intent intent = new Intent(app, Class.forName(name));
        for (String pair : split(System.getProperty("start.extras", ""), ";")) {
            putExtra(intent, pair);
        }
        Activity front = launch(intent);
        long seconds = Long.parseLong(System.getProperty("start.seconds", "5"));
        front = settle(front, seconds);
        for (String fill : split(System.getProperty("start.fill", ""), ";")) {
            int eq = fill.indexOf('=');
            View v = find(front, fill.substring(0, eq));
            ((EditText) v).setText(fill.substring(eq + 1));
        }
        for (String click : split(System.getProperty("start.click", ""), ",")) {
            find(front, click).performClick();
            front = settle(front, seconds);
        }
        write(front);
    }

    private static String[] split(String s, String sep) {
        return s.isEmpty() ? new String[0] : s.split(sep);
    }

    /** key=value (a String), key:int=1, key:long=1, key:bool=true. */
    private static void putExtra(Intent intent, String pair) {
        int eq = pair.indexOf('=');
        String key = pair.substring(0, eq), value = pair.substring(eq + 1);
        if (key.endsWith(":int")) {
            intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
        } else if (key.endsWith(":long")) {
            intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
        } else if (key.endsWith(":bool")) {
            intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
        } else {
            intent.putExtra(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        System.out.println("start: showing " + cls.getName());
        return c.get();
    }

    /** Runs the main looper and lets background work land for the given time, following the
     * activities started meanwhile; returns the activity in front. */
    private static Activity settle(Activity front, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                front = launch(next);
            }
            Thread.sleep(50);
        }
        return front;
    }

    private static View find(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", PKG);
        View v = id == 0 ? null : a.findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getName());
        }
        return v;
    }

    private static void write(Activity a) throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        String base = a.getClass().getSimpleName();
        View root = a.getWindow().getDecorView();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, base + ".txt"), "UTF-8")) {
            dump(out, root, "");
        }
        System.out.println("start: wrote target/start/" + base + ".png and .txt");
    }

    private static void dump(PrintWriter out, View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String vis = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " gone" : " invisible";
        out.println(indent + v.getClass().getName() + id + vis + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(out, g.getChildAt(i), indent + "  ");
            }
        }
    }
}
