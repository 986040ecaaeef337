/*
 * A live video presenter for gift requests. If the request comes from the user the live call
 * fragment reports as the same source, the fragment first moves its widget if it is docked. Base
 * gift handling runs only once the fragment's callback fires. Other requests go straight to the
 * base handling.
 */
package com.live.videochat.module.live.present;

import android.content.Context;

import com.live.videochat.module.live.fragment.LiveCallFragment;
import com.live.videochat.utility.ResultCallback;

import chat.message.UserStatusMessage;

import app.chat.item2.ItemEventListener;

public final class VideoUnlockPresenter extends LiveVideoPresenter {
    public VideoUnlockPresenter(Context context, ItemEventListener inView) {
        super(context, inView);
    }

    @Override
    public final void handleGiftRequest(UserStatusMessage statusMessage) {
        // The cast assumes view is a LiveCallFragment.
        if (((LiveCallFragment) view).isSameSource(statusMessage.userId)) {
            ItemEventListener eventListener = view;
            ResultCallback callback = new ResultCallback() {
                @Override
                public final void onResult(Object result) {
                    // The qualified super reaches the parent's handler from inside the anonymous
                    // class. A plain call would re-enter this override and loop again. The
                    // callback's result is ignored.
                    VideoUnlockPresenter.super.handleGiftRequest(statusMessage);
                }
            };
            ((LiveCallFragment) eventListener).moveWidgetIfDocked(callback);
        } else {
            super.handleGiftRequest(statusMessage);
        }
    }
}
