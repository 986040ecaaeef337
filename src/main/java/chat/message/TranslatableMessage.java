/*
 * Chat message adapter for the translation component that exposes text, language, sender id and
 * translation state. setTranslateStatus copies the translated text to the underlying message on
 * success, stores the new state, and notifies every listener of the media helper. It then
 * schedules TaskDispatcher work on an IO thread. Call setTranslatedText before marking success,
 * because the copy reads the current field.
 */
package chat.message;

import java.util.Iterator;

import app.io.StreamCloser;

import app.dispatch.TaskDispatcher;

import app.chat.model.ChatMessage;

import app.chat.message2.MessageListener;
import app.chat.message2.ChatComponents;

import io.reactivex.Completable;

import io.reactivex.schedulers.Schedulers;

/**
 * 可翻译文本消息
 */
public class TranslatableMessage extends ChatMessage implements app.translate.ChatMessage {

  /**
   * 当前消息的翻译状态
   */
  public TranslateState translateState;

  public String messageId;

  /**
   * 消息语言
   */
  public String language;

  /**
   * 翻译文本
   */
  public String translatedText;


  public TranslatableMessage() {
    this.messageId = null;
    this.translatedText = null;
    this.translateState = TranslateState.NoTranslate;
    this.language = null;
  }

  @Override
  public final TranslateState getTranslateStatus() {
    return translateState;
  }

  @Override
  public final String getJid() {
    // Returns null when there is no message or the message has no sender.
    return getMessage() == null ? null
        : getMessage().getSender() == null ? null : getMessage().getSender().getEntityID();
  }

  @Override
  public String getLanguage() {
    return language;
  }

  @Override
  public void setLanguage(String language) {
    this.language = language;
  }

  @Override
  public String getText() {
    // The text is read from messageId, not from a separate text field.
    return messageId;
  }

  @Override
  public final void setTranslateStatus(TranslateState translateState) {
    if (translateState == TranslateState.TranslateSuccess && getMessage() != null) {
      getMessage().setTranslateText_sns(translatedText);
    }
    this.translateState = translateState;
    // 通知监听者翻译状态已变化
    Iterator iterator = ChatComponents.getInstance().getMediaHelper().listeners.iterator();

    while (iterator.hasNext()) {
      ((MessageListener) iterator.next()).onMessageUpdated(this);
    }

    // This runs after the listeners are notified, and its result goes to StreamCloser.
    Completable.create(new TaskDispatcher(this, 8))
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(new StreamCloser());
  }

  @Override
  public final void setTranslatedText(String translatedText) {
    this.translatedText = translatedText;
  }
}
