/*
 * Shows queued announcements one at a time as a sliding banner. On ON_START a subscription adds
 * each Trumpet event's announcement to queueHandler.giftQueue, and only the item that makes the
 * queue one long sends message 0 to queueHandler. setGift loads the item's image, fills the texts
 * and starts the outer slide. When that slide's last frame arrives, or the image load fails, the
 * head is polled and message 0 is sent again. Stopping or detaching disposes the subscription and
 * clears the queue.
 */
package com.live.videochat.module.notify;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.session.UserSession;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.databinding2.GiftRecordLayoutBinding;
import app.live.notify.TrumpetHandler;
import app.util.DeviceUtils;
import app.ui.dialog2.EaseInOutCubicInterpolator;
import app.util2.DpUtils;

import chat.event.ChatEvent;
import chat.event.EventType;
import chat.event.EventTypeFilter;

import app.chat.model.Announcement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

/**
 * Shows queued announcements one at a time as a banner that slides in, holds, then slides out. The
 * head of queueHandler.giftQueue is the item on screen until its run ends.
 */
public class TrumpetQueueView extends FrameLayout implements LifecycleObserver {
    /**
     * Serves both as the hold after the inner scroll ends and as the milliseconds-per-second
     * factor in both duration formulas.
     */
    public static final int SHORT_DELAY = 1000;
    /**
     * Outer speed in dp per second: a 700 dp trip gives 700 * 1000 / 1000 = 700 ms.
     */
    public static final int OUTER_SPEED = 1000;
    /**
     * Inner speed in dp per second: 100 dp of overflowing text gives 100 * 1000 / 20 = 5000 ms.
     */
    public static final int INNER_SPEED = 20;
    /**
     * Hold time for a banner narrower than the root, which stops centred without any inner scroll.
     */
    public static final int LONG_DELAY = 4000;

    /**
     * Read once at construction; it mirrors every start and end position and the pause test.
     */
    public boolean rtl = DeviceUtils.isRtl();
    
    public GiftRecordLayoutBinding binding;
    public ValueAnimator outerAnimator, innerAnimator;
    /**
     * Set on the first frame past the pause point and reset by setGift, so each item pauses once;
     * it also switches the alpha formula to the fade-out one.
     */
    public boolean hasPaused;

    public Disposable disposable;

    public TrumpetHandler queueHandler;

    
    public TrumpetQueueView(Context context) {
        this(context, null);
    }

