package app.greet;

import app.common.util.message.AppContext;

import app.chat.model.ChatPayload;

public final class RequestHolder implements OooOO0.OooO0O0.Oooo000.OooO0oO_2 {
    @Override
    public Object apply(Object o) throws Exception {
        // The input must be a ChatPayload.
        return AppContext.fromMessage(((ChatPayload) o).message);
    }
}
