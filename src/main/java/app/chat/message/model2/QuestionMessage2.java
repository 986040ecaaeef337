/*
 * A translatable question message that takes one answer. When lastUpdated is 1 and the parent is a
 * MessageParser with an empty useChoice, isRunning returns false and download accepts a choice.
 * download reports the reply, records the choice on the parent at once, and stores it under
 * "use_choice" on an io thread. Then, on the main thread, it calls the callback and sends the
 * answer to the server, whether the store succeeded or failed. The message always reports a null
 * language.
 */
package app.chat.message.model2;

import app.analytics3.EventTracker;
import app.chat.message2.FileDownloader;
import app.chat.message2.MessageParser;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.live.videochat.module.api.ApiProvider;

public class QuestionMessage2 extends BaseTranslatableMessage implements FileDownloader {
    @Override
    public boolean isRunning() {
        // True means the question cannot take an answer. Example: lastUpdated 1, a MessageParser
        // parent and an empty useChoice give false, while a parent with useChoice "a" gives true.
        return this.lastUpdated != 1L || !(this.parent instanceof MessageParser) || !TextUtils.isEmpty(((MessageParser) this.parent).useChoice);
    }

    @Override
    @SuppressLint("CheckResult")
    public void download(final String choice, final String content, final Callback callback) {
        // This guard looks only at lastUpdated and the parent's type, not at useChoice; isRunning
        // is the check that includes useChoice.
        if (this.lastUpdated == 1L && (this.parent instanceof MessageParser)) {
            EventTracker.reportFalseStoryReply(content, ((MessageParser) this.parent).identifyName, ((MessageParser) this.parent).step, "question");
            ((MessageParser) this.parent).useChoice = choice;
            io.reactivex.Completable.create(emitter -> {
                QuestionMessage2.this.fetchMessage().setValueForKey(choice, "use_choice");
                emitter.onComplete();
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.CompletableObserver() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                }

                @Override
                public void onComplete() {
                    callback.onDone();
                    QuestionMessage2.submitAnswer(QuestionMessage2.this, content, choice, (MessageParser) QuestionMessage2.this.parent);
                }

                @Override
                public void onError(Throwable e) {
                    // A failed store still ends the question and submits the answer, just as a
                    // successful one does.
                    callback.onDone();
                    QuestionMessage2.submitAnswer(QuestionMessage2.this, content, choice, (MessageParser) QuestionMessage2.this.parent);
                }
            });
        }
    }

    public static void submitAnswer(QuestionMessage2 message, String content, String choice, MessageParser item) {
        // The request sends the content, the choice, and the parent's messageId and step, and its
        // results go to two shared handlers on the main thread.
        ApiProvider.requestStoryAnswer(content, choice, item.messageId, item.step).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(app.callbacks.MultiHandler.KIND_10, app.callbacks.MultiTaskHandler.KIND_14);
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public void setLanguage(String language) {
    }

    public interface Callback {
        void onDone();
    }
}
