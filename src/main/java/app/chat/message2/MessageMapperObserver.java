/*
 * Maps a send draft to a chat view model through its wrapped message, and also serves as an
 * observer that discards everything it receives.
 */
package app.chat.message2;

import app.chat.model.ChatMessage;
import chat.model.MessageDraft;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public final class MessageMapperObserver implements Function<MessageDraft, ChatMessage>, Observer {
    @Override
    public ChatMessage apply(MessageDraft t) throws Exception {
        return MessageUtils.toViewModel(t.message);
    }

    // completion, errors and the subscription are ignored
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Emitted values are dropped as well, so subscribing it only keeps the source running.
     */
    @Override
    public void onNext(Object o) {
    }
}
