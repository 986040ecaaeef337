/*
 * Inflates a message list row and shows an unread-count badge in its second text, hidden until
 * updateUnread receives a positive count.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

import app.databinding2.ListItemUnreadBinding;

public class MgrMsgItemView extends FrameLayout {

    private ListItemUnreadBinding mBinding;

    public MgrMsgItemView(Context context) {
        this(context, null);

    }

    public MgrMsgItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MgrMsgItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_mgrmessage_item, this, true);
        // The badge starts hidden.
        updateUnread(0);
    }

    public void updateUnread(int num){
        // Zero or negative counts clear and hide the badge. Counts above 99 show "99+", so 100 and
        // 5000 look the same.
        if (num <= 0) {
            mBinding.secondText.setText("");
            mBinding.secondText.setVisibility(View.GONE);
        } else {
            String text = String.valueOf(num);
            if (num > 99) {
                text = "99+";
            }
            mBinding.secondText.setText(text);
            mBinding.secondText.setVisibility(View.VISIBLE);
        }
    }

}
