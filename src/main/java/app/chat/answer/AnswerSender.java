/*
 * Contract for sending a chosen answer with a callback, plus a readiness check.
 */
package app.chat.answer;

import chat.message.StoryQuestionMessage;

public interface AnswerSender {

    void send(String answer, String identifyName, StoryQuestionMessage.AnswerCallback answerCallback);

    boolean isReady();
}
