/*
 * Handles a failed create-order request from BrowserPaymentHandler.pay: it hides the loading
 * dialog, reports the error text to the host and records a failed create-order event with the
 * payment bundle.
 */
package app.payment2;

import android.os.Bundle;

import app.activitypage.dialog.PaymentManager;
import app.analytics3.EventTracker;

import com.live.videochat.module.billing.model.SkuItem;

import io.reactivex.functions.Consumer;

public final class CreateOrderFailureListener implements Consumer
{
  public final BrowserPaymentHandler payment;
  public final SkuItem item;
  public final Bundle bundle;

  public CreateOrderFailureListener( BrowserPaymentHandler payment, SkuItem item, Bundle bundle )
  {
    this.payment = payment;
    this.item = item;
    this.bundle = bundle;
  }

  @Override
  public final void accept( Object object )
  {
    final BasePaymentChannel channel = payment;
    final Bundle bd = bundle;
    // As an RxJava error consumer it receives a Throwable, so the cast holds.
    final Throwable throwable = (Throwable)object;
    channel.dismissLoading();
    ( (PaymentManager)channel.host ).reportError( "create order failed", throwable.toString() );
    EventTracker.reportPaymentCreateOrder( "failed", bd, "create order failed", throwable.toString() );
  }
}
