package app.dialog2;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.home.ViewHolderCreator;

import o0OOO0O0.OooO0OO_2;

import o0OOO0O0.OooO_2;

import o0OOOO0o.OooOO0O_2;

import o0OoO.OooO0o_2;

import o0OoO0oo.o00OOO0_2;

import o0OoOO0o.o00O00O_2;

import app.util3.ChatUtils;

import app.chat.data.ChatQueries;

/**
 * Resolves the user for userId and binds its card together with the current user. With no current
 * user, the callback gets an error and nothing is bound.
 */
public final class UserLookupSource implements OooO_2 {

    public final String userId;
    public final int type;
    public final int position;
    public final String message;

    @Override
    public final void subscribe(OooO0OO_2 callback) throws o00O00O_2 {
        String userId = this.userId;
        int type = this.type;
        int position = this.position;
        String content = this.message;
        User current = ChatUtils.getCurrentUser();
        if (current == null) {
            IllegalArgumentException e = new IllegalArgumentException("current user null");
            ((OooOO0O_2.OooO00o_2) callback).ʼ(e);
        } else {
            ChatQueries placeholder = ChatQueries.placeholder;
            ChatQueries placeholder2 = ChatQueries.placeholder;
            // Use the locally stored user when present, otherwise load it by its jid first
            User existing = ChatQueries.fetchUserByEntityId(userId);
            if (existing != null) {
                ViewHolderCreator.bindUserCard(existing, current, userId, type, position, content, callback);
            } else {
                // With no local copy, the user is loaded over XMPP from the jid derived from
                // userId. Success binds the card through ResolvedUserConsumer, and errors go to
                // MultiActionCallback.
                o00OOO0_2 jid = OooO0o_2.ʻ(userId);
                XMPPManager.shared().userManager.loadUserFromJid(jid).ˎ(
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
