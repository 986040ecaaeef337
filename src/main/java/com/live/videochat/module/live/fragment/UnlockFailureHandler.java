/*
 * Shows the unlock-failed toast on the purchase callback's fragment activity, ignoring the value
 * it receives.
 */
package com.live.videochat.module.live.fragment;

import android.widget.Toast;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.LBEToast;

import functions.ResultConsumer;

public final class UnlockFailureHandler implements ResultConsumer {

	public final VideoChatFragment.PurchaseCallback host;

	@Override
	public final void accept(Object obj) throws Exception {
		LBEToast.makeText(this.host.fragment.getActivity(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
	}

	public UnlockFailureHandler(VideoChatFragment.PurchaseCallback purchaseCallback) {
		this.host = purchaseCallback;
	}

}
