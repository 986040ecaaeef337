/*
 * Reads answer-question fields from a stored Message's key-value store into public fields. accept
 * must run before the getters, which return the parsed step, identify name and answers; msgId and
 * useChoice are reachable only as fields.
 */
package app.chat.answer;

import co.weldania.core.dao.Message;

import app.chat.message3.ChatAnswerMessage;

import java.util.ArrayList;
import java.util.List;

public final class ParsedAnswerMessage implements ChatAnswerMessage {
    public String msgId = null;
    public int step;
    public String useChoice = null;
    public String identifyName = null;
    public List<String> answers;

    @Override
    public final void accept(Message message) {
        // Each key is read in its own try, so a bad value, such as a missing or non-numeric step,
        // leaves that field unchanged without stopping the other reads.
        try {
            step = Integer.valueOf((String) message.valueForKey("step"));
        } catch (Exception ignored) {
        }
        try {
            useChoice = (String) message.valueForKey("use_choice");
        } catch (Exception ignored1) {
        }
        try {
            msgId = (String) message.valueForKey("msg-id");
        } catch (Exception ignored2) {
        }
        try {
            identifyName = (String) message.valueForKey("identify_name");
        } catch (Exception ignored3) {
        }

        try {
            // The list always has two entries, possibly null, and replaces answers only if both
            // reads succeed.
            List<String> arrayList = new ArrayList<>();
            arrayList.add((String) message.valueForKey("answer1"));
            arrayList.add((String) message.valueForKey("answer2"));
            answers = arrayList;
        } catch (Exception ignored4) {
        }
    }

    @Override
    public final List<String> getAnswers() {
        return answers;
    }

    @Override
    public final String getIdentifyName() {
        return identifyName;
    }

    @Override
    public final int getStep() {
        return step;
    }
}
