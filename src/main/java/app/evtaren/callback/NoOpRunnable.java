/*
 * Runnable whose run method does nothing, for callers that need an empty action.
 */
package app.evtaren.callback;

public final class NoOpRunnable implements Runnable {
  @Override // java.lang.Runnable
  public final void run() {
  }
}
