/*
 * Payment channel that opens WebViewChannelActivity with the payment bundle of a valid SKU item.
 * It creates no order itself and keeps no request state, so detach only runs the base cleanup.
 */
package app.payment2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.activitypage.dialog.DialogMarker;
import app.callbacks.CallbackDispatcher;

import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.ui.webview.WebViewChannelActivity;

public final class WebViewPaymentHandler extends BasePaymentChannel
{
  public WebViewPaymentHandler( Context context, DialogMarker dialogMarker )
  {
    super( context, dialogMarker );
  }

  @Override
  public final String getChannelType()
  {
    return "WEBVIEW";
  }

  @Override
  public final BasePaymentChannel clone()
  {
    WebViewPaymentHandler webViewPaymentHandler = new WebViewPaymentHandler( this.context, this.host );
    webViewPaymentHandler.setPaymentChannel( this.paymentChannel );
    webViewPaymentHandler.extras.putAll( this.extras );
    webViewPaymentHandler.fragmentManager = this.fragmentManager;
    return webViewPaymentHandler;
  }

  @Override
  public final void onDestroy()
  {
  }

  @Override
  public final void pay( Context context, SkuItem skuItem, CallbackDispatcher callback )
  {
    if ( isValidItem( skuItem ) )
    {
      Bundle bundle = buildPaymentBundle( skuItem, null );
      Context localContext = this.context;
      // A bundle without sku is a setup error, thrown as an unchecked exception rather than shown
      // to the user.
      if ( !bundle.containsKey( "sku" ) )
      {
        throw new RuntimeException( "invalid sku, please set up sku PaymentExtraKey.KEY_SKU" );
      }
      Intent intent = new Intent( localContext, WebViewChannelActivity.class );
      intent.putExtra( "extra_bundle", bundle );
      localContext.startActivity( intent );
    }
    else
    {
      showError( skuItem, "invalid skuItem", null );
    }
  }

  @Override
  public final void detach()
  {
    super.detach();
  }

}
