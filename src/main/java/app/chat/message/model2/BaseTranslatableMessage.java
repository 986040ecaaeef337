/*
 * Holds a chat message's text, language and translated text, and tracks translation progress as a
 * TranslateStatus. getJid reads the sender's entity ID from the message that fetchMessage returns,
 * and gives null when the message or its sender is missing. setStatus is where a result takes
 * effect. On success it copies translatedText into the fetched message, then notifies every
 * registered ChatMessageHandler, then calls update on that message on an io thread. Call
 * setTranslatedText before setStatus(TranslateSuccess), or the previous translatedText is the one
 * copied.
 */
package app.chat.message.model2;

import app.chat.message.ChatMessageHandler;
import app.chat.message.ChatSessionManager;
import app.chat.message.model.BaseMessage;
import app.chat.message.model.MessageObserver;
import app.translate.TranslatableMessage;

import io.reactivex.schedulers.Schedulers;

public class BaseTranslatableMessage extends BaseMessage implements TranslatableMessage {
    public String language = null;
    public String text = null;
    public String translatedText = null;
    public TranslateStatus translateStatus = TranslateStatus.NoTranslate;

    @Override
    public String getJid() {
        if (fetchMessage() == null) {
            return null;
        }
        if (fetchMessage().getSender() != null) {
            return fetchMessage().getSender().getEntityID();
        }
        return null;
    }

    @Override
    public String getLanguage() {
        return this.language;
    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public void setStatus(TranslateStatus status) {
        // Only a success writes the translation into the message; other statuses leave the
        // message's stored translation as it was.
        if (status == TranslateStatus.TranslateSuccess && fetchMessage() != null) {
            fetchMessage().setTranslateText_sns(this.translatedText);
        }
        this.translateStatus = status;
        // Handlers are called on the caller's thread, before the message's update is started.
        for (ChatMessageHandler handler : ChatSessionManager.getInstance().getMessageCacheHelper().listeners) {
            handler.onTranslateStatusChanged(this);
        }
        // update runs on an io thread, and MessageObserver receives its completion or error.
        io.reactivex.Completable.create(emitter -> {
            if (BaseTranslatableMessage.this.fetchMessage() != null) {
                BaseTranslatableMessage.this.fetchMessage().update();
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new MessageObserver(this));
    }

    @Override
    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    @Override
    public TranslateStatus getStatus() {
        return this.translateStatus;
    }
}
