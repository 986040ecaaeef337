/*
 * Turns a QueryPeldaRioInfoResponse into a QuickReplyData for the current session jid, copying the
 * text, id and status of each entry into a QuickReply. It stores the result through
 * ReplyRepository.saveQuickReplies.
 */
package app.peldario;

import com.live.videochat.module.api.protocol.nano.VCProto;

import app.account.SessionManager;

import io.reactivex.functions.Consumer;

public final class PeldaRioQueryCallback implements Consumer {

    public PeldaRioQueryCallback() {
    }

    @Override
    public final void accept(Object o) throws Exception {
        VCProto.QueryPeldaRioInfoResponse response = (VCProto.QueryPeldaRioInfoResponse) o;
        QuickReplyData data = new QuickReplyData();
        data.jid = SessionManager.getCurrentJid();
        // Only status 1 with a non-null info array is saved; otherwise the stored list stays as it
        // was, and an empty array stores an empty list.
        if (response != null && response.status == 1) {
            VCProto.PeldaRioInfo[] peldaRioInfo;
            if ((peldaRioInfo = response.peldaRioInfo) != null) {

                for (VCProto.PeldaRioInfo item : peldaRioInfo) {
                    QuickReply reply = new QuickReply();
                    reply.text = item.text;
                    reply.id = item.id;
                    reply.status = item.status;
                    data.replyList.add(reply);
                }

                ReplyRepository.saveQuickReplies(data);
            }
        }
    }
}
