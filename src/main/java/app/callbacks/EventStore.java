/*
 * Declares storage for events grouped by TransportContext: persisting, loading, checking for
 * pending events, recording failures and next call times, and deleting events. It extends
 * Closeable, so callers close it when done.
 */
package app.callbacks;

import java.io.Closeable;

import transport.FrameSize;
import transport.TransportContext;

public interface EventStore extends Closeable {
    long getNextCallTime(TransportContext transportContext);

    boolean hasPendingEvents(TransportContext transportContext);

    Iterable<PersistedEvent> loadEvents(TransportContext transportContext);

    Iterable<TransportContext> getTransportNames();

    PersistedEvent persist(TransportContext transportContext, FrameSize frameSize);

    void recordFailures(Iterable<PersistedEvent> events);

    void recordNextCallTime(TransportContext transportContext, long callTime);

    void deleteEvents(Iterable<PersistedEvent> events);

    /**
     * Returns a count as an int.
     */
    int deleteExpiredEvents();
}
