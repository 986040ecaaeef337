package com.live.videochat.start;

import app.garrimex.GarriMexManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app in Robolectric as a person would. It creates App from
 * the manifest, starts the launcher activity (or -Dstart.activity with -Dstart.extras), lets the
 * looper and the app's threads run, follows the activities the app starts, clicks or fills the
 * views named by -Dstart.click and -Dstart.fill, and writes the front screen's PNG and view tree
 * to target/start/. Its runner starts the stand-in servers first (stubs/servers: API and XMPP),
 * which point the app at themselves through the system properties api.url, xmpp.host and
 * xmpp.port; -Dstart.servers=false leaves them down. Run it only through the README's command.
 */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp-xhdpi") // a phone of 360 by 740 dp
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the phone's front camera (the camera screens open it)
        android.hardware.Camera.CameraInfo front0 = new android.hardware.Camera.CameraInfo();
        front0.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front0);
        // Frames wait for the looper clock (settle's idleFor): a screen that animates for ever (the call
        // screen's floating hearts, Home's match button) would otherwise keep the looper busy for ever.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        if (Boolean.getBoolean("start.signin")) {
            // signed in through the stand-ins first, for a screen that needs the account; the help
            // desk set up as Home does on every start
            GarriMexManager.initialize(AppDriver.signIn());
        }
        String name = System.getProperty("start.activity", "com.live.videochat.module.splash.SplashActivity");
        Intent intent = new Intent(app, Class.forName(name));
        for (String pair : split(System.getProperty("start.extras", ""), ";")) {
            putExtra(intent, pair);
        }
        Activity front = AppDriver.launch(intent);
        double seconds = Double.parseDouble(System.getProperty("start.seconds", "5"));
        front = AppDriver.settle(front, seconds);
        for (String fill : split(System.getProperty("start.fill", ""), ";")) {
            int eq = fill.indexOf('=');
            ((EditText) AppDriver.find(front, fill.substring(0, eq))).setText(fill.substring(eq + 1));
        }
        for (String click : split(System.getProperty("start.click", ""), ",")) {
            if (click.contains("=")) { // id=text: the field filled at this step (e.g. in a dialog a click opened)
                ((EditText) AppDriver.find(front, click.substring(0, click.indexOf('=')))).setText(click.substring(click.indexOf('=') + 1));
                continue;
            }
            if (click.contains("#")) { // id#N: the list's row N tapped
                int n = Integer.parseInt(click.substring(click.indexOf('#') + 1));
                android.view.View list = AppDriver.find(front, click.substring(0, click.indexOf('#')));
                if (list instanceof androidx.recyclerview.widget.RecyclerView) { // its row N brought in and laid out first
                    androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list;
                    rows.scrollToPosition(n);
                    android.util.DisplayMetrics dm = front.getResources().getDisplayMetrics();
                    rows.getRootView().measure(android.view.View.MeasureSpec.makeMeasureSpec(dm.widthPixels, android.view.View.MeasureSpec.EXACTLY),
                            android.view.View.MeasureSpec.makeMeasureSpec(dm.heightPixels, android.view.View.MeasureSpec.EXACTLY));
                    rows.getRootView().layout(0, 0, dm.widthPixels, dm.heightPixels);
                    rows.findViewHolderForAdapterPosition(n).itemView.performClick();
                } else {
                    ((android.widget.AdapterView<?>) list).performItemClick(null, n, n);
                }
            } else if (click.equals("KEYCODE_BACK")) { // the device's Back key, pressed and let go
                front.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                front.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            } else {
                AppDriver.find(front, click).performClick();
            }
            front = AppDriver.settle(front, seconds);
        }
        AppDriver.layOut(front); // the screen laid out once more at the display's size before it is written
        AppDriver.write(front);
    }

    private static String[] split(String s, String sep) {
        return s.isEmpty() ? new String[0] : s.split(sep);
    }

    /** key=value (a String), key:int=1, key:long=1, key:bool=true; bundle/key=value puts a String in the Bundle extra "bundle". */
    private static void putExtra(Intent intent, String pair) {
        int eq = pair.indexOf('=');
        String key = pair.substring(0, eq), value = pair.substring(eq + 1);
        if (key.contains("/")) {
            String name = key.substring(0, key.indexOf('/'));
            android.os.Bundle bundle = intent.hasExtra(name) ? intent.getBundleExtra(name) : new android.os.Bundle();
            bundle.putString(key.substring(key.indexOf('/') + 1), value);
            intent.putExtra(name, bundle);
        } else if (key.endsWith(":int")) {
            intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
        } else if (key.endsWith(":long")) {
            intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
        } else if (key.endsWith(":bool")) {
            intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
        } else {
            intent.putExtra(key, value);
        }
    }
}
