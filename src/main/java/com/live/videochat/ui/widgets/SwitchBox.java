package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch that can also be set without its animation, and without telling its listener.
 */
public class SwitchBox extends SwitchCompat {

    private OnCheckedChangeListener listener;

    public SwitchBox(Context context) {
        super(context);
    }

    public SwitchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /** Sets the state at once, without the thumb's slide; the listener is told. */
    public void setCheckedImmediately(boolean checked) {
        super.setChecked(checked);
        jumpDrawablesToCurrentState();
    }

    /** Sets the state at once, and the listener is not told. */
    public void setCheckedImmediatelyNoEvent(boolean checked) {
        OnCheckedChangeListener saved = listener;
        super.setOnCheckedChangeListener(null);
        setCheckedImmediately(checked);
        super.setOnCheckedChangeListener(saved);
    }
}
