package app.chat.message.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The rating form the help chat shows at the end of a conversation: its texts and the reasons
 * offered when the rating is at or below {@link #optionThreshold}.
 */
public class EvaluationData {
    /** A reason the user can pick; value 0 means none. */
    public static class Option {
        public String label;
        public int value;
    }

    public String evaluationText;
    public String lovedText;
    public String hatedText;
    public int optionThreshold;
    public List<Option> options = new ArrayList<>();
}
