/*
 * Shows the user's gem balance in a single text view. bindData reads the balance from
 * AccountManager. While the view is attached it is registered with SessionManager, so each account
 * change rewrites the number from the new AccountInfo. Detaching unregisters it.
 */
package com.live.videochat.module.billing.coin.item;

import app.databinding2.ViewCoinsNumberBinding;
import app.account.AccountInfoListener;
import app.account.AccountManager;
import app.account.SessionManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.vip.BaseView;

public class CoinNumberView extends BaseView<ViewCoinsNumberBinding, Object> implements AccountInfoListener {

    public CoinNumberView(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(Object o) {
        mDataBinding.numberText.setText(String.valueOf(AccountManager.getInstance().getGemsBalance()));
    }

    @Override
    public void init() {

    }

    @Override
    public int getBindLayout() {
        return R.layout.view_coins_number;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the listener on detach stops account updates from touching a view that is off
        // screen.
        SessionManager.getInstance().removeAccountInfoListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on each attach, to match the removal on detach.
        SessionManager.getInstance().addAccountInfoListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // Updates that arrive before binding, or that carry no info, are ignored.
        if (mDataBinding != null && accountInfo != null){
            mDataBinding.numberText.setText(String.valueOf(AccountManager.getGemsBalanceFromInfo(accountInfo)));
        }
    }

    /** The shared click listeners' kind for this view: a tap shows the current balance again. */
    public static void handleClick(CoinNumberView view, Object argument, View v) {
        // Rebinding reads the balance from AccountManager again, whatever argument is passed.
        view.bindData(argument);
    }
}
