/*
 * Supplies the boxed integer 4 through ValueProvider, with one shared instance kept in Holder.
 */
package app.callbacks;

import dependency.ValueProvider;

public final class IntFactory implements ValueProvider {
  @Override
  public Object get() {
    return 4;
  }

  public static final class Holder {
    public static final IntFactory INSTANCE = new IntFactory();
  }
}
