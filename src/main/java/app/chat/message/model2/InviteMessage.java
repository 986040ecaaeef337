package app.chat.message.model2;

import app.chat.message.model.MessageExtras;

/** An invitation in the chat (to a call or to chat for free), shown as a card with a button. */
public class InviteMessage extends MessageExtras {
}
