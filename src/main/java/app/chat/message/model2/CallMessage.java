package app.chat.message.model2;

import app.chat.message.model.MessageExtras;

/** A video call record row of the chat screen; tapping it calls the contact again. */
public class CallMessage extends MessageExtras {
}
