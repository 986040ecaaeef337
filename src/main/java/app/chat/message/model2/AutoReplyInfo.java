/*
 * A message with extras, an on/off flag and an integer delay.
 */
package app.chat.message.model2;

import app.chat.message.model.MessageExtras;

public class AutoReplyInfo extends MessageExtras {
    public boolean isEnabled;
    public int delay;
}
