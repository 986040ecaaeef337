/*
 * Handles an account service response by showing the first account's gems balance in the
 * fragment's chat header.
 */
package app.chat.anchor;

import com.live.videochat.module.api.protocol.nano.VCProto;

import app.account.AccountHelper;
import functions.ResultConsumer;
public final class CoinsUpdateConsumer implements ResultConsumer {

    public final AnchorMessageFragment header;

    public CoinsUpdateConsumer(AnchorMessageFragment header) {
        this.header = header;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Any other object type makes this cast throw.
        VCProto.AccountServiceResponse response = (VCProto.AccountServiceResponse) o;
        // Updates only when status is 1 and at least one account info is present; otherwise the
        // displayed coins stay as they were.
        if (response.status == 1 && response.accountInfo != null && response.accountInfo.length > 0) {
            // When several entries arrive, only the first is used.
            VCProto.AccountInfo accountInfo = response.accountInfo[0];
            header.binding.chatHeader.setCoins(AccountHelper.getGemsBalanceFromInfo(accountInfo));
        }
    }
}
