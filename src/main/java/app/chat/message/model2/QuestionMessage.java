package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

public class QuestionMessage extends BaseMessage {
    /** The question in the reader's language, once translated. */
    public String translatedText = null;


    public String question = null;

    public String answer = null;

    /**
     * Starts unanswered; answer and optionId stay null until set.
     */
    public boolean isAnswered = false;

    public String optionId = null;

}
