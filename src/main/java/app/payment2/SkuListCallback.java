/*
 * Receives the result of a purchases query from the billing client, filters the returned purchases
 * through the handler's billingHelper.verifyPurchases and hands them to
 * GooglePayPayment.launchPurchases with the restored flag given at construction.
 */
package app.payment2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class SkuListCallback implements PurchasesResponseListener
{
  public final GooglePayPayment handler;
  public final boolean restored;

  public SkuListCallback( GooglePayPayment handler, boolean restored )
  {
    this.handler = handler;
    this.restored = restored;
  }

  @Override
  public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list)
  {
    final GooglePayPayment payment = handler;
    GooglePayPayment.launchPurchases( payment, payment.billingHelper.verifyPurchases( list ), restored, false );
  }
}
