/*
 * A small overlay that shows a message's send state: a loading bar, a left icon that reacts to
 * taps, or a right icon. It can be bound to a ChatMessage with an ItemClickListener, or to a
 * BaseMessage with a MenuItemActionListener. Each bind stores its own pair and clears the other
 * pair, so one path handles a later tap.
 */
package com.live.videochat.module.chat.content.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

import app.databinding.LoadingImageBinding;

import moderation.MessageFlags;

import app.image2.ItemClickListener;

import chat.message.LanguageMessage;

import app.chat.model.ChatMessage;
import app.chat.menu.MenuItemActionListener;
import app.chat.message.model.BaseMessage;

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
        // The layout is inflated into this FrameLayout (attach is true), so the binding's views
        // are children of this view.
        viewSendStateBinding = DataBindingUtil.inflate(inflater, R.layout.view_send_state, this, true);
        // Only leftImage is given this click listener here.
        viewSendStateBinding.leftImage.setOnClickListener(this);
    }

    private ChatMessage messageModel;
    private ItemClickListener onItemClickListener;
    /** The chat screen's rows (BaseMessage) use these instead of the two above. */
    private BaseMessage baseMessage;
    private MenuItemActionListener menuListener;

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        switch (vid) {
            // Only a click from the view with the id send_failed is handled; any other id does
            // nothing.
            case R.id.send_failed:
                // The ChatMessage listener is checked first. The BaseMessage path also needs a
                // non-null message.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemSelected(messageModel);
                } else if (menuListener != null && baseMessage != null) {
                    menuListener.onItemSelected(baseMessage);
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
        // Clearing the BaseMessage pair makes onClick use only the ChatMessage path set above.
        this.baseMessage = null;
        this.menuListener = null;
        // State 2 shows loading and state 3 shows the left icon. State 4 shows the right icon only
        // for a LanguageMessage whose translator is enabled. There is no default case, so any
        // other state keeps the visibility left by the previous bind.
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

                        // Returning here skips the hide-all lines below, which apply to state 4 in
                        // every other case.
                        return;
                    }
                }
                viewSendStateBinding.loadingBar.setVisibility(View.GONE);
                viewSendStateBinding.leftImage.setVisibility(GONE);
                viewSendStateBinding.rightImage.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * The same display for a BaseMessage row: loading while sending, the retry icon after a failed
     * send (a tap on it goes to the listener's onItemSelected), nothing otherwise.
     */
    public void updateMessageState(BaseMessage message, MenuItemActionListener listener) {
        this.baseMessage = message;
        this.menuListener = listener;
        // Clearing the ChatMessage pair makes onClick use only the menu listener.
        this.messageModel = null;
        this.onItemClickListener = null;
        // Any status other than Sending or SendFailed hides both the loading bar and the left
        // icon.
        boolean sending = message.status == app.chat.message.model.MessageStatus.Sending;
        boolean failed = message.status == app.chat.message.model.MessageStatus.SendFailed;
        viewSendStateBinding.loadingBar.setVisibility(sending ? View.VISIBLE : View.GONE);
        viewSendStateBinding.leftImage.setVisibility(failed ? View.VISIBLE : View.GONE);
        viewSendStateBinding.rightImage.setVisibility(View.GONE);
    }

}
