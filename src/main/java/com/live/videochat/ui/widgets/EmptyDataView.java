/*
 * Placeholder view that inflates layout_empty_data and shows a settable prompt message. Every
 * constructor runs init, which gives the view RecyclerView layout params and then inflates the
 * content.
 */
package com.live.videochat.ui.widgets;

import androidx.databinding.DataBindingUtil;

import app.databinding2.LayoutEmptyDataBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

public class EmptyDataView extends FrameLayout {
    public LayoutEmptyDataBinding mBinding;

    public EmptyDataView(Context context) {
        super(context);
        init();
    }

    public EmptyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // RecyclerView.LayoutParams let the view be used directly as an adapter item, spanning the
        // full width with a height that follows its content.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_empty_data, this, true);
    }

    public void setPromptText(String promptText) {
        mBinding.textView.setText(promptText);
    }
}
