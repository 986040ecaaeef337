/*
 * Wraps a BrowserPaymentHandler so openChromeTab's fallback can reach that handler's apps, extras
 * and host.
 */
package app.payment2;

public final class FallbackCallback implements BrowserPaymentHandler.FallbackListener
{
  public final BrowserPaymentHandler payment;

  public FallbackCallback( BrowserPaymentHandler payment )
  {
    this.payment = payment;
  }
}
