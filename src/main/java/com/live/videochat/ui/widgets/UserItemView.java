/*
 * Settings-style row that inflates view_user_item into itself and reads UserItemView styleable
 * attributes by index. Missing attributes get sentinels: -1 for resource ids, 0 for size and null
 * for the right text. Each value then goes through the public setters, which skip the sentinels,
 * so the inflated defaults survive. Flags control the two dividers and the trailing arrow, an
 * optional leading icon is shown from index 1, and the btn_primary background is always applied
 * last.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.StyleableIds;
import com.live.videochat.india.R;

import app.databinding2.DividedSettingItemBinding;

public class UserItemView extends FrameLayout {

    // The mapper builds DividedSettingItemBinding for view_user_item.
    private DividedSettingItemBinding mBinding;

    public UserItemView(Context context) {
        this(context, null);
    }

    public UserItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_user_item, this, true);

        // Index meanings: 1 icon, 2 left text, 3 left colour, 4 left size, 5 right text, 6 right
        // colour, 7 top divider, 8 trailing image, 9 bottom divider.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.UserItemView);
        boolean isShowBottomDivider = typedArray.getBoolean(9, false);
        // With no attributes, the top divider and trailing image show while the bottom divider
        // stays hidden.
        boolean isShowTopDivider = typedArray.getBoolean(7, true);
        boolean isShowCloserImage = typedArray.getBoolean(8, true);
        int iconId = typedArray.getResourceId(1, -1);
        int leftTextId = typedArray.getResourceId(2, -1);
        int leftTextColor = typedArray.getResourceId(3, -1);
        int leftTextSize = typedArray.getInt(4, 0);
        int rightTextColor = typedArray.getResourceId(6, -1);
        String rightText = typedArray.getString(5);

        mBinding.bottomDivider.setVisibility(isShowBottomDivider ? View.VISIBLE : View.GONE);
        mBinding.topDivider.setVisibility(isShowTopDivider ? View.VISIBLE : View.GONE);
        mBinding.ivRight.setVisibility(isShowCloserImage ? View.VISIBLE : View.GONE);
        // Without an icon id, the icon view is removed from layout rather than left empty.
        if (iconId == -1) {
            mBinding.ivIcon.setVisibility(View.GONE);
        } else {
            mBinding.ivIcon.setImageResource(iconId);
        }
        setLeftText(leftTextId);
        setLeftTextColor(leftTextColor);
        setLeftTextSize(leftTextSize);
        setRightTextColor(rightTextColor);
        setRightText(rightText);
        // All reads happen before recycle, since the array may not be touched afterwards.
        typedArray.recycle();

        // Runs after super has applied any XML background, so this one wins.
        setBackgroundResource(R.drawable.btn_primary);
    }

    public void setLeftText(int resId) {
        // -1 means no text id was given, and the inflated text stays.
        if (resId != -1) {
            mBinding.tvLeft.setText(resId);
        }
    }

    public void setLeftTextColor(int colorId) {
        if (colorId != -1) {
            int color = getResources().getColor(colorId);
            mBinding.tvLeft.setTextColor(color);
        }
    }

    public void setLeftTextSize(int sp) {
        // Non-positive sizes, including the default 0, keep the layout's size. Others are applied
        // in sp.
        if (sp > 0) {
            mBinding.tvLeft.setTextSize(sp);
        }
    }

    public void setRightText(String rightText) {
        // Null or empty text removes tvRight from layout with GONE.
        if (TextUtils.isEmpty(rightText)) {
            mBinding.tvRight.setVisibility(View.GONE);
        } else {
            mBinding.tvRight.setVisibility(View.VISIBLE);
            mBinding.tvRight.setText(rightText);
        }
    }

    public void setRightTextColor(int colorId) {
        if (colorId != -1) {
            int color = getResources().getColor(colorId);
            mBinding.tvRight.setTextColor(color);
        }
    }

    public TextView getRightTextView() {
        // Made visible so a caller writing to the returned view sees its text, even after an empty
        // setRightText hid it.
        mBinding.tvRight.setVisibility(View.VISIBLE);
        return mBinding.tvRight;
    }

    public void setRightInvisible() {
        // INVISIBLE keeps the arrow's space, whereas the constructor flag uses GONE.
        mBinding.ivRight.setVisibility(View.INVISIBLE);
    }

}
