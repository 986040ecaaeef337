/*
 * Takes the anchor's account and sets the price for the call: 0 for "match_flash", flashChatPrice
 * for "flash_video", and privateChatPrice otherwise. On success the presenter's interval is
 * recomputed from the price and maxCoins; on failure a fallback price is picked. Both paths cancel
 * the pending timeout runnable and, if the call has already started, continue it through
 * onP2PCallStarted.
 */
package com.live.videochat.module.live.fragment;

import android.os.Handler;
import android.text.TextUtils;

import app.account.SessionManager;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Objects;

public final class PriceAccountCallback implements ApiCallback<VCProto.AnchorAccount> {
    public final VideoChatFragment fragment;

    public PriceAccountCallback(VideoChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(VCProto.AnchorAccount account) {
        fragment.anchorAccount = account;
        Objects.toString(account);
        if (TextUtils.equals(fragment.callType, "match_flash")) {
            fragment.price = 0;
        } else if (TextUtils.equals(fragment.callType, "flash_video")) {
            fragment.price = account.flashChatPrice;
        } else {
            fragment.price = account.privateChatPrice;
        }
        fragment.presenter.setIntervalSeconds(fragment.price, fragment.maxCoins);
        Handler handler = fragment.handler;
        if (handler != null) {
            handler.removeCallbacks(fragment.timeoutRunnable);
        }
        if (fragment.hasCallStarted) {
            fragment.onP2PCallStarted();
        }
        if (fragment.chatFragment != null) {
            fragment.chatFragment.setStarLevel(fragment.anchorAccount.grade);
        }
    }

    @Override
    public final void onFail(String s) {
        // Only a price of -1 is replaced. With match info, a "flash_video" call gets
        // matchFlashPrice; without match info, every call type falls back to 30. Unlike onSuccess,
        // the presenter's interval is not recomputed here.
        switch (fragment.price) {
            case -1: {
                VCProto.MatchInfo matchInfo = SessionManager.getMatchInfo();
                if (matchInfo != null) {
                    if (TextUtils.equals(fragment.callType, "match_flash")) {
                        fragment.price = 0;
                    } else if (TextUtils.equals(fragment.callType, "flash_video")) {
                        fragment.price = matchInfo.matchFlashPrice;
                    } else {
                        fragment.price = 30;
                    }
                } else {
                    fragment.price = 30;
                }
                break;
            }
            default:
        }
        Handler handler = fragment.handler;
        if (handler != null) {
            handler.removeCallbacks(fragment.timeoutRunnable);
        }
        if (fragment.hasCallStarted) {
            fragment.onP2PCallStarted();
        }
    }
}
