/*
 * Exposes ChatEvents both as a PublishSubject and as an Observable.
 */
package chat.service2;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import chat.event.ChatEvent;

public interface ThreadSource {

    /**
     * A PublishSubject delivers to each subscriber only the events emitted after it subscribes.
     */
    PublishSubject<ChatEvent> source();

    Observable<ChatEvent> sourceOnMain();
}
