/*
 * A small view holding only a progress bar, used to show whether a message's translation is in
 * progress. Each call to updateMessageState shows the bar for the Translating state and hides it
 * for every other state.
 */
package com.live.videochat.module.chat.content.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

import app.databinding.LoadingBarBinding;

import chat.message.TranslateState;

public class TranslationStateView extends FrameLayout {

    private LoadingBarBinding viewSendStateBinding;

    public TranslationStateView(Context context) {
        super(context);
        init();
    }

    public TranslationStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslationStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated with attach set to true, so its progress bar becomes a child of
        // this FrameLayout and no extra addView call is needed.
        viewSendStateBinding = DataBindingUtil.inflate(inflater, R.layout.view_translation_state, this, true);
    }


    /**
     * 根据消息状态更新视图显示
     */
    public void updateMessageState(TranslateState translateState) {
        // The check compares with the Translating constant. Any other state, including null, hides
        // the bar with GONE so it takes no layout space. Calling this again with a new state fully
        // replaces the earlier visibility.
        if (translateState == TranslateState.Translating) {
            viewSendStateBinding.progressBar.setVisibility(View.VISIBLE);
        } else {
            viewSendStateBinding.progressBar.setVisibility(View.GONE);
        }
    }


}
