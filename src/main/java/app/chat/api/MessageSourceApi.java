package app.chat.api;

import events.ChatEvent;
import reactive.ApiCall;
import subject.EventSubject;

public interface MessageSourceApi {

	public EventSubject<ChatEvent> source();

	/**
	 * Carries the same ChatEvent type as source(), but as an ApiCall rather than an EventSubject.
	 */
	public ApiCall<ChatEvent> sourceOnMain();

}
