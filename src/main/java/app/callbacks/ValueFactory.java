/*
 * Supplies the callback held in a static field of DialogKeyListener through ValueProvider. get
 * throws NullPointerException with a fixed message while that field is still null, so the field
 * must be set before get is called.
 */
package app.callbacks;

import java.util.Objects;

import dependency.ValueProvider;

public final class ValueFactory implements ValueProvider {
  @Override
  public Object get() {
    AnchorLoadCallback callback = DialogKeyListener.callback;
    Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable @Provides method");
    return callback;
  }

  public static final class Holder {
    public static final ValueFactory INSTANCE = new ValueFactory();
  }
}
