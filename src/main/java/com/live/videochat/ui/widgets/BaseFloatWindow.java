/*
 * Shows a view supplied by a subclass as a floating overlay through the system WindowManager, and
 * removes it again. The constructor inflates the view via onCreateView. show() gets layout params
 * from onCreateLayoutParams on first use, adds the view, hands an optional show animator to a view
 * callback and registers a receiver for system-dialog closes. hide() undoes this and always
 * notifies dismissal. Position lives in the layout params' x and y; it is clamped to configurable
 * bounds and pushed to the WindowManager while the view is attached, and the home, recent-apps and
 * back events can each be set to hide the window.
 */
package com.live.videochat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Property;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.live.videochat.india.R;
import com.live.videochat.utility.EscapeProguard;
import com.live.videochat.utility.UIHelper;

public abstract class BaseFloatWindow implements View.OnKeyListener, EscapeProguard {

    /**
     * X and Y wrap getX/setX and getY/setY so an ObjectAnimator can animate the window position;
     * every set goes through clamping and updateLayoutParams, and every get reads layoutParams, so
     * both need the params to exist first.
     */
    public static final Property<BaseFloatWindow, Float> X = new Property<BaseFloatWindow, Float>(Float.class, "x") {
        @Override
        public Float get(BaseFloatWindow view) {
            return view.getX();
        }

        @Override
        public void set(BaseFloatWindow trackingView, Float x) {
            trackingView.setX(x);
        }
    };

    public static final Property<BaseFloatWindow, Float> Y = new Property<BaseFloatWindow, Float>(Float.class, "y") {
        @Override
        public Float get(BaseFloatWindow view) {
            return view.getY();
        }

        @Override
        public void set(BaseFloatWindow trackingView, Float y) {
            trackingView.setY(y);
        }
    };

    public interface FloatWindowDismissListener {
        void onDismissed();
    }

    public abstract View onCreateView(LayoutInflater from);

    public abstract WindowManager.LayoutParams onCreateLayoutParams();

    private View contentView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Context context;
    private BroadcastReceiver homeListenerReceiver;
    /**
     * Public so subclasses can size and place the window; initValue uses its pixel width and
     * height as the default maximum position.
     */
    public DisplayMetrics displayMetrics;
    /**
     * Guards show() and hide() against repeated calls; it becomes true only after addView succeeds
     * and is reset by any exception inside show().
     */
    private boolean isShown = false;
    /**
     * minX through maxY bound the x and y written by setX and setY; initValue defaults them to 0
     * and the display width and height in pixels.
     */
    private int minX;

    private int maxX;

    private int minY;

    private int maxY;
    private FloatWindowDismissListener listener;

    /**
     * These flags decide whether the home, recent-apps and back events hide the window; all start
     * false, so by default none of them does.
     */
    private boolean enableHomeEvent;
    private boolean enableRecentEvent;
    private boolean enableBackEvent;

    /**
     * Inflation happens here through ensureView, so a subclass's onCreateView runs during this
     * constructor, before the subclass constructor body.
     */
    public BaseFloatWindow(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = context.getResources().getDisplayMetrics();
        initValue();
        ensureView();
    }

