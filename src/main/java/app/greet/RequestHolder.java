/*
 * Maps each emitted ChatPayload to whatever AppContext.wrapMessage returns for its message.
 */
package app.greet;

import app.common.chat.util.AppContext;

import app.chat.model.ChatPayload;

public final class RequestHolder implements io.reactivex.functions.Function {
    @Override
    public Object apply(Object o) throws Exception {
        return AppContext.wrapMessage(((ChatPayload) o).message);
    }
}
