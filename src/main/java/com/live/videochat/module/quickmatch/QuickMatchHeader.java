/*
 * Title bar for the quick match screen. Every constructor inflates the quick_chat_header layout
 * into this view and makes its icon close the hosting activity. Callers set the title and an
 * optional click handler for the container row through the kept binding.
 */
package com.live.videochat.module.quickmatch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

import app.databinding.LabelRowBinding;

public class QuickMatchHeader extends FrameLayout implements View.OnClickListener {
    public LabelRowBinding mChatHeaderBinding;

    public QuickMatchHeader(Context context) {
        super(context);
        init();
    }

    public QuickMatchHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuickMatchHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // attachToRoot true adds the inflated layout as this FrameLayout's child, and the returned
        // binding is kept for later updates.
        mChatHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.quick_chat_header, this, true);

        mChatHeaderBinding.iconView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The host context must be a VideoChatActivity, or the cast that follows throws
        // ClassCastException.
        if (id == mChatHeaderBinding.iconView.getId()) {
            ((VideoChatActivity) getContext()).finish();
        }
    }


    public void setInfoLayoutClick(OnClickListener listener) {
        // A null listener is ignored, so this cannot clear a listener set earlier.
        if (null != listener) {
            mChatHeaderBinding.container.setOnClickListener(listener);
        }
    }

    public void setTargetName(String name) {
        // The title is set as the binding's title variable; the quick match activity passes its
        // quick_match_title string.
        mChatHeaderBinding.setTitle(name);
    }

}
