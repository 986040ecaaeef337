/*
 * Static helpers that build, and sometimes start, Android view animations: alpha, scale and
 * translation factories, fades and slides that also switch visibility at animation start or end,
 * counters that animate numeric text, and a few looping effects for the video-call binding. The
 * live-room methods (toggleBottomPanel, toggleLiveRoomPanel, updateBottomPanel,
 * updateLiveRoomPanel, toggleInputBar) combine these into one pattern. They fade the input area
 * and a tagged extra view, slide the content view and guide view down, move the bottom panel and
 * bar, then stop or start the room's float controller. Most built-in timings are 300 ms. Factory
 * methods return unstarted animators, and callers must start them. Methods that start their own
 * animation return nothing, or return the running animator so it can be cancelled.
 */
package app.util;

import app.match.AlphaUpdateListener;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.account.SessionManager;
import app.config.AppConfig;
import app.core.common.util.Dimens;
import app.databinding2.LiveRoomBaseBinding;
import app.databinding2.VideoCallBinding;
import ui.state.Snapshot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.videochat.App;
import com.live.videochat.utility.UIHelper;

import java.lang.reflect.Field;
import java.util.List;

public class ViewAnimHelper {
    /**
     * Public shared ArgbEvaluator for callers that animate packed ARGB color ints.
     */
    public static ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    static {
        new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new AccelerateInterpolator();
        new DecelerateInterpolator();
        new LinearInterpolator();
    }

