package app.live.call.core.conversation.status;

import app.video.history.contact.Contact;

/** A list item that shows an online status: the contact whose status the conversation list refreshes. */
public interface OnlineStatusItem extends Contact {
}
