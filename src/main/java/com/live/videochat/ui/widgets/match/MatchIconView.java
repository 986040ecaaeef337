/*
 * Shows three avatar images side by side and cycles them in a loop: each cycle the leading image
 * fades out while the other two slide one slot toward it, and the faded image comes back in the
 * far slot, on top, with the next portrait. initView places the images at offsets 0, x1 and x2 and
 * queues them in that order. avatarAnim rotates the queue so its head is always the image in slot
 * 0, and reposts itself through the handler every 4100 ms. startAnim begins the loop and stopAnim
 * drops the pending cycle.
 */
package com.live.videochat.ui.widgets.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;
import com.live.videochat.utility.DeviceUtils;
import app.util.RandomUtils;
import java.util.LinkedList;

import app.databinding2.ImageTripleBinding;

public class MatchIconView extends ConstraintLayout {

    /**
     * Horizontal offsets of the middle and far slots in pixels; the leading slot sits at 0.
     */
    private float x1;
    private float x2;

    /**
     * Position in avatars of the next portrait; after the first nextAvatar call it stays between 1
     * and avatars.length.
     */
    private int index;
    /**
     * Elevation given to each recycled image, raised by one per cycle so the newest image draws
     * above the other two.
     */
    private float topZ;
    private final int[] avatars = new int[]{
            R.drawable.portrait_18,
            R.drawable.portrait_7,
            R.drawable.portrait_12,
            R.drawable.portrait_8,
            R.drawable.portrait_5,
            R.drawable.portrait_1,
            R.drawable.portrait_11,
            R.drawable.portrait_17,
            R.drawable.portrait_6,
            R.drawable.portrait_4,
            R.drawable.portrait_10,
            R.drawable.portrait_3,
            R.drawable.portrait_14,
            R.drawable.portrait_16,
            R.drawable.portrait_13,
            R.drawable.portrait_9,
            R.drawable.portrait_2,
            R.drawable.portrait_15
            };

    private ImageTripleBinding binding;

    /**
     * Fade and slide length, and the period between cycles, in ms; with 600 and 4100 each fade
     * ends well before the next cycle reads the queue.
     */
    private long avatarAnimDuration = 600;
    private long avatarAnimTotalDuration = 4100;

    /**
     * The three images ordered by slot: the head is at offset 0, then x1, then x2.
     */
    private LinkedList<ImageView> images;
    /**
     * Image currently fading out; the end listener reads this field when it fires, not a captured
     * local.
     */
    private ImageView theAlphaImage;

    /**
     * Bound to the looper of the thread that builds the view, so each cycle runs there; its
     * pending posts are what startAnim and stopAnim clear.
     */
    private Handler handler = new Handler();

    private Interpolator interpolator = new DecelerateInterpolator();

    public MatchIconView(Context context) {
        super(context);
        initView(context);
    }

    public MatchIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MatchIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each remove/add pair moves the head to the tail. From [A, B, C]: A fades, B slides to 0, C
     * slides to x1, which restores [A, B, C]; the fourth pair then leaves [B, C, A], matching the
     * new slots.
     */
    private void avatarAnim() {
        theAlphaImage = images.removeFirst();
        // When the fade ends, the image is raised above the others, made opaque and moved to the
        // far slot with a new portrait, the place C just left.
        theAlphaImage.animate().alpha(0f).setInterpolator(interpolator).setDuration(avatarAnimDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(theAlphaImage != null) {
                    theAlphaImage.setZ(++topZ);
                    theAlphaImage.setAlpha(1f);
                    theAlphaImage.setTranslationX(x2);
                    theAlphaImage.setImageResource(nextAvatar());
                }
            }
        }).start();

        images.addLast(theAlphaImage);

        ImageView middleImage = images.removeFirst();
        // setListener(null) removes the fade listener an earlier cycle left on this view's
        // animator, so the slide end does not reset the image.
        middleImage.animate().translationX(0f).setInterpolator(interpolator).setDuration(avatarAnimDuration).setListener(null).start();

        images.addLast(middleImage);

        ImageView lastImage = images.removeFirst();
        lastImage.animate().translationX(x1).setInterpolator(interpolator).setDuration(avatarAnimDuration).setListener(null).start();

        images.addLast(lastImage);

        ImageView fadedImage = images.removeFirst();
        images.addLast(fadedImage);

        // Counts from the start of this cycle, so cycles are 4100 ms apart whatever the animations
        // take.
        handler.postDelayed(this::restartAvatarAnim, avatarAnimTotalDuration);
    }

    private void restartAvatarAnim() {
        avatarAnim();
    }

    private void initView(Context context) {
        //随机一个范围，以产生随机一个头像
        index = RandomUtils.randomInRange(0, avatars.length);

        // Offsets are negated in right-to-left layouts so the slots extend the other way.
        x1 = DeviceUtils.dpToPxApp(DeviceUtils.isRtlLayout() ? -18 : 18);
        x2 = DeviceUtils.dpToPxApp(DeviceUtils.isRtlLayout() ? -56 : 56);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_match_icons, this, true);

        binding.firstIcon.setImageResource(nextAvatar());
        binding.secondIcon.setImageResource(nextAvatar());
        binding.thirdIcon.setImageResource(nextAvatar());

        binding.secondIcon.setTranslationX(x1);
        binding.thirdIcon.setTranslationX(x2);

        // The topZ counter starts at the top image's elevation, so the first recycled image lands
        // above it.
        topZ = binding.thirdIcon.getZ();

        images = new LinkedList<>();
        images.add(binding.firstIcon);
        images.add(binding.secondIcon);
        images.add(binding.thirdIcon);
    }

    /**
     * Returns the portrait at index modulo the length and stores the next position. With 18
     * portraits and index 17 it returns avatars[17] and stores 18; the next call wraps to
     * avatars[0]. The modulo also covers a random start equal to the length.
     */
    private int nextAvatar() {
        int i = index % avatars.length;
        index = i + 1;
        return avatars[i];
    }

    public void startAnim() {
        // Clearing pending cycles first keeps repeated calls from running two loops at once.
        handler.removeCallbacksAndMessages(null);
        avatarAnim();
    }

    public void stopAnim() {
        // Only the pending next cycle is removed; animations already started on the images still
        // run to their end, including the fade-end reset.
        handler.removeCallbacksAndMessages(null);
    }
}
