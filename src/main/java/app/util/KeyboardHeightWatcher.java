/*
 * Watches a view's global layouts to estimate the soft keyboard's height and reports changes
 * through heightListener. On each layout it compares the bottom of the visible window frame with a
 * full height: on Android P and later, the UIHelper screen height plus the tallest display cutout
 * at the top edge; earlier, the view's own height. The callback fires only when the estimate
 * differs from the stored keyboardHeight, with isVisible true for any positive height.
 * heightListener is assigned by the caller after construction, so layouts before that update
 * keyboardHeight without any callback.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;

import com.live.videochat.utility.UIHelper;

import java.util.List;

public class KeyboardHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public View view;
    public int keyboardHeight = 0;
    public KeyboardHeightListener heightListener;

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(boolean isVisible, int height);
    }

    /**
     * A null view leaves the watcher unregistered, with view still null. Nothing in this class
     * removes the layout listener once it is added.
     */
    public KeyboardHeightWatcher(View view) {
        if (view == null) {
            return;
        }
        this.view = view;
        if (this.view != null) {
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (view == null) {
            return;
        }
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        int screenHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            screenHeight = UIHelper.getScreenHeight();
            int cutoutHeight = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Activity activity = UIHelper.getActivityFromView(view);
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
                        if (windowInsets != null) {
                            final DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                            if (displayCutout != null) {
                                List<Rect> rects = displayCutout.getBoundingRects();
                                if (rects != null && !rects.isEmpty()) {
                                    for (Rect rect : rects) {
                                        // Only cutout rectangles whose top is at 0 count toward
                                        // the height added to the screen height.
                                        if (rect.top == 0) {
                                            int height = rect.bottom - rect.top;
                                            if (height > cutoutHeight) {
                                                cutoutHeight = height;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // With a screen height of 2200, a top cutout of 80 and a frame bottom of 1300, the
            // estimate is 2200 + 80 - 1300 = 980.
            screenHeight += cutoutHeight;
            screenHeight -= r.bottom;
        } else {
            // Before Android P, a 1920 px view with a frame bottom of 1100 gives an estimate of
            // 820.
            screenHeight = view.getHeight() - r.bottom;
        }
        // Only changes are reported, so a keyboard that stays open does not trigger repeated
        // callbacks; a zero or negative estimate is reported as hidden.
        if (screenHeight != keyboardHeight) {
            keyboardHeight = screenHeight;
            if (heightListener != null) {
                heightListener.onKeyboardHeightChanged(keyboardHeight > 0, keyboardHeight);
            }
        }
    }
}
