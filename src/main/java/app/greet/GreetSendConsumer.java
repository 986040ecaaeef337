/*
 * For each anchor payload, gets or creates the chat thread keyed by the anchor's jid on the io
 * scheduler and maps it through ThreadToMessageFunction. The resulting Observable is passed, on
 * the main thread, to SayHiStarter, and errors go to ErrorLogConsumer.
 */
package app.greet;

import app.chat.message.ChatSessionManager;
import app.discovery.model.AnchorPayload;

public final class GreetSendConsumer implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object o) throws Exception {
        AnchorPayload anchorItem = (AnchorPayload) o;
        ChatSessionManager.getInstance().getResourceFactory()
                .getOrCreateThread(anchorItem.anchor.jid)
                .map(new ThreadToMessageFunction(anchorItem))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SayHiStarter(anchorItem), new ErrorLogConsumer());
    }
}
