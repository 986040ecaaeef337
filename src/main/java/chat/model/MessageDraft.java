/*
 * Draft message with recipient, subject, body and an optional stored message object.
 */
package chat.model;

import co.weldania.core.dao.Message;

public final class MessageDraft {
	public String recipient;
	public String subject;
	public String body;
	public Message message;

	public MessageDraft(String recipient, String body) {
		this.recipient = recipient;
		this.body = body;
	}

	/**
	 * The first and last arguments are not stored, and the subject is left null.
	 */
	public MessageDraft(String ignored, String recipient, String body, String extra) {
		this.recipient = recipient;
		this.body = body;
		this.subject = null;
	}

	/**
	 * True only when both recipient and body are non-null and non-empty.
	 */
	public final boolean isComplete() {
		return this.recipient != null && !this.recipient.isEmpty()
				&& this.body != null && !this.body.isEmpty();
	}
}
