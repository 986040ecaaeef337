/*
 * Handles the anchor account request for a BaseCallFragment and settles its call price. On success
 * it stores the account, picks the price from it by matchType and pushes that price to callPricer.
 * On failure it only fills in a fallback when no price is set yet. Both paths then cancel the
 * pending timeoutRunnable and, when autoMatch is on, start the call.
 */
package app.call.connect;

import app.account.SessionManager;

import android.text.TextUtils;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class AnchorAccountCallback implements ApiCallback {
    public final BaseCallFragment host;

    public AnchorAccountCallback(BaseCallFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onFail(String message) {
        // A price of -1 means none has been set, so a fallback is chosen: 0 for match_flash, the
        // match info's matchFlashPrice for flash_video, and 30 otherwise or when there is no match
        // info.
        if (this.host.price == -1) {
            VCProto.MatchInfo matchInfo = SessionManager.getMatchInfo();
            if (matchInfo != null) {
                if (TextUtils.equals(this.host.matchType, "match_flash")) {
                    this.host.price = 0;
                } else if (TextUtils.equals(this.host.matchType, "flash_video")) {
                    this.host.price = matchInfo.matchFlashPrice;
                } else {
                    this.host.price = 30;
                }
            } else {
                this.host.price = 30;
            }
        }

        // Removing the timeout first keeps TimeoutRunnable from ending a call whose setup already
        // got an answer.
        if (this.host.handler != null) {
            this.host.handler.removeCallbacks(this.host.timeoutRunnable);
        }

        if (this.host.autoMatch) {
            this.host.onCallStarted();
        }

    }

    @Override
    public void onSuccess(Object o) {
        final VCProto.AnchorAccount result = (VCProto.AnchorAccount) o;
        this.host.anchorAccount = result;
        String s = "request anchor account success " + result;
        if (TextUtils.equals(this.host.matchType, "match_flash")) {
            this.host.price = 0;
        } else if (TextUtils.equals(this.host.matchType, "flash_video")) {
            this.host.price = result.flashChatPrice;
        } else {
            this.host.price = result.privateChatPrice;
        }
        this.host.callPricer.updatePrice(this.host.price, this.host.balanceHint);
        if (this.host.handler != null) {
            this.host.handler.removeCallbacks(this.host.timeoutRunnable);
        }

        if (this.host.autoMatch) {
            this.host.onCallStarted();
        }
        // The matching view receives the anchor's grade only while one is attached.
        if (host.matchingFragment != null) {
            host.matchingFragment.setGrade(host.anchorAccount.grade);
        }

    }
}
