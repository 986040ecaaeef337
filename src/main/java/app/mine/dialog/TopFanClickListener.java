/*
 * Opens the detail page of the fan whose card was tapped in the top-fans list. It passes the fan's
 * jid, the fixed source "top_fans" and the hosting activity's root name as the page source.
 */
package app.mine.dialog;

import android.view.View;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.TopFansActivity;
import com.live.videochat.module.mine.UserDetailActivity;

public class TopFanClickListener implements View.OnClickListener {

    public final TopFansActivity.TopFanViewHolder viewHolder;
    public final VCProto.UserVCard card;

    public TopFanClickListener(TopFansActivity.TopFanViewHolder viewHolder, VCProto.UserVCard card) {
        this.viewHolder = viewHolder;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        String jid = card.jid;
        String source = "top_fans";
        String pageSource = viewHolder.getHostActivity().getRootName();
        UserDetailActivity.startWithJid(v.getContext(), jid, source, pageSource);
    }

}
