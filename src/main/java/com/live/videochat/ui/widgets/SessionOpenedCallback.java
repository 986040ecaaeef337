/*
 * Wraps one int. As an UpMarqueeView consumer it sets that int as a TextView's text colour, and on
 * session open it passes it to CallbackHelper.
 */
package com.live.videochat.ui.widgets;

import android.widget.TextView;

import net.garrimex.init.CallbackHelper;
import net.garrimex.ui.listener.OnGarriMexSessionOpenCallback;

public final class SessionOpenedCallback implements UpMarqueeView.Consumer, OnGarriMexSessionOpenCallback {

    public final int callbackType;

    public SessionOpenedCallback(int callbackType) {
        this.callbackType = callbackType;
    }

    @Override
    public void onGarriMexSessionOpened() {
        CallbackHelper.notifySessionOpened(callbackType);
    }

    @Override
    public void accept(Object t) {
        // callbackType is used directly as a colour value, and the argument must be a TextView.
        UpMarqueeView.applyTextColor(callbackType, ((TextView) t));
    }
}
