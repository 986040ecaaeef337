package payerinfo;

import com.android.billingclient.api.BillingResult;

/**
 * The payer-information page as its JavaScript interface sees it: the page address, and where a
 * payment error is reported.
 */
public interface UserInfoPageHost {
    String getPageUrl();

    void onPaymentError(BillingResult billingResult);
}