    /**
     * Returns an unstarted animator whose values are alpha keyframes spread evenly over the
     * duration, e.g. (1, 0) fades out. A null listener is simply not attached.
     */
    public static ObjectAnimator alphaAnimator(View v, int duration, Interpolator interpolator, Animator.AnimatorListener listener, float... values) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(v, View.ALPHA, values).setDuration(duration);
        alphaAnim.setInterpolator(interpolator);
        if (listener != null) alphaAnim.addListener(listener);
        return alphaAnim;
    }

    /**
     * The same value array drives both SCALE_X and SCALE_Y, so scaling stays uniform; e.g. (0, 1)
     * grows the view from nothing to full size. The animator is not started.
     */
    public static ObjectAnimator scaleAnimator(View v, int duration, Interpolator interpolator, Animator.AnimatorListener listener, float... values) {
        ObjectAnimator scaleAnimation = ObjectAnimator.ofPropertyValuesHolder(v, PropertyValuesHolder.ofFloat(View.SCALE_X, values), PropertyValuesHolder.ofFloat(View.SCALE_Y, values));
        scaleAnimation.setInterpolator(interpolator);
        scaleAnimation.setDuration(duration);
        if (listener != null) scaleAnimation.addListener(listener);
        return scaleAnimation;
    }

    /**
     * Values are translationY pixels relative to the layout position, not absolute coordinates;
     * slideBottomViews passes the current translation as the first value so a new slide continues
     * from wherever the view sits.
     */
    public static ObjectAnimator translationYAnimator(View v, int duration, Interpolator interpolator, Animator.AnimatorListener listener, float... values) {
        ObjectAnimator translationAnimation = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, values);
        translationAnimation.setDuration(duration);
        translationAnimation.setInterpolator(interpolator);
        if (listener != null) translationAnimation.addListener(listener);
        return translationAnimation;
    }

    /**
     * show=true hides the content, guide view, input area and tagged extra view, and lifts the
     * bottom panel and bar by the sticker container's height. show=false moves everything back.
     */
    public static void toggleBottomPanel(LiveRoomBaseBinding room, boolean show) {
        if (show) {
            // Before the first layout getHeight() returns 0, so lifting by -0 would not move
            // anything; the work is deferred to the next pre-draw pass, when the container has
            // been measured.
            if (room.stickerHolder.binding.container.getHeight() == 0) {
                ViewTreeObserver watch = room.stickerHolder.binding.container.getViewTreeObserver();
                watch.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first so it runs once; left attached, every
                        // later pre-draw would restart all these animations.
                        room.stickerHolder.binding.container.getViewTreeObserver().removeOnPreDrawListener(this);
                        slideViewsVertically(false, room.contentView, getGuideView(room, false));
                        // A negative translation moves up: with a 240 px container, panel and bar
                        // go to translationY -240 and sit just above it.
                        int translation = -room.stickerHolder.binding.container.getHeight();
                        translateViews(translation, room.bottomPanel, room.bottomBar);
                        fadeToAnimator(room.inputArea, 0f).start();
                        // The extra view's tag acts as a switch: with a null tag the extra view is
                        // never faded by these helpers.
                        if (room.extraView.getTag() != null)
                            fadeToAnimator(room.extraView, 0f).start();
                        // Returning true lets the current frame draw instead of being skipped.
                        return true;
                    }
                });
            } else {
                slideViewsVertically(false, room.contentView, getGuideView(room, false));
                int translation = -room.stickerHolder.binding.container.getHeight();
                translateViews(translation, room.bottomPanel, room.bottomBar);
                fadeToAnimator(room.inputArea, 0f).start();
                if (room.extraView.getTag() != null)
                    fadeToAnimator(room.extraView, 0f).start();
            }
        } else {
            // getGuideView(room, true) returns the guide view only while its shown-flag preference
            // is false, so a guide already seen is not slid back in.
            slideViewsVertically(true, room.contentView, getGuideView(room, true));
            // Zero returns both panel and bar to their layout positions.
            int translation = 0;
            translateViews(translation, room.bottomPanel, room.bottomBar);
            fadeToAnimator(room.inputArea, 1f).start();
            // Only this hide branch fades the bottom bar, so the bar ends at alpha 1 whatever
            // alpha it had before.
            fadeToAnimator(room.bottomBar, 1f).start();
            if (room.extraView.getTag() != null) fadeToAnimator(room.extraView, 1f).start();
        }
        // Runs synchronously, so the float controller changes state at once even when the show
        // animations wait for pre-draw.
        if (show)
            room.floatController.stopFloat();
        else
            room.floatController.startFloat();
    }

    /**
     * in=true animates translationY from 0 to height and in=false from height back to 0; e.g.
     * height 200 with in=true slides the view 200 px down. The animator uses 300 ms and the
     * default interpolator, and is not started.
     */
    public static Animator slideYAnimator(final boolean in, final View view, int height) {
        ValueAnimator anim = ValueAnimator.ofFloat(in ? 0 : height, in ? height : 0);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cur = (float) animation.getAnimatedValue();
                view.setTranslationY(cur);
            }
        });
        anim.setDuration(300);
        return anim;
    }

    /**
     * visible=true fades the input and extra views out, slides the content and guide away and
     * pushes the bottom views out; visible=false reverses each step.
     */
    public static void toggleLiveRoomPanel(LiveRoomBaseBinding room, boolean visible) {
        if (visible) {
            fadeToAnimator(room.inputArea, 0f).start();
            if (room.extraView.getTag() != null)
                fadeToAnimator(room.extraView, 0f).start();
            slideViewsVertically(false, room.contentView, getGuideView(room, false));
        } else {
            fadeToAnimator(room.inputArea, 1f).start();
            if (room.extraView.getTag() != null)
                fadeToAnimator(room.extraView, 1f).start();
            slideViewsVertically(true, room.contentView, getGuideView(room, true));
        }

        // The same flag drives the bottom views, so they leave together with the content and
        // return together with it.
        slideBottomViews(room, visible);

        if (visible)
            room.floatController.stopFloat();
        else
            room.floatController.startFloat();
    }

    /**
     * A single ValueAnimator writes the same alpha to every view each frame. Its start value is
     * fixed (1 when fading out, 0 when fading in) and is not read from the views, so a half-faded
     * view jumps to it. Views become VISIBLE at start when fading in and GONE at end when fading
     * out.
     */
    public static Animator fadeViewsAnimator(final boolean out, final View... views) {
        ValueAnimator anim = ValueAnimator.ofFloat(out ? 1f : 0, out ? 0f : 1f);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cur = (float) animation.getAnimatedValue();
                for (View view : views) {
                    view.setAlpha(cur);
                }
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (out) {
                    for (View view : views) {
                        view.setVisibility(View.GONE);
                    }
                }
                // The AnimatorListeners are dropped after the first end, so restarting this same
                // animator later still fades but no longer toggles visibility. The update listener
                // is kept.
                animation.removeAllListeners();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (!out) {
                    for (View view : views) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        anim.setDuration(300);
        return anim;
    }

    /**
     * Both the bar and the panel use the panel's height plus a 16 dp margin as the out distance,
     * so they move as one block. If 16 dp converts to 48 px and the panel is 300 px tall, both end
     * at translationY 348. Each starts from its current translation, so interrupting a slide
     * midway continues smoothly.
     */
    public static void slideBottomViews(LiveRoomBaseBinding holder, boolean out) {
        int outDistance = Dimens.dpToPx(App.instance, 16);
        if (out) {
            final ObjectAnimator translationPanelAnim = translationYAnimator(holder.bottomPanel, 300, new LinearInterpolator(), null, holder.bottomPanel.getTranslationY(), outDistance + holder.bottomPanel.getHeight());
            AnimatorSet animatorSet = playTogether(translationYAnimator(holder.bottomBar, 300, new LinearInterpolator(), null, holder.bottomBar.getTranslationY(), holder.bottomPanel.getHeight() + outDistance), translationPanelAnim);
            animatorSet.start();
        } else {
            final ObjectAnimator translationPanelAnim = translationYAnimator(holder.bottomPanel, 300, new LinearInterpolator(), null, holder.bottomPanel.getTranslationY(), 0f);
            AnimatorSet animatorSet = playTogether(translationYAnimator(holder.bottomBar, 300, new LinearInterpolator(), null, holder.bottomBar.getTranslationY(), 0), translationPanelAnim);
            animatorSet.start();
        }
    }

    /**
     * The start alpha is read when the animator is built, not when it starts. The view is made
     * VISIBLE on start even when fading to 0, and it is never set GONE. A view faded out this way
     * stays VISIBLE at alpha 0 and keeps its layout space.
     */
    public static Animator fadeToAnimator(final View view, float toAlpha) {
        ValueAnimator anim = ValueAnimator.ofFloat(view.getAlpha(), toAlpha);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cur = (float) animation.getAnimatedValue();
                view.setAlpha(cur);
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }
        });
        anim.setDuration(300);
        return anim;
    }

    /**
     * Showing sets alpha to 0, makes the view VISIBLE on start and fades it to 1. Hiding sets
     * alpha to 1, fades it to 0 and applies finalVisibility (for example GONE or INVISIBLE) at the
     * end. The duration is the ViewPropertyAnimator's current setting.
     */
    public static void animateAlphaVisibility(View view, boolean toVisibility, final int finalVisibility) {
        final float startAlpha = toVisibility ? 0f : 1f;
        final float endAlpha = toVisibility ? 1f : 0f;
        final int endVisibility = toVisibility ? View.VISIBLE : finalVisibility;

        // The call returns early only when both visibility and alpha already match the target.
        // Otherwise the fade restarts from startAlpha, so a VISIBLE view at alpha 0.5 being shown
        // drops to 0 and then fades to 1.
        if (endVisibility == view.getVisibility() && view.getAlpha() == endAlpha) return;

        view.setAlpha(startAlpha);
        // setListener replaces whatever listener was on this view's ViewPropertyAnimator,
        // including one set by slideViewsVertically or setVisibilityAnimated.
        view.animate().alpha(endAlpha).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (toVisibility)
                    view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(endVisibility);
            }
        }).start();
    }

    /**
     * For each non-null view, hiding moves it down by its own height plus 16 dp while fading 1 to
     * 0, then sets it GONE. Showing moves it to translationY 0 while fading 0 to 1, making it
     * VISIBLE on start. Null entries are skipped, which is why callers can pass getGuideView's
     * null. The method returns true if any non-null view was given, even when none needed to move.
     */
    public static boolean slideViewsVertically(final boolean visible, final View... views) {
        boolean flag = false;
        if (views != null && views.length > 0) {
            for (final View view : views) {
                if (view != null) {
                    flag = true;
                    // With a 100 px view and 16 dp converting to 48 px, the hide target is
                    // translationY 148.
                    int bottom = visible ? 0 : view.getHeight() + Dimens.dpToPx(App.instance, 16);
                    final float startAlpha = visible ? 0f : 1f;
                    final float endAlpha = visible ? 1f : 0f;
                    // A view already at its target offset is left alone, so repeated show or hide
                    // calls do not flash its alpha. A second hide of the 100 px view above finds
                    // 148 and does nothing. A view still mid-slide does not match and is
                    // restarted.
                    if (view.getTranslationY() != bottom) {
                        // Alpha jumps to the start value first, so the fade always covers the full
                        // 0 to 1 range whatever alpha the view had.
                        view.setAlpha(startAlpha);
                        view.animate().alpha(endAlpha).setDuration(300).start();
                        // The visibility change hangs on the translation animation. Both
                        // ViewPropertyAnimator calls use 300 ms, so fade and slide finish
                        // together.
                        view.animate().translationY(bottom).setDuration(300).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (!visible)
                                    view.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                if (visible)
                                    view.setVisibility(View.VISIBLE);
                            }
                        }).start();
                    }
                }
            }
        }
        return flag;
    }

    /**
     * The set is returned unstarted; callers start it and may attach listeners first.
     */
    public static AnimatorSet playTogether(Animator... animators) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        return animatorSet;
    }

    /** Callers' other names for the helpers above. */
    public static void setVisible(View view, boolean toVisibility, int finalVisibility) {
        animateAlphaVisibility(view, toVisibility, finalVisibility);
    }

    public static void animateVisibility(View view, boolean toVisibility, int finalVisibility) {
        animateAlphaVisibility(view, toVisibility, finalVisibility);
    }

    /**
     * Delegates to setVisibilityAnimated, not View.setVisibility, so the change is animated and is
     * skipped when the visibility already matches.
     */
    public static void setVisibility(View view, int visibility) {
        setVisibilityAnimated(view, visibility);
    }

    /**
     * Forwards to shakeAnimator, so it rotates as well as scales; see that method for how the
     * three numbers are used.
     */
    public static Animator pulseScale(View view, float numberOne, float numberTwo, float numberThree, long duration) {
        return shakeAnimator(view, numberOne, numberTwo, numberThree, duration);
    }

    public static Animator animateValue(TextView textView, int duration, Interpolator interpolator, float... values) {
        return textAnimator(textView, duration, interpolator, values);
    }

    public static Animator createValueAnimator(TextView textView, int duration, Interpolator interpolator, float... values) {
        return textAnimator(textView, duration, interpolator, values);
    }

    /**
     * Forwards to textNumberAnimator, so it returns null when the text already shows the target
     * number.
     */
    public static Animator countdown(TextView textView, float txt) {
        return textNumberAnimator(textView, txt);
    }

    public static Animator createProgressAnimator(TextView textView, float txt) {
        return textNumberAnimator(textView, txt);
    }

    public static Animator createCountAnimator(TextView textView, float txt) {
        return textNumberAnimator(textView, txt);
    }

    /**
     * Returns null when UIHelper.getTextNumber already equals txt, so callers must null-check
     * before start(). Otherwise the text counts from the current number to txt over 300 ms while
     * the view shakes. It scales 1 to 0.8 to 1.2, holds 1.2, returns to 1 and swings ±4 degrees.
     * The set is not started.
     */
    public static Animator textNumberAnimator(TextView textView, float txt) {
        if (UIHelper.getTextNumber(textView) == txt) return null;

        return playTogether(textAnimator(textView, 300, new AccelerateDecelerateInterpolator(), UIHelper.getTextNumber(textView), txt), shakeAnimator(textView, 0.8f, 1.2f, 4f, 300));
    }

    /**
     * Each frame writes the animated value truncated toward zero as a whole number, e.g. 12.7
     * shows as "12" and -0.5 as "0". Values are keyframes spread evenly, as in
     * ValueAnimator.ofFloat. The animator is not started.
     */
    public static Animator textAnimator(final TextView textView, int duration, Interpolator interpolator, float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float anim = (float) valueAnimator.getAnimatedValue();
                textView.setText(String.valueOf(((Float) anim).longValue()));
            }
        });
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * xsiChat=true hides the content, guide and gift guide, fades the input and extra views, and
     * pushes the bottom views out. With xsiChat false and visible false the overlays are restored.
     * With xsiChat false and visible true the overlays keep their state while the bottom views
     * still slide out. Only xsiChat stops the float controller.
     */
    public static void updateBottomPanel(LiveRoomBaseBinding holder, boolean xsiChat, boolean visible) {
        final View guideView = holder.giftGuideView;
        if (xsiChat) {
            // giftGuideView is passed explicitly as well, so it is hidden even when getGuideView
            // returns null for an anchor. Otherwise the same view appears twice, and
            // slideViewsVertically animates it each time.
            slideViewsVertically(false, holder.contentView, getGuideView(holder, false), guideView);
            fadeToAnimator(holder.inputArea, 0f).start();
            if (holder.extraView.getTag() != null)
                fadeToAnimator(holder.extraView, 0f).start();
        } else if (!visible) {
            slideViewsVertically(true, holder.contentView, getGuideView(holder, true));
            fadeToAnimator(holder.inputArea, 1f).start();
            if (holder.extraView.getTag() != null)
                fadeToAnimator(holder.extraView, 1f).start();
        }
        slideBottomViews(holder, xsiChat || visible);
        if (xsiChat)
            holder.floatController.stopFloat();
        else
            holder.floatController.startFloat();
    }

    /**
     * Builds an unstarted animator. Scale goes from 1 to numberOne at 25%, to numberTwo at 50%,
     * holds numberTwo until 75% and returns to 1. Rotation starts at 0, alternates between
     * -numberThree and +numberThree degrees at every 10% mark from 10% to 90%, and ends at 0. With
     * duration 300 each swing lasts 30 ms.
     */
    public static Animator shakeAnimator(View view, float numberOne, float numberTwo, float numberThree, long duration) {
        PropertyValuesHolder animScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, numberOne), Keyframe.ofFloat(0.50f, numberTwo), Keyframe.ofFloat(0.75f, numberTwo), Keyframe.ofFloat(1.0f, 1f));
        PropertyValuesHolder animScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, numberOne), Keyframe.ofFloat(0.50f, numberTwo), Keyframe.ofFloat(0.75f, numberTwo), Keyframe.ofFloat(1.0f, 1f));
        PropertyValuesHolder animRotate = PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0f, 0), Keyframe.ofFloat(0.1f, -numberThree), Keyframe.ofFloat(0.2f, numberThree), Keyframe.ofFloat(0.3f, -numberThree), Keyframe.ofFloat(0.4f, numberThree), Keyframe.ofFloat(0.5f, -numberThree), Keyframe.ofFloat(0.6f, numberThree), Keyframe.ofFloat(0.7f, -numberThree), Keyframe.ofFloat(0.8f, numberThree), Keyframe.ofFloat(0.9f, -numberThree), Keyframe.ofFloat(1.0f, 0));
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, animScaleX, animScaleY, animRotate);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    /**
     * Moves avatarImage's absolute Y (setY, not translationY) from its current Y to
     * Dimens.getDimenPixelSize(100) over 200 ms. The animator starts immediately. The listener
     * runs when the animation ends, and also after a cancel, since Android calls onAnimationEnd
     * after cancel.
     */
    public static ValueAnimator moveAvatarAnimator(final VideoCallBinding videoCallBinding, final io.reactivex.functions.Action listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(videoCallBinding.avatarImage.getY(), Dimens.getDimenPixelSize(100));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float translationY = (float) animation.getAnimatedValue();
                videoCallBinding.avatarImage.setY(translationY);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // A null listener throws NullPointerException here, which the catch prints and
                    // swallows like any exception from the action.
                    listener.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        animator.setDuration(200);
        animator.start();
        return animator;
    }

    // Resets the animator duration scale to 1 when it has been set to 0 (animations disabled).
    public static void restoreAnimatorDurationScale() {
        // Reads ValueAnimator's private static field sDurationScale through reflection. If the
        // lookup or access fails, the exception is printed and nothing changes. Only a scale of
        // exactly 0 is reset to 1; other scales such as 0.5 are left as they are.
        try {
            Field sDurationScaleField = ValueAnimator.class.getDeclaredField("sDurationScale");
            sDurationScaleField.setAccessible(true);
            float sDurationScale = sDurationScaleField.getFloat(null);
            if (sDurationScale == 0) {
                try {
                    Field field = ValueAnimator.class.getDeclaredField("sDurationScale");
                    field.setAccessible(true);
                    field.setFloat(null, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets each view's translationY to the absolute value distance over 300 ms rather than
     * offsetting it. Unlike slideViewsVertically, null entries are not skipped and would throw.
     */
    public static void translateViews(int distance, View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                view.animate().translationY(distance).setDuration(300).start();
            }
        }
    }

    /**
     * An anchor (SessionManager.isCurrentUserAnchor) always gets null. A hide request
     * (visible=false) gets giftGuideView. A show request gets it only while the
     * "video_gift_guide_has_show" preference is false, and null otherwise. A null result is
     * skipped by slideViewsVertically.
     */
    public static View getGuideView(final LiveRoomBaseBinding holder, boolean visible) {
        if (SessionManager.isCurrentUserAnchor()) {
            return null;
        } else if (visible && !AppConfig.getInstance().getBooleanPref("video_gift_guide_has_show")) {
            return holder.giftGuideView;
        } else if (!visible) {
            return holder.giftGuideView;
        }

        return null;
    }


    /**
     * hidden=true hides the overlays, stops the float controller and pushes the bottom views out.
     * hidden=false with keepInputing=false restores the overlays. hidden=false with
     * keepInputing=true leaves the overlays as they are but still keeps the bottom views out. The
     * float controller is started whenever hidden is false.
     */
    public static void updateLiveRoomPanel(LiveRoomBaseBinding holder, boolean hidden, boolean keepInputing) {

        if (hidden) {
            fadeToAnimator(holder.inputArea, 0f).start();
            if (holder.extraView.getTag() != null)
                fadeToAnimator(holder.extraView, 0f).start();
            slideViewsVertically(false, holder.contentView, getGuideView(holder, false));
        } else if (!keepInputing) {
            fadeToAnimator(holder.inputArea, 1f).start();
            if (holder.extraView.getTag() != null)
                fadeToAnimator(holder.extraView, 1f).start();
            slideViewsVertically(true, holder.contentView, getGuideView(holder, true));
        }

        slideBottomViews(holder, hidden || keepInputing);

        if (hidden)
            holder.floatController.stopFloat();
        else
            holder.floatController.startFloat();

    }

    /**
     * show=true lifts the input area and tagged extra view by computeInputOffset, hides the
     * content and guide, and slides the bottom views out. show=false returns all of them to
     * translation 0.
     */
    public static void toggleInputBar(final LiveRoomBaseBinding room, final boolean show, final int height) {
        if (show) {
            // computeInputOffset needs the input root's measured height, so a root that has not
            // been laid out (height 0) defers the work to UIHelper.onViewPreDrawCallback.
            if (room.inputHolder.binding.root.getHeight() == 0) {
                UIHelper.onViewPreDrawCallback(room.inputHolder.binding.root, new Runnable() {
                    @Override
                    public void run() {
                        // The offset is computed inside the callback, after layout, so it uses the
                        // real root height rather than 0.
                        int translation = computeInputOffset(room, height);
                        slideViewsVertically(false, room.contentView, getGuideView(room, false));
                        translateViews(translation, room.inputArea);
                        if (room.extraView.getTag() != null)
                            translateViews(translation, room.extraView);
                        slideBottomViews(room, show);
                    }
                });
            } else {
                int translation = computeInputOffset(room, height);
                slideViewsVertically(false, room.contentView, getGuideView(room, false));
                translateViews(translation, room.inputArea);
                if (room.extraView.getTag() != null)
                    translateViews(translation, room.extraView);
                slideBottomViews(room, show);
            }
        } else {
            int translation = 0;
            slideViewsVertically(true, room.contentView, getGuideView(room, true));
            translateViews(translation, room.inputArea);
            if (room.extraView.getTag() != null)
                translateViews(translation, room.extraView);
            slideBottomViews(room, show);
        }


        // The float controller switches immediately, even when the show animations are still
        // waiting for layout.
        if (show)
            room.floatController.stopFloat();
        else
            room.floatController.startFloat();
    }

    /**
     * paddingBottom is the gap between the input area's bottom edge in window coordinates and the
     * display height. The result is height - input root height + paddingBottom - 10 dp. With a
     * 2000 px display, input top 1800 and height 100, paddingBottom is 100. Then height 800, root
     * 120 and 10 dp as 30 px give 800 - 120 + 100 - 30 = 750.
     */
    public static int computeInputOffset(LiveRoomBaseBinding holder, int height) {
        int[] viewPositions = new int[2];
        holder.inputArea.getLocationInWindow(viewPositions);
        int paddingBottom = App.instance.getResources().getDisplayMetrics().heightPixels - (viewPositions[1] + holder.inputArea.getHeight());
        return height - holder.inputHolder.binding.root.getHeight() + paddingBottom - Dimens.dpToPx(App.instance, 10);
    }

    /**
     * Values are text sizes in sp, applied each frame with COMPLEX_UNIT_SP over 300 ms linearly.
     * The animator starts at once and is not returned, so callers cannot cancel it.
     */
    public static void animateTextSize(final TextView textView, float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float textSizeFloat = (float) animation.getAnimatedValue();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeFloat);
            }
        });
        animator.start();
    }

    /**
     * The view is immediately placed a third of the screen height below its position at scale 0.
     * This happens as soon as the method is called, before the set starts. After a 100 ms delay it
     * grows, rises to 0 and fades in over 4/5 of duration with overshoot. It then waits 1000 ms
     * and shrinks, rises to minus a third of the screen and fades out over the full duration with
     * anticipate-overshoot (tension 3). With duration 500 the in phase runs from 100 to 500 ms and
     * the out phase from 1500 to 2000 ms.
     */
    public static Animator popInAnimator(final View view, long duration, final AnimatorListenerAdapter listener) {

        AnimatorSet animatorSet = new AnimatorSet();

        final float screenHeight = Dimens.getScreenHeight() / 3;
        view.setTranslationY(screenHeight);
        view.setScaleX(0);
        view.setScaleY(0);
        ObjectAnimator inAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(1f, 1f)),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(1f, 1f)),
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, Keyframe.ofFloat(0f, screenHeight), Keyframe.ofFloat(1f, 0f)),
                PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(1f, 1f))
        );
        inAnimator.setDuration(duration * 4 / 5);
        inAnimator.setInterpolator(new OvershootInterpolator());
        inAnimator.setStartDelay(100);
        ObjectAnimator outAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(1f, 0f)),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(1f, 0f)),
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(1f, -screenHeight)),
                PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(1f, 0f))
        );
        outAnimator.setStartDelay(1000);
        outAnimator.setDuration(duration);
        outAnimator.setInterpolator(new AnticipateOvershootInterpolator(3));
        animatorSet.playSequentially(inAnimator, outAnimator);
        // The listener is attached to the whole set, so its end callback fires after the out
        // phase, not after the pop-in.
        if (listener != null) animatorSet.addListener(listener);
        return animatorSet;
    }

    /**
     * Null-safe; cancelling an animator that has not started or has finished is harmless in the
     * Android animation API.
     */
    public static void cancelAnimator(Animator animator) {
        if (animator != null) animator.cancel();
    }

    public static void animateFadeVisibility(View view, boolean toVisible) {
        // A view that is already VISIBLE is not faded in again. Hiding happens only from
        // VISIBLE.
        if (toVisible && view.getVisibility() == View.VISIBLE)
            return;
        if (!toVisible && view.getVisibility() != View.VISIBLE)
            return;

        final boolean finalToVisible = !toVisible;
        // A constant 1 to 1 value animator runs alongside the fade for the same 300 ms, feeding
        // its updates to an AlphaUpdateListener for this view.
        ValueAnimator positionAnimation = ValueAnimator.ofFloat(1f, 1f);
        positionAnimation.addUpdateListener(new AlphaUpdateListener(view));

        positionAnimation.setDuration(300);
        // Showing makes the view VISIBLE at start and fades it 0 to 1. Hiding fades it 1 to 0 and
        // sets it GONE at the end.
        AnimatorSet animatorSet = playTogether(positionAnimation, ViewAnimHelper.fadeViewsAnimator(!toVisible, view));
        animatorSet.start();
    }

    /**
     * The scroll view first jumps to the bottom. After a 500 ms delay the avatar becomes VISIBLE
     * on the first frame and scales through keyframes 1, 1, 1.2, 1, 1, peaking at the midpoint of
     * each 1000 ms pass. Every frame also scrolls 10 px upward, so the distance depends on frame
     * rate.
     */
    public static ValueAnimator pulseScrollAnimator(final VideoCallBinding secondHolder, final io.reactivex.functions.Action listener) {
        secondHolder.scrollView.fullScroll(View.FOCUS_DOWN);
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1f, 1.2f, 1f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (secondHolder.avatarImage.getVisibility() != View.VISIBLE) {
                    secondHolder.avatarImage.setVisibility(View.VISIBLE);
                }
                float scale = (float) animation.getAnimatedValue();
                secondHolder.avatarImage.setScaleX(scale);
                secondHolder.avatarImage.setScaleY(scale);
                secondHolder.scrollView.scrollBy(0, -10);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    listener.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        animator.setStartDelay(500);
        animator.setDuration(1000);
        // REVERSE with two repeats gives three passes of 1000 ms, so the listener runs about 3500
        // ms after start, or on cancel.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(2);
        animator.start();
        return animator;
    }

    /**
     * Cycles leftImage's alpha through 0.3 to 1 and back every 2500 ms, forever, until the caller
     * cancels the returned animator. The nine keyframes give eight steps of 312.5 ms, so the image
     * brightens in the first step, holds and dims in the last.
     */
    public static ValueAnimator bitmapCycleAnimator(final VideoCallBinding videoCallBinding, final List<Bitmap> bitmapList) {
        // The index lives in a one-element array so the anonymous listener can advance it.
        final int[] currentIndex = {0};
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.3f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0.3f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                videoCallBinding.leftImage.setAlpha(alpha);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                ImageView imageView = videoCallBinding.leftImage;
                // Each repeat shows the next bitmap, wrapping with modulo, e.g. with three bitmaps
                // the order is 0, 1, 2, 0. The first bitmap appears only at the first repeat,
                // after 2500 ms. An empty list throws ArithmeticException from the modulo at that
                // point.
                imageView.setImageBitmap(bitmapList.get(currentIndex[0]++ % bitmapList.size()));
            }
        });
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(2500);
        valueAnimator.start();
        return valueAnimator;
    }

    /**
     * Nothing happens when the visibility already matches. Hiding fades only a VISIBLE view over
     * 300 ms, so a change between GONE and INVISIBLE does nothing. Showing sets alpha to 0, makes
     * the view VISIBLE on start and fades it to 1. Any other value is ignored.
     */
    public static void setVisibilityAnimated(final View view, int visibility) {
        if (view.getVisibility() == visibility) return;

        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (view.getVisibility() != View.GONE && view.getVisibility() != View.INVISIBLE) {
                view.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Alpha is reset to 1 so a later show is not stuck transparent.
                        view.setVisibility(visibility);
                        view.setAlpha(1f);
                        animation.removeAllListeners();
                    }
                }).setDuration(300).start();
            }
        } else if (visibility == View.VISIBLE) {
            if (view.getVisibility() == View.VISIBLE) return;
            view.setAlpha(0f);
            view.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    view.setVisibility(View.VISIBLE);
                }
            }).setDuration(300).start();
        }
    }

    /**
     * Always returns null, so callers must handle a null Snapshot.
     */
    public static Snapshot getSnapshot() {
        return null;
    }

    /** Spins a loading view (one turn a second) until it is stopped. */
    public static final class Holder {
        /**
         * Holds no state, so this one shared instance can serve any number of views.
         */
        public static final Holder INSTANCE = new Holder();

        /**
         * Rotates around the view's centre (0.5 relative on both axes) one turn per 1000 ms. The
         * linear interpolator keeps the speed constant, with no easing at each turn boundary.
         * startAnimation replaces any view animation already running.
         */
        public void start(View view) {
            if (view == null) {
                return;
            }
            android.view.animation.RotateAnimation rotation = new android.view.animation.RotateAnimation(0f, 360f,
                    android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            rotation.setDuration(1000L);
            rotation.setRepeatCount(android.view.animation.Animation.INFINITE);
            rotation.setInterpolator(new android.view.animation.LinearInterpolator());
            view.startAnimation(rotation);
        }

        /**
         * clearAnimation ends the rotation. Because this legacy Animation never changed the view's
         * rotation property, the view is drawn unrotated afterwards.
         */
        public void stop(View view) {
            if (view != null) {
                view.clearAnimation();
            }
        }
    }
}
