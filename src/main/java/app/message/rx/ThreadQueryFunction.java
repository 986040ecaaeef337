/*
 * Returns the jid unchanged. As a side effect it gets or creates the jid's thread, maps it through
 * ThreadMessageMapper and hands the result to TextPayloadDispatcher.
 */
package app.message.rx;

import app.chat.message.ChatSessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class ThreadQueryFunction implements Function {
    public final String tag;

    public ThreadQueryFunction(String tag) {
        this.tag = tag;
    }

    @Override
    public Object apply(Object value) throws Exception {
        String jid = (String)(value);
        // Work runs on the io scheduler and results arrive on the main thread. The Disposable is
        // not kept.
        ChatSessionManager.getInstance().getResourceFactory().getOrCreateThread(jid).map(new ThreadMessageMapper(this.tag)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TextPayloadDispatcher(jid), new ThrowableLogger());
        return jid;
    }

}
