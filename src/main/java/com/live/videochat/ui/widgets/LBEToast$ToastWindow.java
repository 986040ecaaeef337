/*
 * Shows a floating, centred toast window with a text message and hides it after a delay. The
 * static show builds a window and calls the instance show. The instance show calls the base show,
 * refreshes the bound message, and reschedules one shared hide runnable, so repeated calls restart
 * the timer instead of stacking timers. hide cancels that pending runnable before delegating to
 * the base class.
 */
package com.live.videochat.ui.widgets;

import support.binding.BindingInflater;
import app.databinding2.ToastBinding;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class LBEToast$ToastWindow
        extends BaseFloatWindow {
    public String message;
    public int duration;
    public ToastBinding toastBinding;
    /**
     * Posts to the looper of the thread that constructs the window, so the delayed hide runs on
     * that thread.
     */
    public Handler handler = new Handler(Looper.myLooper());
    public Runnable delayRunnable = new Runnable() {
        public void run() {
            hide();
        }
    };

    @Override
    public LayoutParams onCreateLayoutParams() {
        // The not-touchable flag lets touches pass through to whatever lies underneath. The
        // no-limits flag allows the window to extend past the screen edges.
        LayoutParams params = new LayoutParams(LayoutParams.TYPE_SYSTEM_ERROR, LayoutParams.FLAG_HARDWARE_ACCELERATED | LayoutParams.FLAG_LAYOUT_NO_LIMITS | LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        params.height = LayoutParams.WRAP_CONTENT;
        params.width = LayoutParams.WRAP_CONTENT;
        params.screenBrightness = LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        return params;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // Inflates with the application context rather than the constructor's context. A null
        // parent means no parent layout params are applied to the root.
        toastBinding = (ToastBinding) BindingInflater.bind(LayoutInflater.from(App.instance)
                .inflate(R.layout.toast, null));
        toastBinding.setMessage(message);
        return toastBinding.root;
    }
    public LBEToast$ToastWindow(Context context, String message, int duration) {
        super(context);
        this.message = message;
        this.duration = duration;
    }
    public static LBEToast$ToastWindow show(Context context, String message, int duration) {
        LBEToast$ToastWindow window = new LBEToast$ToastWindow(context, message, duration);
        window.show();
        return window;
    }
    @Override
    public synchronized void show() {
        super.show();
        // The binding stays null until onCreateView has run, so the message is refreshed only once
        // a view exists.
        if (toastBinding != null) {
            toastBinding.setMessage(message);
        }
        // Removing before posting keeps at most one pending hide. For example, show with 2000 at
        // time 0, then again at 1500, hides at 3500; postDelayed counts in milliseconds.
        handler.removeCallbacks(delayRunnable);
        handler.postDelayed(delayRunnable, duration);
        setEnableBackEvent(true);
    }
    public void hide() {
        // Cancelling stops a still-pending runnable from calling hide a second time later.
        handler.removeCallbacks(delayRunnable);
        super.hide();
    }
}
