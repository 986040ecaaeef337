/*
 * Story question message that sends the user's chosen answer. When time is 1 and user is a
 * ParsedAnswerMessage, send records the choice and stores it on the message through
 * RecommendListCallback on an IO thread. Then, on the main thread, it signals the callback and
 * posts the answer through ApiProvider. isReady reports false until such a user has a choice.
 * Language is fixed at null, and setLanguage ignores its argument.
 */
package chat.message;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.live.videochat.module.api.ApiProvider;

import java.util.Objects;

import app.callbacks.MultiHandler;
import app.callbacks.MultiTaskHandler;

import app.chat.answer.AnswerSendTask;
import app.chat.answer.AnswerSender;
import app.chat.answer.ParsedAnswerMessage;

import app.analytics3.EventTracker;

import io.reactivex.CompletableObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

public final class StoryQuestionMessage extends TranslatableMessage implements AnswerSender {
  @SuppressLint("CheckResult")
  @Override
  public final void send(
      final String hint, final String questionId, final AnswerCallback callback) {
    // Any other time value or user type makes send do nothing, and the callback is never called.
    if (time == 1) {
      if (user instanceof ParsedAnswerMessage) {
        EventTracker.reportFalseStoryReply(questionId, ((ParsedAnswerMessage) user).identifyName, ((ParsedAnswerMessage) user).step, "question");
        ((ParsedAnswerMessage) user).useChoice = hint;
        // The choice is stored on an IO thread first, and the answer request only starts after
        // that finishes.
        io.reactivex.Completable.create(new RecommendListCallback(this, hint))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new CompletableObserver() {

                  @Override
                  public void onSubscribe(io.reactivex.disposables.Disposable d) {
                  }

                  // A storage failure is handled like success: the callback still fires and the
                  // answer is still sent.
                  @Override
                  public void onError(Throwable e) {
                    ((AnswerSendTask) callback).onSuccess();
                    sendStoryAnswer(StoryQuestionMessage.this, questionId, hint, (ParsedAnswerMessage) user);
                  }

                  @Override
                  public void onComplete() {
                    ((AnswerSendTask) callback).onSuccess();
                    sendStoryAnswer(StoryQuestionMessage.this, questionId, hint, (ParsedAnswerMessage) user);
                  }
                });
      }
    }
  }

  @Override
  public final boolean isReady() {
    if (time == 1 && user instanceof ParsedAnswerMessage) {
      return !TextUtils.isEmpty(((ParsedAnswerMessage) user).useChoice);
    } else {
      return true;
    }
  }

  @Override
  public final void setLanguage(String language) {

  }

  @Override
  public final String getLanguage() {
    return null;
  }

  public static void sendStoryAnswer(
      StoryQuestionMessage self, String questionId, String hint, ParsedAnswerMessage user) {
    Objects.requireNonNull(self);
    // Sends questionId, hint, and the user's msgId and step; results go to fixed handlers with an
    // empty completion action.
    ApiProvider.requestStoryAnswer(
            questionId, hint, user.msgId, user.step)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(MultiHandler.KIND_10, MultiTaskHandler.KIND_14, Functions.EMPTY_ACTION);
  }

  public interface AnswerCallback {
    void onSuccess();
  }
}
