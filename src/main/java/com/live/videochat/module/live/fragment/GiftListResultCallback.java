/*
 * Receives a gift list and reloads the owner's gift panel with it. The panel's user gift id is set
 * from the owner's sessionId first. When the owner's binding is null, the result is dropped and
 * nothing is updated.
 */
package com.live.videochat.module.live.fragment;

import java.util.List;

import app.databinding.LiveRoomBinding;

import com.live.videochat.utility.DataCallback;

public final class GiftListResultCallback implements DataCallback {
    
    public final VideoChatCallFragment owner;

    public GiftListResultCallback(VideoChatCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        List gifts = (List) result;
        // The binding is read once and null-checked before use, so a null binding causes no crash
        // here.
        LiveRoomBinding roomBinding = owner.binding;
        if (roomBinding != null) {
            roomBinding.giftPanel.setUserGiftId(owner.sessionId);
            owner.binding.giftPanel.reload(gifts);
        }
    }
}
