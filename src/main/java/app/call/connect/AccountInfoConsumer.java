/*
 * Handles the account-service reply for a CloudAnchorsDialog. It copies each matching account's
 * private-chat price onto the dialog's AnchorItem rows, then refreshes the list.
 */
package app.call.connect;

import io.reactivex.functions.Consumer;

import android.text.TextUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

import app.discovery.model.AnchorItem;

public class AccountInfoConsumer implements Consumer<VCProto.AccountServiceResponse> {

    public final CloudAnchorsDialog owner;

    public AccountInfoConsumer(CloudAnchorsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void accept(VCProto.AccountServiceResponse accountServiceResponse) throws Exception {
        // Only a reply with status 1 and at least one account entry is applied. Any other reply
        // leaves the -1 placeholder prices set by onCreateView untouched.
        if (accountServiceResponse != null && accountServiceResponse.status == 1 && accountServiceResponse.accountInfo != null
                && accountServiceResponse.accountInfo.length > 0) {
            List<Object> arrayList = owner.adapter.items;
            if (!arrayList.isEmpty()) {
                for (Object item : arrayList) {
                    if (!(item instanceof AnchorItem)) {
                        continue;
                    }

                    AnchorItem anchor = (AnchorItem) item;
                    for (VCProto.AccountInfo accountInfo : accountServiceResponse.accountInfo) {
                        // Rows are matched by jid and entries without an anchorAccount are
                        // skipped. If several entries share a jid, the last one's price wins.
                        if (accountInfo.anchorAccount != null && TextUtils.equals(anchor.jid, accountInfo.jid)) {
                            anchor.privateChatPrice = accountInfo.anchorAccount.privateChatPrice;
                        }
                    }
                }

                // One full refresh runs after all rows are patched, since any number of rows may
                // have changed.
                owner.adapter.notifyDataSetChanged();
            }
        }
    }
}
