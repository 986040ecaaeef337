/*
 * Receives the account info that MineFragment.loadData asks SessionManager.requestAccountInfo for,
 * casts it to AccountInfo and hands it to the fragment's updateAccountInfo, which resolves to the
 * anchor override when the fragment is a MineAnchorFragment.
 */
package app.mine.dialog;

import app.util.ValueCallback2;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class AccountInfoCallback implements ValueCallback2 {
    public final MineFragment fragment;

    public AccountInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(Object value) {
        final VCProto.AccountInfo result = (VCProto.AccountInfo) value;
        fragment.updateAccountInfo(result);
    }
}
