package com.live.videochat.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.StyleableIds;
import com.live.videochat.india.R;

import app.databinding.AvatarPairBinding;

public class Toolbar extends FrameLayout {

    private AvatarPairBinding mBinding;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.Toolbar);
        // attribute indices within the Toolbar styleable: confirm visibility and title text
        boolean isShowConfirm = typedArray.getBoolean(21, true);
        // -1 marks "no title", which setTbTitle(int) skips.
        int title = typedArray.getResourceId(22, -1);
        mBinding.imageSecond.setVisibility(isShowConfirm ? VISIBLE : INVISIBLE);
        setTbTitle(title);
        // Default back action finishes the host with RESULT_CANCELED. It only does so when the
        // context itself is an Activity. setOnBackClickListener replaces it.
        mBinding.imageFirst.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).setResult(Activity.RESULT_CANCELED);
                    ((Activity) getContext()).finish();
                }
            }
        });
        // Recycled only after both attributes have been read.
        typedArray.recycle();
    }


    public void setConfirmEnabled(boolean isEnable) {
        mBinding.imageSecond.setEnabled(isEnable);
        // Also replaces any icon set through setConfirmIconRes.
        mBinding.imageSecond.setImageResource(isEnable ? R.drawable.confirm : R.drawable.confirm_disabled);
    }

    public void setConfirmIconRes(int res) {
        mBinding.imageSecond.setImageResource(res);
    }

    /**
     * A null or empty title leaves the current text unchanged.
     */
    public void setTbTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mBinding.textTitle.setText(title);
        }
    }

    public void setTbTitle(int resId) {
        if (resId != -1) {
            mBinding.textTitle.setText(resId);
        }
    }

    public void setOnBackClickListener(OnClickListener listener) {
        mBinding.imageFirst.setOnClickListener(listener);
    }

    public void setOnConfirmClickListener(OnClickListener listener) {
        mBinding.imageSecond.setOnClickListener(listener);
    }

    public void setWhiteTheme() {
        mBinding.layoutContainer.setBackgroundColor(Color.WHITE);
        // Alpha 0xCC is 204/255, so the title is black at about 80% opacity.
        mBinding.textTitle.setTextColor(Color.parseColor("#CC000000"));
        mBinding.imageFirst.setImageResource(R.drawable.back_black);
    }
}
