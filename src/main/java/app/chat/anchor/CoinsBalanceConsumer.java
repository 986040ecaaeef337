/*
 * Takes an account-service response and, only when its status is 1 and it carries at least one
 * account info, shows the gems balance of the first entry as the coins in the fragment's chat
 * header.
 */
package app.chat.anchor;

import app.account.AccountManager;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class CoinsBalanceConsumer implements Consumer {
    public final AnchorMessageFragment fragment;

    public CoinsBalanceConsumer(AnchorMessageFragment anchorMessageFragment) {
        this.fragment = anchorMessageFragment;
    }

    @Override
    public void accept(Object result) throws Exception {
        VCProto.AccountServiceResponse accountServiceResponse = (VCProto.AccountServiceResponse) result;
        VCProto.AccountInfo[] accountInfos;
        // The assignment inside the condition runs only after the status check passes, so a null
        // or empty array skips the header update.
        if (accountServiceResponse.status == 1 && (accountInfos = accountServiceResponse.accountInfo) != null && accountInfos.length > 0) {
            AnchorMessageFragment.getBinding(fragment).chatHeader.setCoins(AccountManager.getGemsBalanceFromInfo(accountInfos[0]));
        }
    }
}
