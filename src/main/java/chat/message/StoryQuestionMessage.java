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

import o0OOO0O0.OooO0o_2;

import o0OOO0OO.OooO00o_2;

import o0OOOoOo.o00O0O0_2;

public final class StoryQuestionMessage extends TranslatableMessage implements AnswerSender {
  @SuppressLint("CheckResult")
  @Override
  public final void send(
      final String hint, final String questionId, final AnswerCallback callback) {
    // Only a time-1 message whose user is a ParsedAnswerMessage does anything; all other calls
    // return silently.
    if (time == 1) {
      if (user instanceof ParsedAnswerMessage) {
        EventTracker.reportFalseStoryReply(questionId, ((ParsedAnswerMessage) user).identifyName, ((ParsedAnswerMessage) user).step, "question");
        ((ParsedAnswerMessage) user).useChoice = hint;
        // The choice goes on the answer before the stream runs, so isReady is already true if the
        // stream fails.
        o0OOO0O0.OooO00o_2.create(new RecommendListCallback(this, hint))
            .subscribeOn(o00O0O0_2.ʽ)
            .observeOn(OooO00o_2.ʻ())
            .subscribe(
                new OooO0o_2() {

                  @Override
                  public void onSubscribe(o0OOO0Oo.OooO0o_2 d) {
                  }

                  // Error and completion do the same work, so a failure to store use_choice never
                  // stops the answer. The callback must be an AnswerSendTask, or the cast throws.
                  @Override
                  public void onError(Throwable e) {
                    ((AnswerSendTask) callback).sendAnswer();
                    sendStoryAnswer(StoryQuestionMessage.this, questionId, hint, (ParsedAnswerMessage) user);
                  }

                  @Override
                  public void onComplete() {
                    ((AnswerSendTask) callback).sendAnswer();
                    sendStoryAnswer(StoryQuestionMessage.this, questionId, hint, (ParsedAnswerMessage) user);
                  }
                });
      }
    }
  }

  /**
   * Only a time-1 message with a ParsedAnswerMessage user waits for a chosen answer; every other
   * message counts as ready.
   */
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

  /**
   * Sends questionId, hint, and the answer's msgId and step; self is only null-checked.
   */
  public static void sendStoryAnswer(
      StoryQuestionMessage self, String questionId, String hint, ParsedAnswerMessage user) {
    Objects.requireNonNull(self);
    ApiProvider.requestStoryAnswer(
            questionId, hint, ((ParsedAnswerMessage) user).msgId, ((ParsedAnswerMessage) user).step)
        .ᵢ(o00O0O0_2.ʽ)
        .ـ(OooO00o_2.ʻ())
        .ᵎ(MultiHandler.KIND_10, MultiTaskHandler.KIND_14, o0OOOOoO.o000O_2.ʽ);
  }

  public interface AnswerCallback {
  }
}
