/*
 * Wraps one int. As an UpMarqueeView consumer it sets that int as a TextView's text size, and as a
 * message-count callback it forwards it to CallbackHelper.
 */
package com.live.videochat.ui.widgets;

import android.widget.TextView;

import net.garrimex.init.CallbackHelper;
import net.garrimex.ui.listener.OnMessageCountArrivedCallback;

public final class MessageCountCallback implements UpMarqueeView.Consumer, OnMessageCountArrivedCallback {

    public final int count;

    public MessageCountCallback(int count) {
        this.count = count;
    }


    @Override
    public void onMessageCountArrived(int i) {
        CallbackHelper.notifyMessageCount(count, i);
    }

    @Override
    public void accept(Object t) {
        // The int is applied in sp, and the argument must be a TextView.
        UpMarqueeView.applyTextSize(count, ((TextView) t));
    }
}
