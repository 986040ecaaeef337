/*
 * Supplies a fixed string through ValueProvider; Holder keeps one shared instance, created when
 * Holder is first loaded.
 */
package app.callbacks;

import dependency.ValueProvider;

public final class EventsNameFactory implements ValueProvider {
  @Override
  public Object get() {
    return "com.google.android.datatransport.events";
  }

  public static final class Holder {
    public static final EventsNameFactory INSTANCE = new EventsNameFactory();
  }
}
