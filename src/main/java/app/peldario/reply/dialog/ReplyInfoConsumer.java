/*
 * Turns a reply-info query result into a ReplyListInfo tagged with the current user's jid and
 * saves it with AppContext.saveReplyListInfo. Nothing is saved unless the response has status 1
 * and a non-null list. Status 1 with an empty list still saves an empty list.
 */
package app.peldario.reply.dialog;

import app.common.chat.util.AppContext;

import app.account.SessionManager;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class ReplyInfoConsumer implements Consumer {
    @Override
    public void accept(Object apiResult) throws Exception {
        VCProto.QueryPeldaRioInfoResponse info = (VCProto.QueryPeldaRioInfoResponse) apiResult;
        ReplyListInfo replyListInfo = new ReplyListInfo();
        replyListInfo.jid = SessionManager.getUserJid();
        boolean isOK = (info != null && info.status == 1);
        if (isOK && info.peldaRioInfo != null) {
            for (VCProto.PeldaRioInfo item : info.peldaRioInfo) {
                ReplyItem replyItem = new ReplyItem();
                replyItem.text = item.text;
                replyItem.replyId = item.id;
                replyItem.status = item.status;
                replyListInfo.replyList.add(replyItem);
            }
            AppContext.saveReplyListInfo(replyListInfo);
        }
    }
}
