/*
 * Builds a header bar with back, title and confirm parts from the toolbar_detail layout, reading
 * confirm visibility and the title from XML attributes. The back icon cancels and finishes the
 * hosting Activity. The confirm icon, its caption, the title text and a VIP badge are set later
 * through the public setters, which all work on the binding created in the constructor.
 */
package com.live.videochat.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.StyleableIds;
import com.live.videochat.india.R;

import app.databinding.IconRowBaseBinding;
import util.CountryFlags;

public class DetailToolbar extends FrameLayout {
    private IconRowBaseBinding mBinding;

    public DetailToolbar(@NonNull Context context) {
        this(context, null);
    }

    public DetailToolbar(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailToolbar(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The mapper builds ToolbarDetailBinding (no views) for toolbar_detail; ToolbarBinding is the
        // IconRowBaseBinding that maps its back, title and confirm views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.toolbar_detail, this, false);
        addView(view);
        mBinding = new app.databinding.ToolbarBinding(DataBindingUtil.getDefaultComponent(), view);
        setTransparent();

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.Toolbar);
        // attribute indices within the Toolbar styleable: 21 confirm button shown, 22 title
        boolean needConfirm = ta.getBoolean(21, true);
        // A value of -1 marks a title that is not a resource reference, so setTbTitle(int) leaves
        // the label unchanged.
        int tbTitleId = ta.getResourceId(22, -1);
        String tbTitleStr = ta.getString(22);

        // The confirm slot is shown by default but starts without an image, which
        // setConfirmResource supplies later.
        mBinding.rightIcon.setVisibility(needConfirm ? VISIBLE : INVISIBLE);
        mBinding.rightIcon.setImageResource(0);

        setTbTitle(tbTitleId);
        // This runs after the resource call, so any non-null string read from the attribute sets
        // the final label.
        setTbTitle(tbTitleStr);

        mBinding.leftIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a context that is itself an Activity is finished; otherwise the tap does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).setResult(Activity.RESULT_CANCELED);
                    ((Activity) getContext()).finish();
                }
            }
        });

        // Recycled only after the last attribute read.
        ta.recycle();
    }

    private void setTransparent() {
        mBinding.container.setBackgroundColor(0x00000000);
    }

    public void setConfirmResource(@DrawableRes int id) {
        // An id of 0 hides the icon, clears its image and leaves the caption empty.
        mBinding.rightIcon.setVisibility(id == 0 ? INVISIBLE : VISIBLE);
        mBinding.rightIcon.setImageResource(id);
        // The icons (report, edit) are placeholders without a word: the word of the one set stands on it.
        int word = id == R.drawable.report ? R.string.report : id == R.drawable.mine_edit ? R.string.edit : 0;
        ((android.widget.TextView) findViewById(R.id.tv_confirm)).setText(word == 0 ? "" : getContext().getString(word));
    }

    public void setTbTitle(@StringRes int id) {
        if (id != -1)
            mBinding.labelText.setText(id);
    }

    public void setTbTitle(String text) {
        if (text != null)
            mBinding.labelText.setText(text);
    }

    public void setVip(boolean isVip) {
        int size = CountryFlags.dpToPx(18);
        Drawable drawable = getResources().getDrawable(R.drawable.mine_vip);
        // setCompoundDrawables uses the drawable's bounds exactly as set, so an 18 dp square is
        // fixed here. Passing null when isVip is false removes the badge.
        drawable.setBounds(0, 0, size, size);
        mBinding.labelText.setCompoundDrawables(isVip ? drawable : null, null, null, null);
        mBinding.labelText.setCompoundDrawablePadding(CountryFlags.dpToPx(2));
    }

    public void setOnConfirmClickListener(OnClickListener listener) {
        mBinding.rightIcon.setOnClickListener(listener);
    }
}
