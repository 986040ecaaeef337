/*
 * Completable source that sends a call message to a user id after resolving both the current user
 * and the recipient. Without a current user it errors at once. A recipient not found locally is
 * loaded over XMPP from the id parsed as a bare jid, and ResolvedUserConsumer finishes the send.
 */
package app.dialog2;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import com.live.videochat.module.api.MultiActionCallback;
import app.videochat.call.CallMessageHandler;

import io.reactivex.CompletableEmitter;

import io.reactivex.CompletableOnSubscribe;

import io.reactivex.internal.operators.completable.CompletableCreate;

import org.jxmpp.jid.impl.JidCreate;

import org.jxmpp.jid.BareJid;

import org.jxmpp.stringprep.XmppStringprepException;

import app.util3.ChatUtils;

import app.chat.data.ChatQueries;

public final class UserLookupSource implements CompletableOnSubscribe {

    public final String userId;
    public final int type;
    public final int position;
    public final String message;

    @Override
    public final void subscribe(CompletableEmitter callback) throws XmppStringprepException {
        String userId = this.userId;
        int type = this.type;
        int position = this.position;
        String content = this.message;
        User current = ChatUtils.getCurrentUser();
        if (current == null) {
            IllegalArgumentException e = new IllegalArgumentException("current user null");
            // The error goes to the emitter, so the subscriber sees onError rather than a thrown
            // exception.
            callback.onError(e);
        } else {
            ChatQueries placeholder = ChatQueries.placeholder;
            ChatQueries placeholder2 = ChatQueries.placeholder;
            // Use the locally stored user when present, otherwise load it by its jid first
            User existing = ChatQueries.fetchUserByEntityId(userId);
            if (existing != null) {
                CallMessageHandler.sendCallMessage(existing, current, userId, type, position, content, callback);
            } else {
                // bareFrom throws XmppStringprepException for an id that is not a valid jid, which
                // is why subscribe declares it.
                BareJid jid = JidCreate.bareFrom(userId);
                // Load failures are handled by MultiActionCallback, which is given the same
                // emitter.
                XMPPManager.shared().userManager.loadUserFromJid(jid).subscribe(
                        new ResolvedUserConsumer(current, userId, type, position, content, callback),
                        new MultiActionCallback(callback, 13));
            }
        }
    }

    public UserLookupSource(String userId, int type, int position, String message) {
        this.userId = userId;
        this.type = type;
        this.position = position;
        this.message = message;
    }
}
