/*
 * A row view that inflates an icon row layout into itself and configures its icon and label from
 * XML attributes. The constructor reads styleable indexes 0 to 3 and passes them through the
 * public setters. The setters leave the layout's defaults in place when given -1, or a size not
 * above zero.
 */
package com.live.videochat.ui.widgets;

import support.binding.BindingInflater;
import app.databinding2.IconRowBaseBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.live.videochat.india.R;

public class MineItemView extends FrameLayout {
    public IconRowBaseBinding mBinding;

    public MineItemView(Context context) {
        // Chains to the three-argument constructor with defStyleAttr 0.
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Because attachToRoot is true, the row layout becomes a child of this FrameLayout.
        mBinding = (IconRowBaseBinding) BindingInflater.inflate(LayoutInflater.from(getContext()),
                R.layout.item_mine, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);

        // The indexes follow the attribute order in R.styleable.MineItemView; the default of -1
        // marks an attribute that was not set.
        int resDrawable = a.getResourceId(0, -1);
        int leftText = a.getResourceId(1, -1);
        int leftColor = a.getResourceId(2, -1);
        // This is read as a plain int, not a dimension, and is later passed to setTextSize, which
        // treats it as sp.
        int leftTextSize = a.getInt(3, 0);

        if (resDrawable == -1) {
            mBinding.leftIcon.setVisibility(View.GONE);
        } else {
            mBinding.leftIcon.setImageResource(resDrawable);
        }

        setLeftText(leftText);
        setLeftTextColor(leftColor);
        setLeftTextSize(leftTextSize);
        // Recycled only after every attribute has been read.
        a.recycle();

    }

    public void setLeftText(int leftText) {
        if (leftText != -1) {
            mBinding.label.setText(leftText);
        }
    }

    public void setLeftTextColor(int resId) {
        if (resId != -1) {
            // Expects a colour resource id, not a raw colour value.
            int color = getResources().getColor(resId);
            mBinding.label.setTextColor(color);
        }
    }

    public void setLeftTextSize(int size) {
        if (size > 0) {
            mBinding.label.setTextSize(size);
        }
    }
}
