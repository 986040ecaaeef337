/*
 * Gives a compat button a pluggable state holder: the view's drawable-state hooks forward to it,
 * and a setter and getter pass Snapshot values in and out. Each of those calls checks the holder
 * for null first, so with no holder the button behaves like a plain AppCompatButton.
 */
package com.live.videochat.ui.widgets.statelistanimator;

import ui.state.Snapshot;
import ui.state.StateHolder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class StateAnimatorButton extends AppCompatButton {
    /**
     * Public and null until assigned from outside; every method below tolerates it being null.
     */
    public StateHolder mStateListAnimatorDelegate;
    public StateAnimatorButton(Context context) {
        super(context);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateListAnimatorDelegateIfNeed();
    }

    private void initStateListAnimatorDelegateIfNeed() {
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        // Super runs first, so the button's own drawables jump to their state before the holder's
        // clear() is called.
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
        // A snapshot passed while no holder is attached is discarded, not queued for later.
        if (mStateListAnimatorDelegate != null) {
            mStateListAnimatorDelegate.set(snapshot);
        }
    }

    public Snapshot getStateListAnimatorCompat() {
        return mStateListAnimatorDelegate != null ? mStateListAnimatorDelegate.snapshot : null;
    }
}
