/*
 * Frame view that inflates item_time_line into itself at construction and shows one string through
 * the binding's text variable; calling bindData again replaces that string.
 */
package com.live.videochat.module.discovery.adapter;

import androidx.databinding.DataBindingUtil;

import app.databinding2.TextBaseBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.live.videochat.india.R;

public class TimeLineItemView extends FrameLayout {
    public TextBaseBinding mBinding;

    public TimeLineItemView(Context context) {
        super(context);
        init();
    }

    public void bindData(String content) {
        mBinding.setText(content);
    }

    public void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_time_line, this, true);
    }
}
