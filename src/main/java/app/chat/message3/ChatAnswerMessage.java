/*
 * Message view exposing the offered answers, identify name and step after accept.
 */
package app.chat.message3;

import java.util.List;

public interface ChatAnswerMessage extends MessageConsumer {

    List<String> getAnswers();

    String getIdentifyName();

    int getStep();
}
