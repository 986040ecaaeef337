package app.chat.message.model2;

import app.chat.message.model.MessageExtras;

/** An invitation to a video call. */
public class VideoInviteMessage extends InviteMessage {
}
