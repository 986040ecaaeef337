/*
 * Settings-style row that inflates view_user_item_hint into itself and configures it from
 * UserItemView styleable attributes read by index. The constructor reads each attribute with a
 * sentinel default: -1 for resource ids, 0 for size and null for the right text. It then passes
 * them through the same public setters callers use later, so any attribute left out keeps the
 * layout's inflated value. Boolean flags show or remove the dividers and the trailing icon, and
 * the row always gets the btn_primary background.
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

import app.databinding.ListItemBinding;

public class UserItemHintView extends FrameLayout {

    private ListItemBinding mBinding;

    public UserItemHintView(Context context) {
        this(context, null);
    }

    public UserItemHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserItemHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_user_item_hint, this, true);

        // The index order follows StyleableIds.UserItemView: 0 hint, 2 left text, 3 left colour, 4
        // left size, 5 right text, 6 right colour, 7 top divider, 8 trailing icon, 9 bottom
        // divider.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.UserItemView);
        boolean isShowBottomDivider = typedArray.getBoolean(9, false);
        // Without attributes, the top divider and icon are shown and the bottom divider is hidden.
        boolean isShowTopDivider = typedArray.getBoolean(7, true);
        boolean isShowCloserImage = typedArray.getBoolean(8, true);
        int iconId = typedArray.getResourceId(1, -1);
        int leftTextId = typedArray.getResourceId(2, -1);
        int leftTextColor = typedArray.getResourceId(3, -1);
        int leftTextSize = typedArray.getInt(4, 0);
        int rightTextColor = typedArray.getResourceId(6, -1);
        String rightText = typedArray.getString(5);
        int hintTextId = typedArray.getResourceId(0, -1);

        mBinding.bottomLine.setVisibility(isShowBottomDivider ? View.VISIBLE : View.GONE);
        mBinding.topLine.setVisibility(isShowTopDivider ? View.VISIBLE : View.GONE);
        mBinding.icon.setVisibility(isShowCloserImage ? View.VISIBLE : View.GONE);
        setLeftText(leftTextId);
        setLeftTextColor(leftTextColor);
        setLeftTextSize(leftTextSize);
        setRightTextColor(rightTextColor);
        setRightText(rightText);
        setHintText(hintTextId);
        // The array is recycled only after every value is read, because it must not be used after
        // recycle.
        typedArray.recycle();

        // This is set after super has applied any XML background, so it replaces that background.
        setBackgroundResource(R.drawable.btn_primary);
    }

    public void setHintText(int resId) {
        // -1 marks an unset id and keeps the title as inflated.
        if (resId != -1) {
            mBinding.titleText.setText(resId);
        }
    }

    public void setLeftText(int resId) {
        if (resId != -1) {
            mBinding.subText.setText(resId);
        }
    }

    public void setLeftTextColor(int colorId) {
        if (colorId != -1) {
            int color = getResources().getColor(colorId);
            mBinding.subText.setTextColor(color);
        }
    }

    public void setLeftTextSize(int sp) {
        // A 0 from a missing attribute, or any negative value, keeps the layout's size. Positive
        // values are applied in sp.
        if (sp > 0) {
            mBinding.subText.setTextSize(sp);
        }
    }

    public void setRightText(String rightText) {
        // Null or empty text sets the value view to GONE instead of showing it blank.
        if (TextUtils.isEmpty(rightText)) {
            mBinding.valueText.setVisibility(View.GONE);
        } else {
            mBinding.valueText.setVisibility(View.VISIBLE);
            mBinding.valueText.setText(rightText);
        }
    }

    public void setRightTextColor(int colorId) {
        if (colorId != -1) {
            int color = getResources().getColor(colorId);
            mBinding.valueText.setTextColor(color);
        }
    }

    public TextView getRightTextView() {
        // The view is forced visible, so text set on the returned view shows even after
        // setRightText hid it.
        mBinding.valueText.setVisibility(View.VISIBLE);
        return mBinding.valueText;
    }

    public void setRightInvisible() {
        // INVISIBLE keeps the icon's space, unlike the GONE that the flag can set, so the row's
        // layout does not shift.
        mBinding.icon.setVisibility(View.INVISIBLE);
    }
}
