/*
 * Runnable whose constructor ignores its handler and whose run does nothing.
 */
package app.evtaren.ui;

public class RetryingLoader implements Runnable {

  public RetryingLoader(EvtaRenFragment.AlbumActionHandler holder) {
  }

  @Override public void run() {
  }
}
