/*
 * Message callback that also exposes a step number, answers and identify name.
 */
package app.chat.callback;

import java.util.List;

/**
 * step信息
 */
public interface StepInfo extends MessageCallback {

    int getStep();

    List<String> getAnswers();

    String getIdentifyName();
}
