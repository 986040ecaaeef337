/*
 * Opens the user detail screen for the clicked top fan's jid. It tags the source as "top_fans" and
 * passes the hosting TopFansActivity's root name as root, with the default price that startWithJid
 * applies.
 */
package com.live.videochat.module.mine;

import android.view.View;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class TopFanClickListener implements View.OnClickListener {
    public final TopFansActivity.TopFanViewHolder holder;
    public final VCProto.UserVCard card;

    @Override
    public void onClick(View view) {
        String jid = card.jid;
        UserDetailActivity.startWithJid(view.getContext(), jid, "top_fans", holder.getHostActivity().getRootName());
    }

    public TopFanClickListener(TopFansActivity.TopFanViewHolder holder, VCProto.UserVCard card) {
        this.holder = holder;
        this.card = card;
    }
}
