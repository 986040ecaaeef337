/*
 * Copies private chat prices from an account-service response onto the matching anchor entries in
 * the CloudAnchorsDialog adapter, then redraws the list once. Nothing changes unless the response
 * status is 1 and it carries at least one account.
 */
package com.live.videochat.module.live.fragment;

import android.text.TextUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

import app.viewmodel.AnchorItem;
import io.reactivex.functions.Consumer;

public final class AccountServiceConsumer2 implements Consumer<VCProto.AccountServiceResponse> {
    public final CloudAnchorsDialog presenter;

    public AccountServiceConsumer2(CloudAnchorsDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(VCProto.AccountServiceResponse accountServiceResponse) throws Exception {
        if (accountServiceResponse != null && accountServiceResponse.status == 1) {
            if (accountServiceResponse.accountInfo != null && accountServiceResponse.accountInfo.length > 0) {
                List<Object> list = presenter.adapter.items;
                if (!list.isEmpty()) {
                    // Entries that are not AnchorItem are skipped. Every account is checked
                    // against each anchor without breaking, so if two accounts share a jid the
                    // later one's price wins.
                    for (Object object : list) {
                        if (!(object instanceof AnchorItem)) {
                            continue;
                        }
                        AnchorItem anchorItem = (AnchorItem) object;
                        for (VCProto.AccountInfo accountInfo : accountServiceResponse.accountInfo) {
                            if (accountInfo.anchorAccount != null && TextUtils.equals(anchorItem.jid, accountInfo.jid)) {
                                anchorItem.privateChatPrice = accountInfo.anchorAccount.privateChatPrice;
                            }
                        }
                    }
                    // A single full refresh after the loop covers every item that changed, rather
                    // than one notification per item.
                    presenter.adapter.notifyDataSetChanged();
                }
            }
        }

    }
}
