/*
 * Handles the response to buying an unlock. Status 1 stores the returned account info, refreshes
 * the page view and shows a success toast. A null response or any other status shows the
 * unlock-failed toast.
 */
package com.live.videochat.module.live.fragment;

import android.widget.Toast;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.LBEToast;

import app.account.SessionManager;
import functions.ResultConsumer;

public final class PurchaseResultHandler implements ResultConsumer {

	public final VideoChatFragment.PurchaseCallback host;

	@Override
	public final void accept(Object obj) throws Exception {
		final VCProto.VPBDealResponse response = (VCProto.VPBDealResponse) obj;
		if (response != null && response.status == 1) {

			final SessionManager manager = SessionManager.getInstance();
			manager.setAccountInfo(response.accountInfo);
			this.host.fragment.pageState.pageView.updateView();
			LBEToast.makeText(this.host.fragment.getActivity(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
		} else {
			LBEToast.makeText(this.host.fragment.getActivity(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
		}
	}

	public PurchaseResultHandler(VideoChatFragment.PurchaseCallback PurchaseCallback) {
		this.host = PurchaseCallback;
	}
}
