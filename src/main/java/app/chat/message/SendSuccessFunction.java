/*
 * Maps a BaseMessage to a Boolean: true when AppContext.verifySent returns normally, false when it
 * throws any Exception, which is caught rather than passed on.
 */
package app.chat.message;

import app.common.chat.util.AppContext;
import app.api.defaults.NoOpFunction;
import app.chat.message.model.BaseMessage;

public final class SendSuccessFunction extends NoOpFunction {
    @Override
    public Object apply(Object o) throws Exception {
        BaseMessage message = (BaseMessage) o;
        boolean sent = true;
        try {
            AppContext.verifySent(message);
        } catch (Exception e) {
            sent = false;
        }
        return sent;
    }
}
