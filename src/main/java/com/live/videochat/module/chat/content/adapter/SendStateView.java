package com.live.videochat.module.chat.content.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

import app.databinding.LoadingImageBinding;

import flags.MessageFlags;

import app.image2.ItemClickListener;

import chat.message.LanguageMessage;

import model.ChatMessage;

/**
 * Shows a message's send state. A click on a failed send passes the message to the listener.
 */
public class SendStateView extends FrameLayout implements View.OnClickListener {

    private LoadingImageBinding viewSendStateBinding;

    public SendStateView(Context context) {
        super(context);
        init();
    }

    public SendStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        viewSendStateBinding = DataBindingUtil.inflate(inflater, R.layout.view_send_state, this, true);
        // This is the only view given the listener. onClick acts only on the id send_failed.
        viewSendStateBinding.leftImage.setOnClickListener(this);
    }

    private ChatMessage messageModel;
    private ItemClickListener onItemClickListener;

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        switch (vid) {
            case R.id.send_failed:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemSelected(messageModel);
                }
                break;
        }
    }

    /**
     * 根据消息状态更新视图显示
     */
    public void updateMessageState(ChatMessage messageModel, ItemClickListener onItemClickListener) {
        this.messageModel = messageModel;
        this.onItemClickListener = onItemClickListener;
        switch (messageModel.state) {
            case 2:
                viewSendStateBinding.loadingBar.setVisibility(View.VISIBLE);
                viewSendStateBinding.leftImage.setVisibility(GONE);
                viewSendStateBinding.rightImage.setVisibility(View.GONE);
                break;
            case 3:
                viewSendStateBinding.loadingBar.setVisibility(View.GONE);
                viewSendStateBinding.leftImage.setVisibility(View.VISIBLE);
                viewSendStateBinding.rightImage.setVisibility(View.GONE);
                break;
            case 4:
                if(messageModel instanceof LanguageMessage){
                    MessageFlags translator = ((LanguageMessage) messageModel).translator;
                    if (translator != null && translator.isEnabled()) {
                        viewSendStateBinding.loadingBar.setVisibility(View.GONE);
                        viewSendStateBinding.leftImage.setVisibility(GONE);
                        viewSendStateBinding.rightImage.setVisibility(View.VISIBLE);

                        // The return skips the hide-all branch below.
                        return;
                    }
                }
                viewSendStateBinding.loadingBar.setVisibility(View.GONE);
                viewSendStateBinding.leftImage.setVisibility(GONE);
                viewSendStateBinding.rightImage.setVisibility(View.GONE);

                break;
        }
    }

}
