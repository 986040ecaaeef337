package app.greet;

import app.chat.message.ChatSessionManager;
import app.discovery.model.AnchorPayload;

/**
 * For one anchor row, this loads the anchor's chat thread, builds the greet message and starts
 * SayHiStarter. Errors go to ErrorLogConsumer.
 */
public final class GreetSendConsumer implements OooOO0.OooO0O0.Oooo000.OooO0o_2 {
    @Override
    public void accept(Object o) throws Exception {
        AnchorPayload anchorItem = (AnchorPayload) o;
        ChatSessionManager.getInstance().getResourceFactory()
                .loadThread(anchorItem.anchor.id)
                .ʼ(new ThreadToMessageFunction(anchorItem))
                .ʼ(OooOO0.OooO0O0.Oooo0o0.OooO00o.ʽ)
                .ʻ(OooOO0.OooO0O0.OooOoo.OooO0O0.OooO00o.ʻ())
                .ʻ(new SayHiStarter(anchorItem), new ErrorLogConsumer());
    }
}
