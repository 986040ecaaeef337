/*
 * A title bar with a back button, a title and a right-hand confirm button, configured from XML
 * attributes when inflated. By default, back ends the hosting Activity with RESULT_CANCELED, and
 * callers can replace the back and confirm handlers, the title, the confirm icon and its enabled
 * state, and switch to a white theme.
 */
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

import app.databinding2.ToolbarBinding2;

public class Toolbar extends FrameLayout {

    // The mapper builds ToolbarBinding2 for R.layout.toolbar: back button, title, right action (a TextView).
    private ToolbarBinding2 mBinding;

    /**
     * Both shorter constructors chain to the three-argument one, so inflation and attribute
     * reading happen in one place.
     */
    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar, this, true);

        // When built from code, attrs is null and the defaults apply: the confirm button is shown
        // and the title stays unchanged, because -1 is ignored by setTbTitle(int).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.Toolbar);
        // attribute indices within the Toolbar styleable: confirm visibility and title text
        boolean isShowConfirm = typedArray.getBoolean(21, true);
        int title = typedArray.getResourceId(22, -1);
        // INVISIBLE hides the button but keeps the space it takes in the layout.
        mBinding.rightButton.setVisibility(isShowConfirm ? VISIBLE : INVISIBLE);
        setTbTitle(title);
        mBinding.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the context is not an Activity, the default back click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).setResult(Activity.RESULT_CANCELED);
                    ((Activity) getContext()).finish();
                }
            }
        });
        // Recycled only after both attribute reads, since a TypedArray must not be read once it is
        // returned.
        typedArray.recycle();
    }


    /**
     * Keeps the enabled state and the left compound icon in step. A custom icon set through
     * setConfirmIconRes() is overwritten here.
     */
    public void setConfirmEnabled(boolean isEnable) {
        mBinding.rightButton.setEnabled(isEnable);
        mBinding.rightButton.setCompoundDrawablesWithIntrinsicBounds(isEnable ? R.drawable.confirm : R.drawable.confirm_disabled, 0, 0, 0);
    }

    /**
     * Changes only the icon, not the enabled state.
     */
    public void setConfirmIconRes(int res) {
        mBinding.rightButton.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    /**
     * A null or empty title is ignored, and the previous text stays.
     */
    public void setTbTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mBinding.title.setText(title);
        }
    }

    /**
     * -1 is the same "no title" value used as the attribute default in the constructor.
     */
    public void setTbTitle(int resId) {
        if (resId != -1) {
            mBinding.title.setText(resId);
        }
    }

    /**
     * Replaces the default listener that finishes the Activity.
     */
    public void setOnBackClickListener(OnClickListener listener) {
        mBinding.backButton.setOnClickListener(listener);
    }

    public void setOnConfirmClickListener(OnClickListener listener) {
        mBinding.rightButton.setOnClickListener(listener);
    }

    public void setWhiteTheme() {
        mBinding.rootLayout.setBackgroundColor(Color.WHITE);
        // The alpha byte makes the title a semi-transparent black on the white background.
        mBinding.title.setTextColor(Color.parseColor("#CC000000"));
        mBinding.backButton.setImageResource(R.drawable.back_black);
    }
}
