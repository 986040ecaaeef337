/*
 * Pulls step, choice, message ID, identify name and two answers out of a received Message into
 * public fields, which the StepInfo getters return. Each key is read in its own try block, so a
 * missing or mistyped value leaves only that field at its previous value while the rest still
 * parse.
 */
package app.chat.message2;

import app.chat.callback.StepInfo;

import co.weldania.core.dao.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * messages协议信息接收解析
 */
public class MessageParser implements StepInfo {

    public String messageId = null;
    public String identifyName = null;
    public int step;
    public String useChoice = null;
    public List<String> answers;

    @Override
    public List<String> getAnswers() {
        return answers;
    }

    @Override
    public String getIdentifyName() {
        return identifyName;
    }

    @Override
    public int getStep() {
        return step;
    }

    @Override
    public void onMessage(Message message) {
        try {
            // A string such as "3" parses to 3; a non-numeric or non-string value leaves step
            // unchanged, which is 0 before any successful parse.
            step = Integer.valueOf((String) message.valueForKey("step"));
        } catch (Exception ignored) {
        }
        try {
            useChoice = (String) message.valueForKey("use_choice");
        } catch (Exception ignored) {
        }
        try {
            messageId = (String) message.valueForKey("msg-id");
        } catch (Exception ignored) {
        }
        try {
            identifyName = (String) message.valueForKey("identify_name");
        } catch (Exception ignored) {
        }

        try {
            // The list always holds answer1 then answer2, and it replaces answers only when both
            // reads succeed; answers stays null until the first success.
            List<String> answers = new ArrayList<>();
            answers.add((String) message.valueForKey("answer1"));
            answers.add((String) message.valueForKey("answer2"));
            this.answers = answers;
        } catch (Exception ignored) {
        }
    }
}
