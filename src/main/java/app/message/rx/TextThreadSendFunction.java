package app.message.rx;

import app.chat.message.ChatSessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class TextThreadSendFunction implements Function {
    public final String caption;
    public final String imageUrl;
    public final String imageKey;

    public TextThreadSendFunction(String caption, String imageUrl, String imageKey) {
        this.caption = caption;
        this.imageUrl = imageUrl;
        this.imageKey = imageKey;
    }

    /**
     * Finds or creates the thread for the jid, then sends the image off the main thread and handles
     * results on main. Errors are consumed there. Returns the jid unchanged.
     */
    @Override
    public Object apply(Object value) throws Exception {
        String jid = (String) value;
        ChatSessionManager.getInstance().getResourceFactory().getOrCreateThread(jid).map(new CloudImageMessageSender(this.caption, this.imageUrl, this.imageKey)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TextPayloadSender(jid), new ThrowableLogConsumer());
        return jid;
    }

}
