/*
 * Turns a channel tag into a new PaymentChannel and feeds each provider its matching info from the
 * response held by the PaymentChannelManager singleton. codeMap pairs the four GPAY tags with the
 * sub-type names passed to GPayChannel.
 */
package app.topup.payment;

import app.billing.payment.channel.PaymentChannel;
import app.billing.payment.channel.PaymentChannelManager;
import app.billing.payment.channel.provider.CodaPayChannel;
import app.billing.payment.channel.provider.GPayChannel;
import app.billing.payment.channel.provider.GooglePaymentMethod;
import app.billing.payment.channel.provider.PaytmPaymentMethod;
import app.billing.payment.channel.provider.PaytmUpiPaymentMethod;
import app.billing.payment.channel.provider.PhonePePaymentMethod;

import android.content.Context;

import java.util.HashMap;

public class MainInfoConsumer {

    /**
     * Repeats the GPAY pairs used in createChannel, for example "GPAY_EPIN" to "mobilOdeme", so
     * both places must change together.
     */
    public static HashMap<String, String> codeMap = new HashMap<>(4);

    static {
        codeMap.put("GPAY_HAVALE", "havale");
        codeMap.put("GPAY_GPAY", "gpay");
        codeMap.put("GPAY_KREDIKARTI", "krediKarti");
        codeMap.put("GPAY_EPIN", "mobilOdeme");
    }

    /**
     * Each call builds a new channel from the manager's response as it is at that moment, so that
     * response must already be set. An unknown tag returns null, which callers must handle, and a
     * null tag makes the switch throw NullPointerException.
     */
    public static PaymentChannel createChannel(Context context, String tag) {
        switch (tag) {
            case "GOOGLE":
                return new GooglePaymentMethod();
            case "PAYTM":
                return new PaytmPaymentMethod(context, PaymentChannelManager.getInstance().response.paytmPayInfo);
            case "GPAY_HAVALE":
                // All four GPAY cases share GPayChannel and differ only in the info list and
                // sub-type name they pass.
                return new GPayChannel(context, PaymentChannelManager.getInstance().response.gpayHavales, "havale");
            case "GPAY_EPIN":
                return new GPayChannel(context, PaymentChannelManager.getInstance().response.gpayMobilOdemes, "mobilOdeme");
            case "GPAY_GPAY":
                return new GPayChannel(context, PaymentChannelManager.getInstance().response.gpayInfos, "gpay");
            case "GPAY_KREDIKARTI":
                return new GPayChannel(context, PaymentChannelManager.getInstance().response.gpayKredis, "krediKarti");
            case "CODA":
                // CodaPayChannel takes its info first and the context second, the reverse of the
                // other providers.
                return new CodaPayChannel(PaymentChannelManager.getInstance().response.codaPayInfos, context);
            case "PHONEPE":
                return new PhonePePaymentMethod(context, PaymentChannelManager.getInstance().response.phonePePayInfo);
            case "PAYTM_UPI":
                return new PaytmUpiPaymentMethod(context, PaymentChannelManager.getInstance().response.payTMUPIInfo);
            default:
                return null;
        }
    }
}
