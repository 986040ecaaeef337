/*
 * An RxJava predicate that passes a ChatEvent only when the event carries a thread and that
 * thread's typeIs check accepts the stored int.
 */
package chat.event;

import io.reactivex.functions.Predicate;

public final class ThreadTypeFilter implements Predicate {
    public final int threadType;

    public ThreadTypeFilter(int type) {
        this.threadType = type;
    }

    @Override
    public boolean test(Object ev) throws Exception {
        ChatEvent event = (ChatEvent)ev;
        // Events without a thread, such as those built by ChatEvent.ofUser, are always rejected.
        if (event.thread != null) {
            return event.thread.typeIs(this.threadType);
        }
        return false;
    }
}
