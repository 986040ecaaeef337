/*
 * Event that carries one int value under the name shared by NamedEvent.
 */
package event.bus;

public final class IntEvent extends NamedEvent {

  public final int value;

  public IntEvent(int i) {
    this.value = i;
  }
}
