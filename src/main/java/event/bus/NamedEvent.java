/*
 * Base event whose name field holds the same string for every instance and subclass.
 */
package event.bus;

public abstract class NamedEvent {

  public final String name = "event.service.connect.changed";

}
