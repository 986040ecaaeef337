/*
 * A FrameLayout row that inflates item_phone_binding into itself through data binding. It styles
 * its icon, title and subtitle from PhoneBindingItemView XML attributes. The three-argument
 * constructor reads the attributes once and treats -1 resource ids and non-positive sizes as
 * absent, so those views keep their layout defaults. It then passes the values to the same guarded
 * setters that callers can use later. Sizes from XML are applied in pixels, while sizes from the
 * public setters are in sp.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.live.videochat.StyleableIds;
import com.live.videochat.india.R;

import app.databinding.GiftCardBinding;

public class PhoneBindingItemView extends FrameLayout {
    /**
     * The field initialiser runs right after super(...) in each constructor chain, so the binding
     * exists before any attribute is applied. titleView, subtitleView and iconView all come from
     * this generated GiftCardBinding.
     */
    private GiftCardBinding mBinding = ((GiftCardBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_phone_binding, this, true));

    public PhoneBindingItemView(Context context) {
        this(context, null);
    }

    /**
     * color is a color resource id, not a color value; -1 leaves the layout's color unchanged.
     */
    private void setRightTextColor(int color) {
        if (color != -1) {
            this.mBinding.subtitleView.setTextColor(getResources().getColor(color));
        }
    }

    public void setLeftTextColor(int color) {
        if (color != -1) {
            this.mBinding.titleView.setTextColor(getResources().getColor(color));
        }
    }

    public PhoneBindingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneBindingItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Indices 0 to 5 are read as icon, title text, title color, title size, subtitle color and
        // subtitle size. There is no attribute for the subtitle text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.PhoneBindingItemView);
        int icon = typedArray.getResourceId(0, -1);
        int leftText = typedArray.getResourceId(1, -1);
        int leftColor = typedArray.getResourceId(2, -1);
        float leftSize = typedArray.getDimension(3, 0.0f);
        int rightColor = typedArray.getResourceId(4, -1);
        float rightSize = typedArray.getDimension(5, 0.0f);
        if (icon == -1) {
            // A missing icon is set to GONE, so it takes no space.
            this.mBinding.iconView.setVisibility(View.GONE);
        } else {
            this.mBinding.iconView.setImageResource(icon);
        }
        setLeftText(leftText);
        setLeftTextColor(leftColor);
        setLeftTextSizeInner(leftSize);
        setRightTextColor(rightColor);
        setRightTextSizeInner(rightSize);
        // The TypedArray is returned once every value has been read; it must not be used after
        // this call.
        typedArray.recycle();
    }

    private void setLeftTextSizeInner(float size) {
        if (size > 0.0f) {
            // Pixels match the value from getDimension. The public setters use the one-argument
            // form, which takes sp.
            this.mBinding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private void setRightTextSizeInner(float size) {
        if (size > 0.0f) {
            this.mBinding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * text is a string resource id; -1 leaves the title unchanged.
     */
    public void setLeftText(int text) {
        if (text != -1) {
            this.mBinding.titleView.setText(text);
        }
    }

    /**
     * Takes a size in sp; zero or negative values are ignored.
     */
    public void setLeftTextSize(float size) {
        if (size > 0.0f) {
            this.mBinding.titleView.setTextSize(size);
        }
    }

    /**
     * Unlike the other setters, there is no sentinel check, so any string, including null,
     * replaces the subtitle.
     */
    public void setRightText(String text) {
        this.mBinding.subtitleView.setText(text);
    }

    public void setRightTextSize(float size) {
        if (size > 0.0f) {
            this.mBinding.subtitleView.setTextSize(size);
        }
    }
}
