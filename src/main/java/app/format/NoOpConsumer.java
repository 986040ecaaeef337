/*
 * Error consumer that drops every Throwable without logging or rethrowing it.
 */
package app.format;

import app.callback2.ThrowableConsumer;

public final class NoOpConsumer extends ThrowableConsumer {
   @Override
   public void accept(Throwable error) throws Exception {
   }
}
