/*
 * Presents the payment-method picker for a coin purchase and reports recharge outcomes back to its
 * view. The constructor subscribes to two sources: a broadcast receiver registered with
 * MultiPaymentManager for recharge results, and a PaymentChannelManager listener whose onValue
 * callback delivers the server's channel response. That response goes through buildChannelList,
 * which turns each supported channel type into a PaymentOption and either hands the list to the
 * view or dismisses it when nothing qualifies. Recharge broadcasts go through loadRechargeResult,
 * which shows a success or failure toast and dismisses the view on success or missing extras.
 */
package com.live.videochat.module.billing.coin;

import app.core.base.module.billing.multipay.MultiPTView;
import app.billing.multipay.PaymentOption;
import app.billing.payment.channel.PaymentChannelManager;
import app.billing.purchase.MultiPaymentManager;
import app.util.ValueCallback2;

import io.reactivex.disposables.Disposable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiPTPresent implements ValueCallback2 {
    /**
     * Used only for showing toasts. Each toast call checks it for null first, so a null context
     * silences feedback without failing.
     */
    public Context context;
    public MultiPTView view;
    public String userId, sessionId;
    public SkuItem skuItem;
    public String productName;

    /**
     * Nothing in this class adds to or reads from this set.
     */
    public Set<Disposable> listeners = new HashSet<>();

    /**
     * The view must be non-null before any callback arrives, because both result paths and the
     * channel builder call it without a null check.
     */
    public MultiPTPresent(Context context, MultiPTView view, String userId, String sessionId) {
        this.context = context;
        this.view = view;
        this.userId = userId;
        this.sessionId = sessionId;

        // Field initializers run before the constructor body, so rechargeResultReceiver is already
        // assigned when it is registered here.
        MultiPaymentManager.getInstance().registerRechargeReceiver(rechargeResultReceiver);
        // Registers this object as a ValueCallback2, which is how onValue receives channel
        // responses. The fields above are assigned first so that an early callback finds the view
        // and context set.
        PaymentChannelManager.getInstance().addListener(this);
    }

    /**
     * Handles exactly one action string. Any other action, a null intent or an empty action is
     * ignored.
     */
    public BroadcastReceiver rechargeResultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // This guard is required: switching on a null String throws NullPointerException, so a
            // null action must return before the switch.
            if (null == intent || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "com.live.videochat.india.action_gpay_recharge_result":
                    loadRechargeResult(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reads the outcome from a nested bundle under "extra_bundle". With no bundle the view is
     * dismissed with the reason "empty_extras" and no toast is shown.
     */
    private void loadRechargeResult(Intent intent) {
        Bundle extras = intent.getBundleExtra("extra_bundle");
        if (null == extras) {
            view.dismissOnError("empty_extras");
            return;
        }
        String result = extras.getString("extra_result");
        // TextUtils.equals treats a null result as unequal, so a missing "extra_result" takes the
        // failure branch.
        boolean isSuccess = TextUtils.equals(result, "success");
        if (isSuccess) {
            // On success the view is dismissed through dismissOnError, with the literal "success"
            // passed as its argument. On failure the view stays open so the user can pick another
            // option.
            view.dismissOnError(result);
            if (null != context) {
                Toast toast = ImageBindingAdapter.makeCenterToast(context, R.string.purchase_success, Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            if (null != context) {
                Toast toast = ImageBindingAdapter.makeCenterToast(context, R.string.purchase_failed, Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }


    @Override
    public void onValue(Object o) {
        buildChannelList((VCProto.NewPaymentChannelsResponse) o);
    }



    // Builds the payment options for the channels the server returned and hands them to the view.
    public final void buildChannelList(VCProto.NewPaymentChannelsResponse channelsResponse) {
        // Options are added in the order the server lists its channels, so that order is the order
        // the view receives.
        List<PaymentOption> channels = new ArrayList<>();
        // Only status 1 counts as success. A null response or any other status leaves the list
        // empty, which falls through to dismissIfActive.
        boolean isOk = (channelsResponse != null && channelsResponse.status == 1);
        if (isOk) {
            VCProto.PayChannel[] payChannelArray = channelsResponse.thirdChannels;
            if (payChannelArray != null && payChannelArray.length > 0) {
                for (VCProto.PayChannel nowChanel : payChannelArray) {
                    String channelType = nowChanel.channelType;
                    // Skips entries with no type, since a switch on a null String would throw.
                    if (channelType == null) {
                        continue;
                    }
                    switch (channelType) {
                        // Although default comes first, Java still checks every case label before
                        // falling back to it. Unknown channel types are dropped without an option.
                        default:
                            break;
                        // Added unconditionally, like PHONEPE, with no detail array checked. Here
                        // the title holds the raw type and the key holds a localized description.
                        case "PAY_ASSISTANT":
                            PaymentOption.Builder pt_bulder = PaymentOption.builder();
                            pt_bulder.title = "PAY_ASSISTANT";
                            pt_bulder.key = App.instance.getResources().getString(R.string.multi_pay_navi_recharge_desc);
                            pt_bulder.iconRes = R.drawable.ic_manual_recharge_item;
                            pt_bulder.enabled = R.drawable.multi_payments_item_bg;
                            channels.add(pt_bulder.build());
                            break;
                        case "PAYTM":
                            // PAYTM is offered only when the response also carries a non-empty
                            // paytmPayInfo array. For example, thirdChannels [PAYTM, PHONEPE] with
                            // an empty paytmPayInfo yields a single PHONEPE option.
                            VCProto.PTMPyInfo[] payInfos = channelsResponse.paytmPayInfo;
                            if (payInfos != null && payInfos.length > 0) {
                                PaymentOption.Builder paytm_builder = PaymentOption.builder();
                                paytm_builder.title = "PAYTM";
                                paytm_builder.enabled = R.drawable.multi_payments_paytm_bg;
                                paytm_builder.iconRes = R.drawable.paytm_res;
                                paytm_builder.key = "";
                                channels.add(paytm_builder.build());
                            }
                            break;
                        case "PAYTM_UPI":
                            // The same gating applies to PAYTM_UPI, using payTMUPIInfo.
                            VCProto.PayTMUPIInfo[] upiPayInfos = channelsResponse.payTMUPIInfo;
                            if (upiPayInfos != null && upiPayInfos.length > 0) {
                                PaymentOption.Builder upi_builder = PaymentOption.builder();
                                upi_builder.title = "PAYTM_UPI";
                                upi_builder.enabled = R.drawable.multi_payments_paytm_bg;
                                upi_builder.iconRes = R.drawable.upi_pay_big;
                                upi_builder.key = "";
                                channels.add(upi_builder.build());
                            }
                            break;
                        case "PHONEPE":
                            PaymentOption.Builder phonepe_builder = PaymentOption.builder();
                            phonepe_builder.title = "PHONEPE";
                            phonepe_builder.enabled = R.drawable.multi_payments_phonepe_bg;
                            phonepe_builder.iconRes = R.drawable.phonepe;
                            phonepe_builder.key = "";
                            channels.add(phonepe_builder.build());
                            break;
                        case "FORTUMO":
                            // FORTUMO requires at least one entry in fTCountries.
                            VCProto.FTCountry[] countries = channelsResponse.fTCountries;
                            if (countries != null && countries.length > 0) {
                                PaymentOption.Builder builder = PaymentOption.builder();
                                builder.title = "FORTUMO";
                                builder.enabled = R.drawable.multi_payments_navi_fortumo_bg;
                                builder.iconRes = R.drawable.multi_pay_navi_fortumo_icon;
                                builder.key = App.instance.getResources().getString(R.string.multi_p_navi_ft_desc);
                                channels.add(builder.build());
                            }
                            break;
                        case "GPAY_GPAY":
                            // Each of the four GPAY_* types checks its own GPInfo array:
                            // gpayInfos, gpayKredis, gpayHavales or gpayMobilOdemes. They share
                            // one background drawable and differ in icon and in a fixed,
                            // unlocalized key label.
                            VCProto.GPInfo[] GpsInGPAY = channelsResponse.gpayInfos;
                            if (GpsInGPAY != null && GpsInGPAY.length > 0) {
                                PaymentOption.Builder builder = PaymentOption.builder();
                                builder.title = "GPAY_GPAY";
                                builder.enabled = R.drawable.multi_payments_navi_gpay_bg;
                                builder.iconRes = R.drawable.ic_gpay_pay;
                                builder.key = "E-Cüzdan";
                                channels.add(builder.build());
                            }
                            break;
                        case "GPAY_KREDIKARTI":
                            VCProto.GPInfo[] GpsInKredi = channelsResponse.gpayKredis;
                            if (GpsInKredi != null && GpsInKredi.length > 0) {
                                PaymentOption.Builder builder = PaymentOption.builder();
                                builder.title = "GPAY_KREDIKARTI";
                                builder.enabled = R.drawable.multi_payments_navi_gpay_bg;
                                builder.iconRes = R.drawable.ic_kredi;
                                builder.key = "Kredi Kartı";
                                channels.add(builder.build());
                            }
                            break;
                        case "GPAY_HAVALE":
                            VCProto.GPInfo[] GpsInHava = channelsResponse.gpayHavales;
                            if (GpsInHava != null && GpsInHava.length > 0) {
                                PaymentOption.Builder builder = PaymentOption.builder();
                                builder.title = "GPAY_HAVALE";
                                builder.enabled = R.drawable.multi_payments_navi_gpay_bg;
                                builder.iconRes = R.drawable.ic_havale;
                                builder.key = "Havale/ATM/PTT";
                                channels.add(builder.build());
                            }
                            break;
                        case "GPAY_EPIN":
                            VCProto.GPInfo[] GpsInEpin = channelsResponse.gpayMobilOdemes;
                            if (GpsInEpin != null && GpsInEpin.length > 0) {
                                PaymentOption.Builder builder = PaymentOption.builder();
                                builder.title = "GPAY_EPIN";
                                builder.enabled = R.drawable.multi_payments_navi_gpay_bg;
                                builder.iconRes = R.drawable.ic_mobile;
                                builder.key = "Mobil Ödeme";

                                channels.add(builder.build());
                            }

                            break;

                        case "CODA":
                            // CODA requires non-empty codaPayInfos and uses a localized key
                            // string.
                            VCProto.CodaPInfo[] codaPayInfos = channelsResponse.codaPayInfos;
                            if (codaPayInfos != null && codaPayInfos.length > 0) {
                                PaymentOption.Builder builder = PaymentOption.builder();
                                builder.title = "CODA";
                                builder.enabled = R.drawable.multi_payments_navi_coda_bg;
                                builder.iconRes = R.drawable.ic_codapay;
                                builder.key = App.instance.getResources().getString(R.string.multi_p_navi_coda_desc);
                                channels.add(builder.build());
                            }
                            break;
                    }
                }
            }
        }
        // An empty list can mean a failed response, no listed channels, or only unknown or ungated
        // types. In every one of these cases the view is dismissed rather than shown with no
        // options.
        if (channels.isEmpty()) {
            view.dismissIfActive();
        } else {
            view.onChannelsLoaded(channels);
        }
    }

}
