/*
 * Completes an account-info request for one followed-list item. It copies the grade from the
 * matching account record onto the returned AnchorItem. It then finds the adapter row with the
 * same jid and posts an ItemUpdateTask to the fragment's root view, so the row is replaced on the
 * UI thread. The accountInfos array is fixed at construction.
 */
package com.live.videochat.module.discovery;

import android.text.TextUtils;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

import app.ui.web.BaseFragment;
import app.databinding2.TitleTipBindingBase;

import app.discovery.model.AnchorItem;

/*
* 当账号信息请求成功后执行更新UI操作
* */
public final class AccountInfoCallback implements ApiCallback {

    public final FollowedFragment fragment;
    public final VCProto.AccountInfo[] accountInfos;

    public AccountInfoCallback(FollowedFragment fragment, VCProto.AccountInfo[] accountInfos) {
        this.fragment = fragment;
        this.accountInfos = accountInfos;
    }

    @Override
    public final void onSuccess(Object object) {
        AnchorItem item = (AnchorItem) object;
        if(item != null){
            if(this.accountInfos != null){
                for (VCProto.AccountInfo accountInfo : accountInfos) {
                    if (TextUtils.equals(item.jid, accountInfo.jid)) {
                        if (accountInfo.anchorAccount != null) {
                            item.grade = accountInfo.anchorAccount.grade;
                        }
                        // Stops at the first record whose jid matches; a match without an
                        // anchorAccount leaves the grade unchanged.
                        break;
                    }
                }
            }
            BaseFragment baseFragment = this.fragment;
            List data = ((TitleTipBindingBase) baseFragment.binding).orv
                    .getAdapter().items;
            int i = 0;
            while (i < data.size()) {
                if (TextUtils.equals(((AnchorItem) data.get(i)).jid,
                        item.jid)) {
                    // Only the first adapter row with that jid is updated; if no row matches,
                    // nothing is posted.
                    this.fragment.binding.getRoot().post(
                            new ItemUpdateTask(this, data, i, item));
                    return;
                }
                i += 1;
            }
        }
    }

    @Override
    public final void onFail(String reason) {
    }
}
