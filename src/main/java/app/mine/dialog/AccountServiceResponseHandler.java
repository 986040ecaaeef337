/*
 * Fills in each followed user's gem balance from an account-service response, then hands the list
 * back to the activity. For each returned AccountInfo it finds the first list entry whose user
 * entity ID equals the JID and sets that entry's retained coins. The list is passed on whether or
 * not the response succeeded.
 */
package app.mine.dialog;

import app.account.AccountManager;

import io.reactivex.functions.Consumer;

import android.text.TextUtils;

import com.live.videochat.model.FollowListInfo;
import com.live.videochat.model.VipUser;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.BaseFollowActivity;

public class AccountServiceResponseHandler implements Consumer {
    public final BaseFollowActivity activity;
    public final FollowListInfo info;

    public AccountServiceResponseHandler(BaseFollowActivity activity, FollowListInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void accept(Object t) throws Exception {
        VCProto.AccountServiceResponse resp = (VCProto.AccountServiceResponse) t;
        String TAG = "requestAccountService " + resp;
        // Balances are updated only when the status is 1 and the array is non-null; otherwise the
        // list is delivered unchanged.
        if (resp != null && resp.status == 1 && resp.accountInfo != null) {
            for (int i = 0; i < resp.accountInfo.length; i++) {
                VCProto.AccountInfo source = resp.accountInfo[i];
                for (VipUser target : info.getList()) {
                    if (TextUtils.equals(target.getUser().getEntityID(), source.jid)) {
                        target.setRetainCoins(AccountManager.getGemsBalanceFromInfo(source));
                        // Stops at the first match, so if the list holds duplicate entity IDs,
                        // only the earlier entry is updated.
                        break;
                    }
                }
            }
        }
        activity.onFollowListLoaded(info);
    }
}
