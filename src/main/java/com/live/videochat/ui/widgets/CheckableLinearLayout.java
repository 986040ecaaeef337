/*
 * Lets a LinearLayout report and change a checked state by forwarding isChecked, setChecked and
 * toggle to its first direct child that implements Checkable. With no such child it reads as
 * unchecked and ignores changes.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {
    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Searches only direct children, in order, on every call, so a child added later is found
     * without any extra step.
     */
    public Checkable findCheckableChild() {
        int childCount = getChildCount();
        if (childCount == 0) return null;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) {
                return (Checkable) child;
            }
        }
        return null;
    }

    @Override
    public boolean isChecked() {
        Checkable c = findCheckableChild();
        return c != null ? c.isChecked() : false;
    }

    @Override
    public void setChecked(boolean checked) {
        Checkable c = findCheckableChild();
        if (c != null) {
            c.setChecked(checked);
        }
    }

    @Override
    public void toggle() {
        Checkable c = findCheckableChild();
        if (c != null) {
            c.toggle();
        }
    }
}
