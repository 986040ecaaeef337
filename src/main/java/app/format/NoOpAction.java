/*
 * Action that does nothing, for callers that require a completion handler.
 */
package app.format;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
   @Override
   public void run() throws Exception {
   }
}