    private void ensureView() {
        if (contentView == null) {
            // Wrapping the context in R.style.AppTheme lets the inflated layout resolve theme
            // attributes even when the context passed in carries no theme.
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.AppTheme);
            contentView = onCreateView(LayoutInflater.from(contextThemeWrapper));
        }
    }

    public Rect getBounds() {
        int x = (int) getX();
        int y = (int) getY();
        Rect rect = new Rect(x, y, x + getWidth(), y + getHeight());
        return rect;
    }

    /**
     * MATCH_PARENT and WRAP_CONTENT are negative sentinels rather than sizes, so in those cases
     * the view's laid-out height is returned, which is 0 before its first layout; before
     * layoutParams exists the result is 0.
     */
    public int getHeight() {
        if (layoutParams == null) {
            return 0;
        }
        int height = layoutParams.height;
        if (height == WindowManager.LayoutParams.MATCH_PARENT || height == WindowManager.LayoutParams.WRAP_CONTENT) {
            View view = getAddRootView();
            if (view != null) {
                return view.getHeight();
            }
            return 0;
        }
        return height;
    }

    /**
     * Same rule as getHeight, applied to the width.
     */
    public int getWidth() {
        if (layoutParams == null) {
            return 0;
        }
        int width = layoutParams.width;
        if (width == WindowManager.LayoutParams.MATCH_PARENT || width == WindowManager.LayoutParams.WRAP_CONTENT) {
            View view = getAddRootView();
            if (view != null) {
                return view.getWidth();
            }
            return 0;
        }
        return width;
    }

    /**
     * Hook called from hide() on each real hide, after removal has been started or attempted, even
     * when that step threw.
     */
    public void onWindowDismiss(BaseFloatWindow window) {
    }

    /**
     * 取消显示悬浮窗口。
     */
    public void hide() {
        // The early return means the receiver is unregistered and the dismiss callbacks fire at
        // most once per show.
        if (!isShown) {
            return;
        }
        try {
            // Cleared first so that a second hide() during a running hide animation returns at
            // once.
            isShown = false;
            if (homeListenerReceiver != null) {
                context.unregisterReceiver(homeListenerReceiver);
                homeListenerReceiver = null;
            }
            final Animator animator = createWindowHideAnimator();
            if (animator != null) {
                // Removal waits for the end of the animation so it stays visible; the listener
                // removes itself so a reused animator does not remove the view again.
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animator.removeListener(this);
                        removeView(getAddRootView());
                    }
                });
                animator.start();
            } else {
                removeView(getAddRootView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Dismiss callbacks run even if unregistering or removal threw, and they run now,
            // before any hide animation has finished.
            onWindowDismiss(this);
            if (listener != null) {
                listener.onDismissed();
            }
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * With min 0 and max 1080, -5 gives 0 and 1200 gives 1080; if min exceeds max the result is
     * max.
     */
    public static int clampRange(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public void initValue() {
        minX = 0;
        minY = 0;
        maxX = displayMetrics.widthPixels;
        maxY = displayMetrics.heightPixels;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of the back key acts, so one press hides the window once and returning
        // true consumes it; when back handling is off the event is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && enableBackEvent) {
            onBackPressed();
            hide();
            return true;
        }
        return false;
    }

    public BaseFloatWindow setEnableHomeEvent(boolean enable) {
        enableHomeEvent = enable;
        return this;
    }

    public BaseFloatWindow setEnableRecentEvent(boolean enable) {
        enableRecentEvent = enable;
        return this;
    }

    /**
     * The view must be focusable and focused to receive key events; turning the flag off also
     * clears the key listener.
     */
    public BaseFloatWindow setEnableBackEvent(boolean enable) {
        enableBackEvent = enable;
        View view = getAddRootView();
        view.setFocusable(enableBackEvent);
        view.setFocusableInTouchMode(enableBackEvent);
        view.setOnKeyListener(enableBackEvent ? this : null);
        if (enableBackEvent) {
            view.requestFocus();
        }
        return this;
    }

    public View getAddRootView() {
        return contentView;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * getX and getY read layoutParams directly, so they need show() or updateLayoutParams to have
     * set it.
     */
    public float getX() {
        return layoutParams.x;
    }

    public float getY() {
        return layoutParams.y;
    }

    public boolean isShowing() {
        return isShown;
    }

    public synchronized void show() {
        if (isShown) {
            return;
        }
        try {
            ensureView();
            // Params are created only on the first show and kept afterwards, so a position set
            // through setX/setY carries over to a later show.
            if (layoutParams == null) {
                layoutParams = onCreateLayoutParams();
            }
            final View view = getAddRootView();
            UIHelper.onViewPreDrawCallback(view, new Runnable() {
                @Override
                public void run() {
                    Animator animator = createWindowShowAnimator();
                    if (animator != null) {
                        animator.start();
                    }
                }
            });
            addView(view, layoutParams);
            isShown = true;
            // The receiver object is created once and reused, but it is registered on each show
            // and unregistered in hide().
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            if (homeListenerReceiver == null) {
                // Listens for the home and recent-apps keys closing system dialogs
                homeListenerReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (!intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                            return;
                        }
                        String reason = intent.getStringExtra("reason");
                        String homeKey = "homekey";
                        String recentKey = "recentapps";
                        if (homeKey.equals(reason)) {
                            if (enableHomeEvent) {
                                onHomePressed();
                                hide();
                            }
                        } else if (recentKey.equals(reason)) {
                            if (enableRecentEvent) {
                                onRecentPressed();
                                hide();
                            }
                        }
                    }
                };
            }
            context.registerReceiver(homeListenerReceiver, intentFilter);
            // Set on every show, but onKey acts only when enableBackEvent is true.
            view.setOnKeyListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting the flag lets a later show() try again.
            isShown = false;
        }
    }

    public void updateLayoutParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        // A view without a window token is not attached, so the params are only stored and apply
        // at the next addView.
        if (this.layoutParams != null && contentView != null && contentView.getWindowToken() != null) {
            try {
                windowManager.updateViewLayout(this.contentView, this.layoutParams);
            } catch (Exception ignored) {
            }
        }
    }

    public void setX(float x) {
        // The int cast truncates fractions before clamping, so 12.9 becomes 12.
        layoutParams.x = clampRange((int) x, minX, maxX);
        updateLayoutParams(layoutParams);
    }

    public void setY(float y) {
        layoutParams.y = clampRange((int) y, minY, maxY);
        updateLayoutParams(layoutParams);
    }

    public void updatePosition(float x, float y) {
        // While hidden the call does nothing, so a position given before show() is dropped, not
        // stored.
        if (isShowing()) {
            setX(x);
            setY(y);
        }
    }

    public void onBackPressed() {
    }

    public void onHomePressed() {
    }

    public void onRecentPressed() {
    }

    /**
     * show() and hide() route every addition and removal through these two overridable methods.
     */
    public void addView(View view, WindowManager.LayoutParams params) {
        windowManager.addView(view, params);
    }

    public void removeView(View view) {
        windowManager.removeView(view);
    }

    /**
     * Both default to no animation; a subclass that returns an animator makes show start it and
     * makes hide delay removal until it ends.
     */
    public Animator createWindowShowAnimator() {
        return null;
    }

    public Animator createWindowHideAnimator() {
        return null;
    }

    /**
     * New bounds are checked only on the next setX or setY; a window already outside them does not
     * move.
     */
    public void setMinX(int minX) {
        this.minX = minX;
    }

    public void setMaxX(int maxX) {
        this.maxX = maxX;
    }

    public void setMinY(int minY) {
        this.minY = minY;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public int getMinX() {
        return minX;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMinY() {
        return minY;
    }

    public int getMaxY() {
        return maxY;
    }

    public void setFloatWindowDismissListener(FloatWindowDismissListener listener) {
        this.listener = listener;
    }
}
