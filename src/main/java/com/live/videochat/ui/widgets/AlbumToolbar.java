package com.live.videochat.ui.widgets;

import support.binding.BindingInflater;
import com.live.videochat.StyleableIds;
import app.databinding2.InfoCardBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class AlbumToolbar extends FrameLayout implements View.OnClickListener {
    public InfoCardBinding mBinding;
    public ModeListener modeListener;

    public AlbumToolbar(Context context) {
        this(context, null);
    }

    public AlbumToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Chains from the shorter constructors with a null attribute set and zero default style, so
     * every toolbar gets the same inflated layout and the same click wiring.
     */
    public AlbumToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attach set to true, so the layout's root becomes a child of this
        // FrameLayout and the returned binding holds its views.
        mBinding = (InfoCardBinding) BindingInflater.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_album, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.Toolbar);
        // Both reads use index 22: it is read once as a resource id with -1 meaning absent, and
        // once as a string with null meaning absent.
        int actionId = a.getResourceId(22, -1);
        String tbTitle = a.getString(22);
        // The resource id is applied first, then the string; when both are present, the string's
        // text is the one left on actionText.
        setTbTitle(actionId);
        setTbTitle(tbTitle);
        // The styled attributes are recycled only after both values are read, since reading after
        // recycle is not allowed.
        a.recycle();
        // All four views report to onClick, which tells them apart by view id.
        mBinding.iconView.setOnClickListener(this);
        mBinding.valueText.setOnClickListener(this);
        mBinding.titleText.setOnClickListener(this);
        mBinding.subtitleText.setOnClickListener(this);
    }

    public void setEditable(boolean editable) {
        // Leaving edit mode first makes valueText visible, so the next line must come after it to
        // hide valueText when editable is false.
        setMode(false);
        mBinding.valueText.setVisibility(editable ? VISIBLE : INVISIBLE);
    }

    public void setModeListener(ModeListener modeListener) {
        this.modeListener = modeListener;
    }

    /**
     * The two branches show complementary pairs: in edit mode iconView and valueText are hidden
     * and titleText and subtitleText are shown, and the reverse otherwise.
     */
    public void setMode(boolean editMode) {
        if (editMode) {
            mBinding.iconView.setVisibility(INVISIBLE);
            mBinding.valueText.setVisibility(INVISIBLE);
            mBinding.titleText.setVisibility(VISIBLE);
            mBinding.subtitleText.setVisibility(VISIBLE);
        } else {
            mBinding.iconView.setVisibility(VISIBLE);
            mBinding.valueText.setVisibility(VISIBLE);
            mBinding.titleText.setVisibility(INVISIBLE);
            mBinding.subtitleText.setVisibility(INVISIBLE);
        }
    }

    public void setTbTitle(int tbTitle) {
        if (tbTitle != -1) {
            mBinding.actionText.setText(tbTitle);
        }
    }

    public void setTbTitle(String tbTitle) {
        if (tbTitle != null) {
            mBinding.actionText.setText(tbTitle);
        }
    }

    public boolean isEditMode() {
        // Only setMode(true) makes subtitleText visible, so its visibility stands for the current
        // mode.
        return mBinding.subtitleText.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                // Back only works when the context is an Activity; in any other context the click
                // does nothing.
                if (getContext() instanceof android.app.Activity) {
                    ((android.app.Activity) getContext()).onBackPressed();
                }
                break;
            }
            // Leaves edit mode; the listener clears the selection. This undoes what tv_edit did.
            case R.id.tv_cancel: {
                setMode(false);
                if (modeListener != null) {
                    modeListener.onCloseMode();
                }
                break;
            }
            // The toolbar's mode is not changed here; the listener alone decides what this click
            // does.
            case R.id.tv_delete: {
                if (modeListener != null) {
                    modeListener.onRightIconClick();
                }
                break;
            }
            case R.id.tv_edit: {
                setMode(true);
                if (modeListener != null) {
                    modeListener.onEditMode();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Every callback has an empty default, so an implementer overrides only the events it needs.
     */
    public interface ModeListener {
        default void onCloseMode() {
        }

        default void onEditMode() {
        }

        default void onRightIconClick() {
        }
    }
}
