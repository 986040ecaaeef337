package app.chat.message.model2;

import app.chat.message.model.CallTimer;

/**
 * startTime stays -1 until set; finished starts false.
 */
public class TimedMessage extends CallTimer {
    public boolean finished = false;
    public long startTime = -1;
}
