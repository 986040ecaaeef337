/*
 * Adds a pluggable state holder on top of RoundedImageView, so the rounded image can react to
 * drawable-state events. The jump and state-change callbacks run the superclass first, then
 * forward to the holder's clear() and update(). A Snapshot is stored and read through the holder
 * by the compat setter and getter. All of this is skipped when the holder is null, leaving plain
 * RoundedImageView behaviour.
 */
package com.live.videochat.ui.widgets.statelistanimator;

import ui.state.Snapshot;
import ui.state.StateHolder;

import android.content.Context;
import android.util.AttributeSet;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public class StateAnimatorRoundedImageView extends RoundedImageView {
    /**
     * Null until set directly; each method checks it before use.
     */
    public StateHolder mStateListAnimatorDelegate;

    public StateAnimatorRoundedImageView(Context context) {
        super(context);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateListAnimatorDelegateIfNeed();
    }

    private void initStateListAnimatorDelegateIfNeed() {
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        // Ordering after super keeps the rounded view's drawable jump ahead of the holder's
        // clear().
        if (mStateListAnimatorDelegate != null) {
            mStateListAnimatorDelegate.clear();
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (mStateListAnimatorDelegate != null) {
            mStateListAnimatorDelegate.update();
        }
    }

    public void setStateListAnimatorCompat(Snapshot snapshot) {
        // Without a holder the call is a no-op and the snapshot is lost.
        if (mStateListAnimatorDelegate != null) {
            mStateListAnimatorDelegate.set(snapshot);
        }
    }

    public Snapshot getStateListAnimatorCompat() {
        return mStateListAnimatorDelegate != null ? mStateListAnimatorDelegate.snapshot : null;
    }
}
