/*
 * Click handler for the insufficient-coins prompt: it logs the paid-click event, opens
 * BuyCoinActivity with the "coins_insufficient" source tag through the given context, then
 * dismisses the given dialog.
 */
package app.dialog.feedback;

import app.analytics3.EventTracker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.live.videochat.module.billing.coin.BuyCoinActivity;

/**
 * 余额不足时点击购买金币的监听
 */
public final class BuyCoinsClickListener implements View.OnClickListener {

    public final Context context;
    public final Dialog dialog;

    public BuyCoinsClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventTracker.logSingleEvent("event_chatroom_coins_insufficient_click_paid");
        BuyCoinActivity.start(context, "coins_insufficient");
        dialog.dismiss();
    }

}
