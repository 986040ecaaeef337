package chat.service2;

import OooOO0.OooO0O0.OooOOOo_2;
import OooOO0.OooO0O0.Oooo0o.OooO0O0;

import chat.event.ChatEvent;

/**
 * Both accessors yield ChatEvent values, the type the event filters cast to.
 */
public interface ThreadSource {

    OooO0O0<ChatEvent> source();

    OooOOOo_2<ChatEvent> sourceOnMain();
}