    public TrumpetQueueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrumpetQueueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        // Stays hidden until the first outer frame makes it visible.
        setVisibility(INVISIBLE);
        binding = (GiftRecordLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_trumpet_queue, this, true);
        queueHandler = new TrumpetHandler(this);
    }

    
    private int getHsvWidth() {
        return binding.hsv.getWidth();
    }

    
    private int getRootWidth() {
        return binding.llRoot.getWidth();
    }

    
    private int getTextWidth() {
        return binding.llText.getWidth();
    }

    
    private int getScrollWidth() {
        return binding.llScroll.getWidth();
    }

    
    /**
     * In LTR the text moves from 0 to hsv width minus text width, e.g. 300 - 500 = -200, so
     * overflowing text scrolls left; RTL swaps the two ends.
     */
    public final int getInnerStart() {
        return rtl ? getHsvWidth() - getTextWidth() : 0;
    }

    
    private int getInnerEnd() {
        return rtl ? 0 : getHsvWidth() - getTextWidth();
    }

    
    /**
     * In LTR the banner starts just past the right edge at root width and ends fully off the left
     * edge at minus its own width; RTL reverses this.
     */
    private int getOuterStart() {
        return rtl ? -getScrollWidth() : getRootWidth();
    }

    
    private int getOuterEnd() {
        return rtl ? getRootWidth() : -getScrollWidth();
    }

    
    // Whether the sliding banner has passed the position where it should stop for a while.
    private boolean reachPausePoint(int x) {
        // E.g. root 400 and banner 300: LTR pauses once x < 50, which centres the banner; a
        // full-width banner pauses once x crosses 0.
        if (rtl) {
            if (getScrollWidth() == getRootWidth())
                return x > 0;
            else
                return x > (getRootWidth() - getScrollWidth()) / 2;
        } else {
            if (getScrollWidth() == getRootWidth())
                return x < 0;
            else
                return x < (getRootWidth() - getScrollWidth()) / 2;
        }
    }

    
    /**
     * Runs only while the outer slide is paused for a full-width banner, moving llText linearly
     * across the hsv window.
     */
    private void startInnerAnim() {
        innerAnimator = ValueAnimator.ofInt(getInnerStart(), getInnerEnd());
        innerAnimator.setInterpolator(new LinearInterpolator());
        innerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int x = (int) animation.getAnimatedValue();
                binding.llText.setX(x);

                // The final frame of ofInt lands exactly on the end value; the outer slide then
                // resumes after SHORT_DELAY.
                if (x == getInnerEnd()) {
                    queueHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            outerAnimator.resume();
                        }
                    }, SHORT_DELAY);
                }
            }
        });
        // The overflow in px is converted to dp and multiplied by 50 ms, e.g. 80 dp gives 4000 ms.
        int duration = (int) (DpUtils.pxToDp(getTextWidth() - getHsvWidth()) * SHORT_DELAY / (float) INNER_SPEED);
        innerAnimator.setDuration(duration);
        innerAnimator.start();
    }

    
    public final void startOuterAnim() {
        // Builds a new animator for each item, replacing the previous one.
        outerAnimator = ValueAnimator.ofInt(getOuterStart(), getOuterEnd());
        outerAnimator.setInterpolator(new EaseInOutCubicInterpolator());
        outerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Visibility is set on every frame; setGift hides the view again for the next
                // item.
                setVisibility(VISIBLE);

                int x = (int) animation.getAnimatedValue();
                binding.llScroll.setX(x);
                // Fade-in before the pause: root 400, banner 300, x 400 gives 0 and x 100 gives 1.
                // After the pause it fades out: x = -300 gives 0.
                if (hasPaused || rtl) {
                    setAlpha((getScrollWidth() + x) * 1.0f / getScrollWidth());
                } else {
                    setAlpha((getRootWidth() - x) * 1.0f / getScrollWidth());
                }

                if (reachPausePoint(x) && !hasPaused) {
                    hasPaused = true;
                    outerAnimator.pause();
                    
                    // A banner as wide as the root may hold more text than fits, so it scrolls; a
                    // narrower one only waits LONG_DELAY.
                    if (getScrollWidth() == getRootWidth()) {
                        startInnerAnim();
                    } else {                        
                        queueHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                outerAnimator.resume();
                            }
                        }, LONG_DELAY);
                    }
                }

                // The last frame ends this item's run, so the next queued item can begin.
                if (x == getOuterEnd()) {
                    // Drop the shown item and move on to the next one.
                    queueHandler.giftQueue.poll();
                    queueHandler.sendEmptyMessage(0);
                }
            }
        });
        // Covers the whole trip, root width plus banner width, e.g. 400 + 300 dp gives 700 ms.
        int duration = (int) (DpUtils.pxToDp(getRootWidth() + getScrollWidth()) * SHORT_DELAY / (float) OUTER_SPEED);
        outerAnimator.setDuration(duration);
        outerAnimator.start();
    }

    public void enqueue(Announcement giftRecord) {
        queueHandler.giftQueue.add(giftRecord);
        // While an item is on screen the queue is longer than one, so later items wait until the
        // running item's end polls the head.
        if (queueHandler.giftQueue.size() == 1) {
            queueHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // addObserver brings the observer up to the owner's current state, so attaching while
        // started runs start() at once.
        if (getContext() instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) getContext();
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        
        // Clears this view's pending resume runnables and queue messages before the animators are
        // cancelled.
        queueHandler.removeCallbacksAndMessages(null);
        
        // Animators exist only after an item has been shown, hence the null checks.
        if (outerAnimator != null) {
            outerAnimator.cancel();
        }
        
        if (innerAnimator != null) {
            innerAnimator.cancel();
        }

        if (getContext() instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) getContext();
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
        // Removing the observer sends no ON_STOP, so the subscription ends here; attaching again
        // while the host is started runs start() anew.
        stop();

        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken here, so child views never receive one.
        return true;
    }

    /**
     * The load result decides the item's fate: a non-null bitmap shows it, while null or failure
     * drops it and moves on.
     */
    public void setGift(Announcement giftRecord) {
        ImageBindingAdapter.loadBitmapTarget(getContext(), giftRecord.link, new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                if (bitmap != null && binding.ivGift != null) {
                    binding.ivGift.setImageBitmap(bitmap);
                    setVisibility(INVISIBLE);
                    hasPaused = false;
                    
                    binding.tvFrom.setText(giftRecord.heading);
                    binding.tvTo.setText(giftRecord.body);
                    
                    
                    // The slide starts on a later handler turn, after the new texts are set.
                    queueHandler.postDelayed(() -> startOuterAnim(), 10L);
                } else {
                    queueHandler.giftQueue.poll();
                    queueHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed load drops the item too.
                queueHandler.giftQueue.poll();
                queueHandler.sendEmptyMessage(0);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {
        // Events are handled on the main thread, and announcements that are null are skipped. The
        // error consumer does nothing, so an error ends the stream without a trace.
        disposable = UserSession.getInstance().source()
                .filter(new EventTypeFilter(EventType.Trumpet))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ChatEvent>() {
                            @Override
                            public void accept(ChatEvent chatEvent) throws Exception {
                                Announcement status = chatEvent.status;
                                if (status != null) {
                                    enqueue(status);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }
                );
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Pending items are dropped as well; message 0 is removed so no queued start runs after
        // stopping.
        queueHandler.giftQueue.clear();
        queueHandler.removeMessages(0);
    }


}
