/*
 * Handles the server's answer to one billing-purchase verification. On success it refreshes
 * account info and consumes in-app purchases. For a cached SKU with the matching owner type, it
 * also logs the purchase value and a purchase event. Several callbacks share one pendingCount
 * counter, and the one that brings it to zero passes its response to the handler's result
 * publisher. Every call reports the verify outcome and dismisses loading.
 */
package app.payment2;

import android.text.TextUtils;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.billing.IabVerifyHelper;
import app.billing.sku.SkuType;
import app.constants.AppConstants;
import app.format.GiftHelper;

import com.android.billingclient.api.Purchase;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.utility.ResultCallback;

import java.util.Locale;
import java.util.Map;

public final class IabVerifyCallback implements ResultCallback
{
  public final Map eventParams;
  public final GooglePayPayment handler;
  public final boolean logPurchase;
  public final Purchase purchase;
  public final boolean restored;
  /**
   * A one-element array shared by the callbacks of one batch and used as a mutable counter; it is
   * decremented on success and failure alike.
   */
  public final int[] pendingCount;
  public final VCProto.IabSku sku;

  public IabVerifyCallback( GooglePayPayment handler, VCProto.IabSku sku, Purchase purchase, boolean logPurchase, Map eventParams, int[] pendingCount, boolean restored )
  {
    this.handler = handler;
    this.sku = sku;
    this.purchase = purchase;
    this.logPurchase = logPurchase;
    this.eventParams = eventParams;
    this.pendingCount = pendingCount;
    this.restored = restored;
  }

  @Override
  public final void onResult( Object object )
  {
    VCProto.IABVerifyResponse response = (VCProto.IABVerifyResponse)object;
    String currency = null;
    double price = 0;
    boolean bool = IabVerifyHelper.isVerifySuccess( response );
    if ( bool )
    {
      SessionManager.getInstance().setAccountInfo( response.accountInfo );
      SessionManager.getInstance().requestMainInfo( null );
      // Only in-app items are consumed, so they can be bought again; other types are left
      // unconsumed.
      if ( TextUtils.equals( sku.type, SkuType.INAPP.toString() ) )
      {
        handler.billingHelper.consumePurchase( purchase );
      }
      SkuItem targetSku = handler.skuRepository.getCachedSkuItems().get(sku.sku);
      if ( ( targetSku != null ) && ( response.ownerType == AppConstants.STATE_THREE) )
      {
        if ( logPurchase )
        {
          String purchaseCurrency = targetSku.getCurrency();
          float discount = targetSku.getLogPurchasediscount();
          // The logged value is the price scaled by the SKU's discount before unit conversion; for
          // example, 2,000,000 micros at 0.5 logs the units of 1,000,000 micros.
          EventTracker.logPurchaseValue( GiftHelper.microsToUnits( (long)( targetSku.getPriceMicros() * discount ) ), purchaseCurrency, eventParams );
        }
        price = GiftHelper.microsToUnits( targetSku.getPriceMicros() );
        currency = targetSku.getCurrency();
        eventParams.put( "extra_payment", "GOOGLE" );
        eventParams.put( "sku", purchase.getSkus().get( 0 ) );
        eventParams.put( "extra_price_micros", String.valueOf( price ) );
        eventParams.put( "currency", currency );
        eventParams.put( "root", handler.extras.getString( "root" ) );
        eventParams.put( "targetJid", handler.getTargetJid() );
        eventParams.put( "story_id", handler.extras.getString( "story_id" ) );
        eventParams.put( "step", handler.extras.getString( "step" ) );
        EventTracker.reportPurchase(eventParams);
      }
    }
    int[] ds = pendingCount;
    int i = ds[ 0 ] - 1;
    ds[ 0 ] = i;
    // Counting down means only the last callback of the batch publishes; with a count of 3, the
    // third callback to arrive sees 0 and publishes its own response.
    if ( i == 0 && handler.resultPublisher != null )
    {
      String type = sku.type;
      String upperType = type.toUpperCase( Locale.US );
      // sku.type must name a SkuType constant after upper-casing, or valueOf throws
      // IllegalArgumentException.
      SkuType purchaseType = SkuType.valueOf( upperType );
      handler.resultPublisher.onBillingIABResult( response, restored, purchaseType, purchase);
    }
    // When verification failed or no matching SKU was found, price stays 0 and currency stays null
    // in this report.
    EventTracker.reportBillingVerify(purchase, response, handler.getSource(), String.valueOf(price), currency,handler.getTargetJid() ,  handler.extras.getString( "story_id" ), handler.extras.getString( "step" ), handler.getSourceType());
    handler.dismissLoading();
  }
}
