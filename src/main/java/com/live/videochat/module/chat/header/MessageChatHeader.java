/*
 * Title bar for the chat screen. It inflates item_chat_header into itself and fills the bound
 * name, coin count and online indicator. As a Contact, setTargetJid stores the id that both getJid
 * and getTargetJid return, and setOnlineStatus keeps the status object before repainting the
 * indicator. The back button and handleReportDone both close the hosting screen, and
 * setInfoLayoutClick lets the caller hook a tap on the info area.
 */
package com.live.videochat.module.chat.header;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ProfileInfoBinding;
import app.live.call.callback.AppUtils;
import app.video.history.contact.Contact;
import app.video.history.contact.OnlineStatus;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

public class MessageChatHeader extends FrameLayout implements View.OnClickListener, Contact {

    public String targetJid;
    /**
     * Starts as a fresh OnlineStatus, so getOnlineStatus has an object to return before any status
     * has been pushed in.
     */
    public OnlineStatus onlineStatus = new OnlineStatus();

    public ProfileInfoBinding mChatHeaderBinding;

    public MessageChatHeader(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor ends here. Inflating with attachToRoot true makes the layout this
     * FrameLayout's child, and the header itself becomes the back button's listener.
     */
    private void init() {
        mChatHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_header, this, true);
        mChatHeaderBinding.backButton.setOnClickListener(this);
    }
    
    public void setHeadICON(String url) {
    }

    public void setHeadICON(int resId) {
    }

    public void setTargetName(String name) {
        mChatHeaderBinding.setName(name);
    }

    public String getTargetJid() {
        return targetJid;
    }

    public void setTargetJid(String id) {
        targetJid = id;
    }

    @Override
    public void setOnlineStatus(OnlineStatus onlineStatus) {
        this.onlineStatus = onlineStatus;
        // The field is replaced at once, but the views are repainted later through the view's
        // message queue, so callers off the UI thread can use this method; the lambda reads the
        // parameter, not the field.
        post(() -> {
            // Codes 0, 1 and 2 show grey, green and yellow dot and text, and any other code hides
            // the row; for example statusCode 2 shows the busy string in yellow.
            switch (onlineStatus.statusCode) {
                case 0:
                    // Only the offline case asks AppUtils.getStatusText for its wording from the
                    // whole status; the other two cases use fixed strings.
                    int color = App.instance.getResources().getColor(R.color.grey_b8b8b8);
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    mChatHeaderBinding.onlineAvatar.setImageDrawable(colorDrawable);
                    mChatHeaderBinding.onlineText.setTextColor(color);
                    mChatHeaderBinding.onlineText.setText(AppUtils.getStatusText(onlineStatus));
                    mChatHeaderBinding.onlineLayout.setVisibility(VISIBLE);
                    break;
                case 1:
                    color = App.instance.getResources().getColor(R.color.green_50e3c2);
                    colorDrawable = new ColorDrawable(color);
                    mChatHeaderBinding.onlineAvatar.setImageDrawable(colorDrawable);
                    mChatHeaderBinding.onlineText.setTextColor(color);
                    mChatHeaderBinding.onlineText.setText(R.string.status_online);
                    mChatHeaderBinding.onlineLayout.setVisibility(VISIBLE);
                    break;
                case 2:
                    color = App.instance.getResources().getColor(R.color.yellow_ff9800);
                    colorDrawable = new ColorDrawable(color);
                    mChatHeaderBinding.onlineAvatar.setImageDrawable(colorDrawable);
                    mChatHeaderBinding.onlineText.setTextColor(color);
                    mChatHeaderBinding.onlineText.setText(R.string.status_busy);
                    mChatHeaderBinding.onlineLayout.setVisibility(VISIBLE);
                    break;
                default:
                    mChatHeaderBinding.onlineLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public OnlineStatus getOnlineStatus() {
        return onlineStatus;
    }

    @Override
    public String getJid() {
        return targetJid;
    }


    public MessageChatHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageChatHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onClick(View v) {
        // Ids are compared so that only the back button closes the screen; the cast below needs
        // the header to live in a VideoChatActivity's context.
        if (v.getId() == mChatHeaderBinding.backButton.getId()) {
            ((VideoChatActivity) getContext()).finish();
        }
    }

    /** The contact was reported and blocked from this header's report dialog: the chat screen closes. */
    public static void handleReportDone(MessageChatHeader header) {
        // Unlike onClick, the context type is checked first, so with a non-Activity context
        // nothing happens.
        if (header.getContext() instanceof android.app.Activity) {
            ((android.app.Activity) header.getContext()).finish();
        }
    }

    public void setCoins(long coins) {
        // The coin text becomes visible on the first call and no method here hides it again.
        mChatHeaderBinding.coinsText.setVisibility(View.VISIBLE);
        mChatHeaderBinding.coinsText.setText(String.valueOf(coins));
    }
    
    public void setInfoLayoutClick(OnClickListener l) {
        // A null listener is ignored, so this method cannot clear a listener that was set earlier.
        if(l != null) {
            mChatHeaderBinding.infoLayout.setOnClickListener(l);
        }
    }
}
