/*
 * Exposes chat events both as an EventSubject and as an ApiCall.
 */
package app.chat.api;

import chat.event.ChatEvent;
import reactive.ApiCall;
import subjects.EventSubject;
public interface MessageSourceApi {

	public EventSubject<ChatEvent> source();

	public ApiCall<ChatEvent> sourceOnMain();

}
