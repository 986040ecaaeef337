/*
 * Consumer that receives the user loaded from a jid and sends the call message with the stored
 * sender, id, type, position, text and emitter.
 */
package app.dialog2;

import co.weldania.core.dao.User;

import app.videochat.call.CallMessageHandler;

import io.reactivex.CompletableEmitter;

import io.reactivex.functions.Consumer;

public final class ResolvedUserConsumer implements Consumer {

    public final User user;
    public final String userId;
    public final int type;
    public final int position;
    public final String message;
    public final CompletableEmitter callback;

    @Override
    public final void accept(Object value) throws Exception {
        // The loaded user goes first and the stored current user second, the same order
        // UserLookupSource uses when the user is found locally.
        CallMessageHandler.sendCallMessage((User) value, user, userId, type,
                position, message, callback);
    }

    public ResolvedUserConsumer(User user, String userId, int type, int position,
            String message, CompletableEmitter callback) {
        this.user = user;
        this.userId = userId;
        this.type = type;
        this.position = position;
        this.message = message;
        this.callback = callback;
    }
}
