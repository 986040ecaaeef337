/*
 * Closing casts this object to FileUtils and closes the EventStore that its eventStoreProvider
 * supplies; subclasses cannot override close.
 */
package transport;

import app.callbacks.EventStore;

import java.io.Closeable;
import java.io.IOException;

public abstract class CloseableComponent implements Closeable {
  @Override
  public final void close() throws IOException {
    ((EventStore) ((FileUtils) this).eventStoreProvider.get()).close();
  }
}
