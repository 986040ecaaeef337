/*
 * Builds and starts property animations for views: fades, slides, uniform scaling, a shake and
 * counting text. Builders such as fadeTo, fadeViews, slideYAnimator, shake and countAnimator
 * return unstarted 300 ms animators for the caller to start or combine with playTogether.
 * animateVisibility, fadeVisibilityTo, slideViews and translateViews start ViewPropertyAnimator
 * runs at once. Show animations set VISIBLE when they start, and hide animations apply GONE or a
 * chosen visibility only when they end, so a view stays in layout until it has faded. The
 * LiveRoomBinding helpers combine these steps to move the panels, anchor, tag, header and guide
 * views together.
 */
package com.live.videochat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.live.videochat.App;

import app.account.SessionManager;
import app.config.AppConfig;
import app.databinding.ChatSettingsBinding;
import app.databinding.LiveRoomBinding;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class ViewAnimUtils {

    /**
     * A single ArgbEvaluator shared by callers for interpolating packed colours. This field is not
     * final, and reassigning it would not change ARGB_EVALUATOR, which keeps the instance taken at
     * class initialization.
     */
    public static ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /** The same evaluator, under the name the bindings use. */
    public static final ArgbEvaluator ARGB_EVALUATOR = argbEvaluator;

    static {
        new FastOutSlowInInterpolator();
        new LinearOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new AccelerateInterpolator();
        new DecelerateInterpolator();
        new LinearInterpolator();
    }

    public ViewAnimUtils() {
    }

    /**
     * Fades a view toward the requested visibility over 300 ms and does nothing when the view
     * already has it. For VISIBLE, alpha is set to 0 and faded to 1, and the view becomes visible
     * as the fade starts. For GONE or INVISIBLE, a visible view fades to 0, then the visibility is
     * applied and alpha is restored to 1 so that a later plain show is not transparent. Any other
     * value, and a switch between GONE and INVISIBLE, changes nothing.
     */
    public static void animateVisibility(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            if (visibility != 8 && visibility != 4) {
                if (visibility == 0 && view.getVisibility() != 0) {
                    view.setAlpha(0.0F);
                    view.animate().alpha(1.0F).setListener(new AnimatorListenerAdapter() {
                        public final void onAnimationStart(Animator animator) {
                            super.onAnimationStart(animator);
                            view.setVisibility(View.VISIBLE);
                        }
                    }).setDuration(300L).start();
                    return;
                }
            } else if (view.getVisibility() != 8 && view.getVisibility() != 4) {
                view.animate().alpha(0.0F).setListener(new AnimatorListenerAdapter() {
                    public final void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        view.setVisibility(visibility);
                        view.setAlpha(1.0F);
                        animator.removeAllListeners();
                    }
                }).setDuration(300L).start();
                return;
            }
        }

    }

    /**
     * Returns an unstarted animator that moves the view's translationY through the given values;
     * for example, 0 then 120 slides the view 120 pixels below its layout position.
     */
    public static ObjectAnimator translationYAnimator(View view, int duration, Interpolator interpolator, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, values).setDuration((long)duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * The same value list drives SCALE_X and SCALE_Y, so the view keeps its proportions; the
     * animator is returned unstarted.
     */
    public static ObjectAnimator scaleAnimator(View view, int duration, Interpolator interpolator, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.SCALE_X, values), PropertyValuesHolder.ofFloat(View.SCALE_Y, values)});
        animator.setInterpolator(interpolator);
        animator.setDuration((long)duration);
        return animator;
    }

    /**
     * Pulses the scale of the view while shaking its rotation.
     */
    public static Animator shake(View view) {
        // Scale dips to 0.8 at a quarter of the run, holds 1.2 from half to three quarters and
        // returns to 1. Rotation flips between -4 and 4 degrees every tenth (30 ms of the 300) and
        // ends at 0, so the view finishes upright and at its normal size.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{
                PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0F, 1.0F),
                        Keyframe.ofFloat(0.25F, 0.8F), Keyframe.ofFloat(0.5F, 1.2F), Keyframe.ofFloat(0.75F, 1.2F),
                        Keyframe.ofFloat(1.0F, 1.0F)),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0F, 1.0F),
                        Keyframe.ofFloat(0.25F, 0.8F), Keyframe.ofFloat(0.5F, 1.2F), Keyframe.ofFloat(0.75F, 1.2F),
                        Keyframe.ofFloat(1.0F, 1.0F)),
                PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(0.1F, -4.0F), Keyframe.ofFloat(0.2F, 4.0F), Keyframe.ofFloat(0.3F, -4.0F),
                        Keyframe.ofFloat(0.4F, 4.0F), Keyframe.ofFloat(0.5F, -4.0F), Keyframe.ofFloat(0.6F, 4.0F),
                        Keyframe.ofFloat(0.7F, -4.0F), Keyframe.ofFloat(0.8F, 4.0F), Keyframe.ofFloat(0.9F, -4.0F),
                        Keyframe.ofFloat(1.0F, 0.0F))});
        animator.setDuration(300L);
        return animator;
    }

    /**
     * TextCountUpdater writes each frame's value as a whole number, so the values 0 and 250 count
     * the text up to exactly 250 over 300 ms; the animator is returned unstarted.
     */
    public static Animator countAnimator(TextView textView, Interpolator interpolator, float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.addUpdateListener(new TextCountUpdater(textView));
        animator.setInterpolator(interpolator);
        animator.setDuration(300L);
        return animator;
    }

    /**
     * Returns an unstarted animator that takes the view's alpha through the given values with the
     * caller's duration and interpolator.
     */
    public static ObjectAnimator alphaAnimator(View view, int duration, Interpolator interpolator, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, values).setDuration((long)duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static Animator fadeTo(View view, float alpha) {
        // The start alpha is read when the animator is built, not when it starts. The view is made
        // visible at start even when fading to 0 and is left visible at the end.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{view.getAlpha(), alpha});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator updated) {
                float value = (Float)updated.getAnimatedValue();
                view.setAlpha(value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            public final void onAnimationStart(Animator started) {
                super.onAnimationStart(started);
                view.setVisibility(View.VISIBLE);
            }
        });
        animator.setDuration(300L);
        return animator;
    }

    public static AnimatorSet playTogether(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    /**
     * Animates every given view's alpha together, from 1 to 0 when hiding or from 0 to 1 when
     * showing, over 300 ms. Showing makes each view VISIBLE at start, and hiding sets each view to
     * GONE at the end. With no views, only the animator's timing runs.
     */
    public static Animator fadeViews(boolean hide, final View... views) {
        float from;
        if (hide) {
            from = 1.0F;
        } else {
            from = 0.0F;
        }

        float to;
        if (hide) {
            to = 0.0F;
        } else {
            to = 1.0F;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{from, to});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator updated) {
                float value = (Float)updated.getAnimatedValue();
                View[] targets = views;
                int count = targets.length;

                for(int index = 0; index < count; ++index) {
                    View target = targets[index];
                    target.setAlpha(value);
                }

            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            public final void onAnimationEnd(Animator ended) {
                super.onAnimationEnd(ended);
                if (hide) {
                    View[] targets = views;
                    int count = targets.length;

                    for(int index = 0; index < count; ++index) {
                        View target = targets[index];
                        target.setVisibility(View.GONE);
                    }
                }

                // This clears the start and end listeners but not the update listener, so
                // restarting the animator would still change alpha but no longer visibility.
                ended.removeAllListeners();
            }

            public final void onAnimationStart(Animator started) {
                super.onAnimationStart(started);
                if (!hide) {
                    View[] targets = views;
                    int count = targets.length;

                    for(int index = 0; index < count; ++index) {
                        View target = targets[index];
                        target.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        animator.setDuration(300L);
        return animator;
    }

    /** Starts slideYAnimator's animation. */
    public static void slideY(boolean show, View view, int offset) {
        Animator animator = slideYAnimator(show, view, offset);
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * Showing moves translationY from 0 to offset, and hiding moves it from offset back to 0; a
     * negative offset such as -200 therefore slides the view up 200 pixels on show. The value is
     * applied through an update listener, and the 300 ms animator is returned unstarted.
     */
    public static Animator slideYAnimator(boolean show, final View view, int offset) {

        float from;
        if (show) {
            from = 0.0F;
        } else {
            from = (float)offset;
        }

        float to;
        if (show) {
            to = (float)offset;
        } else {
            to = 0.0F;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{from, to});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator updated) {
                float value = (Float)updated.getAnimatedValue();
                view.setTranslationY(value);
            }
        });
        animator.setDuration(300L);
        return animator;
    }

    /**
     * Hiding ends at GONE.
     */
    public static void fadeVisibility(View view, boolean show) {
        fadeVisibilityTo(view, show, 8);
    }

    /**
     * Fades the view to opaque or transparent and applies the visibility: VISIBLE at the start of
     * a show, the given value at the end of a hide.
     */
    public static void fadeVisibilityTo(View view, boolean show, int visibility) {
        float startAlpha;
        if (show) {
            startAlpha = 0.0F;
        } else {
            startAlpha = 1.0F;
        }

        float endAlpha;
        if (show) {
            endAlpha = 1.0F;
        } else {
            endAlpha = 0.0F;
        }

        // A show always targets VISIBLE, whatever value was passed.
        if (show) {
            visibility = 0;
        }

        // The run is skipped only when the view already has both the target visibility and the end
        // alpha, such as a VISIBLE view at alpha 1 asked to show. Otherwise alpha is reset to the
        // start value first, so a half-faded view restarts from fully transparent or fully opaque.
        if (visibility != view.getVisibility() || view.getAlpha() != endAlpha) {
            view.setAlpha(startAlpha);
            final int endVisibility = visibility;
            view.animate().alpha(endAlpha).setListener(new AnimatorListenerAdapter() {
                public final void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    view.setVisibility(endVisibility);
                }

                public final void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    if (show) {
                        view.setVisibility(View.VISIBLE);
                    }

                }
            }).start();
        }
    }

    /**
     * Returns null for a logged-in anchor. Otherwise, hasShow false always returns the guide view,
     * and hasShow true returns it only while the "video_gift_guide_has_show" setting is false. A
     * null result is safe to pass to slideViews, which skips null entries.
     */
    public static View getGuideView(LiveRoomBinding holder, boolean hasShow) {
        if (SessionManager.isAnchorLoggedIn()) {
            return null;
        } else if (hasShow && !AppConfig.getInstance().getBooleanOrDefault("video_gift_guide_has_show")) {
            return holder.guideView;
        } else {
            return hasShow ? null : holder.guideView;
        }
    }

    /**
     * bottomSpace is the distance from the anchor view's bottom edge to the bottom of the display.
     * Example: on a 2000 px display, an anchor 200 px tall whose top is at 1500 gives bottomSpace
     * 300. Then with offset -600, a settings panel 400 px tall and dpToPx(10) returning 30, the
     * result is -600 - 400 + 300 - 30 = -730.
     */
    public static int computeOffset(LiveRoomBinding holder, int offset) {
        int[] location = new int[2];
        holder.anchorView.getLocationInWindow(location);
        int bottomSpace = App.instance.getResources().getDisplayMetrics().heightPixels - (location[1] + holder.anchorView.getHeight());
        return offset - holder.settingsPanel.getHeight() + bottomSpace - DeviceUtils.dpToPx(App.instance, 10);
    }

    /**
     * Moves both panels together over 300 ms with a linear interpolator. With slideOut true, each
     * goes from its current translationY down to the top panel's height plus a 16 dp margin; with
     * false, each goes back to 0. Starting from the current translation lets a reversal in
     * mid-slide carry on without a jump.
     */
    public static void slideBottomPanels(LiveRoomBinding holder, boolean slideOut) {
        int margin = DeviceUtils.dpToPx(App.instance, 16);
        if (slideOut) {
            ObjectAnimator topAnimator = translationYAnimator(holder.topPanel, 300, new LinearInterpolator(), new float[]{holder.topPanel.getTranslationY(), (float)(holder.topPanel.getHeight() + margin)});
            Animator bottomAnimator = translationYAnimator(holder.bottomPanel, 300, new LinearInterpolator(), new float[]{holder.bottomPanel.getTranslationY(), (float)(holder.topPanel.getHeight() + margin)});
            playTogether(new Animator[]{bottomAnimator, topAnimator}).start();
        } else {
            ObjectAnimator topAnimator = translationYAnimator(holder.topPanel, 300, new LinearInterpolator(), new float[]{holder.topPanel.getTranslationY(), 0.0F});
            Animator bottomAnimator = translationYAnimator(holder.bottomPanel, 300, new LinearInterpolator(), new float[]{holder.bottomPanel.getTranslationY(), 0.0F});
            playTogether(new Animator[]{bottomAnimator, topAnimator}).start();
        }
    }

    /**
     * show returns early when the panel is already visible. Hiding returns early unless the panel
     * is visible.
     */
    public static void scaleFade(View topPanel, boolean show) {
        if (show) {
            if (topPanel.getVisibility() == 0) {
                return;
            }
        } else if (topPanel.getVisibility() != 0) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{1.0F, 1.0F});
        animator.addUpdateListener(new ScaleUpdater(topPanel));
        animator.setDuration(300L);
        // fadeViews receives !show as its hide flag, so a show fades in from 0 and becomes VISIBLE
        // at start, and a hide fades out and ends at GONE.
        playTogether(animator, fadeViews(!show, topPanel)).start();
    }

    /**
     * Moves each view to the absolute translationY offset over 300 ms, starting at once. Negative
     * values move views up, as in LayoutPreDrawListener, which passes minus the beauty panel's
     * height; an empty array does nothing.
     */
    public static void translateViews(int offset, View... views) {
        if (views.length > 0) {
            for(View view : views) {
                view.animate().translationY((float)offset).setDuration(300L).start();
            }

        }
    }

    /**
     * isFloat true slides views to translationY 0 while fading them in, making them visible at
     * start. isFloat false slides each view down by its own height plus 16 dp while fading it out,
     * and sets it to GONE at the end. Null entries are skipped. A view already at its target
     * translation is not animated but still counts, so the result is true whenever at least one
     * non-null view was given.
     */
    public static boolean slideViews(final boolean isFloat, View... views) {
        boolean animated = false;
        if (views.length > 0) {
            int count = views.length;

            for(int index = 0; index < count; ++index) {
                View view = views[index];
                if (view != null) {
                    int offset;
                    if (isFloat) {
                        offset = 0;
                    } else {
                        offset = view.getHeight() + DeviceUtils.dpToPx(App.instance, 16);
                    }

                    float startAlpha;
                    if (isFloat) {
                        startAlpha = 0.0F;
                    } else {
                        startAlpha = 1.0F;
                    }

                    float endAlpha;
                    if (isFloat) {
                        endAlpha = 1.0F;
                    } else {
                        endAlpha = 0.0F;
                    }

                    float target = (float)offset;
                    if (view.getTranslationY() != target) {
                        view.setAlpha(startAlpha);
                        view.animate().alpha(endAlpha).setDuration(300L).start();
                        view.animate().translationY(target).setDuration(300L).setListener(new AnimatorListenerAdapter() {
                            public final void onAnimationEnd(Animator animator) {
                                super.onAnimationEnd(animator);
                                if (!isFloat) {
                                    view.setVisibility(View.GONE);
                                }

                            }

                            public final void onAnimationStart(Animator animator) {
                                super.onAnimationStart(animator);
                                if (isFloat) {
                                    view.setVisibility(View.VISIBLE);
                                }

                            }
                        }).start();
                    }

                    animated = true;
                }
            }
        }

        return animated;
    }

    /**
     * Passing true stops the float view's motion, and passing false starts it.
     */
    public static void toggleFloat(LiveRoomBinding holder, boolean isFloat) {
        if (isFloat) {
            holder.floatView.stopFloat();
        } else {
            holder.floatView.startFloat();
        }
    }
}
