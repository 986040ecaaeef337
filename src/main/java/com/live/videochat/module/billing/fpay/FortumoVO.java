/*
 * Holds the details of one FT payment, filled either from a JSON string or from the extras of a
 * result Intent. The Intent path also looks up the matching product in the cached payment channel
 * response to recover its sku and gem count. Equality and hashing use payment_code alone, and
 * toString lists every field.
 */
package com.live.videochat.module.billing.fpay;

import app.billing.payment.channel.PaymentChannelManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.EscapeProguard;

import org.json.JSONObject;

public class FortumoVO implements EscapeProguard {
    public String country;
    public String operator;
    public String billing_type;
    /**
     * Set only by the Intent constructor; it stays 0 for objects built from JSON.
     */
    public int billing_status;
    public String message_id;
    public String payment_code;
    /**
     * price_amount, price_currency and product_name come only from Intent extras, while the JSON
     * path fills price, sapphire and gems instead.
     */
    public String price_amount;
    public String price_currency;
    public String product_name;
    public String service_id;

    public String user_id;

    public String sku;
    public String price;
    public String sapphire;
    public String gems;


    /* 构造函数 */
    public FortumoVO(String skuString) {
        // Null or empty input leaves every field at its default.
        if (TextUtils.isEmpty(skuString)) {
            return;
        }
        try {
            // Only this constructor call can throw. The exception is swallowed, so invalid JSON
            // leaves all fields null. For valid JSON, optString turns each absent key into an
            // empty string rather than null.
            JSONObject skuJson = new JSONObject(skuString);
            service_id = skuJson.optString("service_id");
            country = skuJson.optString("country");
            operator = skuJson.optString("operator");
            billing_type = skuJson.optString("billing_type");
            user_id = skuJson.optString("user_id");
            message_id = skuJson.optString("message_id");
            payment_code = skuJson.optString("payment_code");
            sku = skuJson.optString("sku");
            price = skuJson.optString("price");
            sapphire = skuJson.optString("sapphire");
            gems = skuJson.optString("gems");
        } catch (Exception exception) {
        }
    }

    /* 构造函数 */
    public FortumoVO(Intent data) {
        // data must be non-null. Without extras only the lookup below runs, and it finds nothing
        // because service_id is still null.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            billing_status = bundle.getInt("billing_status");
            message_id = bundle.getString("message_id");
            payment_code = bundle.getString("payment_code");
            price_amount = bundle.getString("price_amount");
            price_currency = bundle.getString("price_currency");
            product_name = bundle.getString("product_name");
            service_id = bundle.getString("service_id");
            user_id = bundle.getString("user_id");
            // billing_type defaults to an empty string when the extra is missing, while the other
            // string extras come back null.
            billing_type =  bundle.getString("billing_type", "");
        }

        // Look up the SKU of the Fortumo product with this service id
        VCProto.IabSku iabSku = null;
        if (!TextUtils.isEmpty(service_id)) {
            VCProto.NewPaymentChannelsResponse response = PaymentChannelManager.getInstance().response;
            // A response whose status is -1 is treated as having no usable product data.
            if (response != null && response.status != -1) {
                VCProto.FTCountry[] countries = response.fTCountries;
                if (countries != null && countries.length != 0) {
                    // The labeled break leaves both loops at the first product whose serviceId
                    // equals service_id, searching countries and then products in order; null
                    // countries and products are skipped.
                    search:
                    for (VCProto.FTCountry ftCountry : countries) {
                        if (ftCountry != null) {
                            VCProto.FTProduct[] products = ftCountry.fTProducts;
                            if (products != null && products.length != 0) {
                                for (VCProto.FTProduct product : products) {
                                    if (product != null && TextUtils.equals(service_id, product.serviceId)) {
                                        iabSku = product.iabSku;
                                        break search;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a match whose sku has counts 120 sets gems to "120". With no match, sku becomes
        // an empty string and gems stays null.
        if (iabSku != null) {
            sku = iabSku.sku;
            gems = iabSku.counts + "";
        } else {
            sku = "";
        }
    }


    @Override
    public boolean equals(Object o) {
        // Two objects are equal exactly when their payment_code values are equal; every other
        // field is ignored, and hashCode follows the same rule.
        if (this == o) return true;
        if (o == null || FortumoVO.class != o.getClass()) return false;

        FortumoVO that = (FortumoVO) o;

        return payment_code.equals(that.payment_code);

    }

    @Override
    public int hashCode() {
        return payment_code.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FortumoVO{");
        sb.append("country='").append(country).append('\'');
        sb.append(", operator='").append(operator).append('\'');
        sb.append(", billing_type='").append(billing_type).append('\'');
        sb.append(", billing_status=").append(billing_status);
        sb.append(", message_id='").append(message_id).append('\'');
        sb.append(", payment_code='").append(payment_code).append('\'');
        sb.append(", price_amount='").append(price_amount).append('\'');
        sb.append(", price_currency='").append(price_currency).append('\'');
        sb.append(", product_name='").append(product_name).append('\'');
        sb.append(", service_id='").append(service_id).append('\'');
        sb.append(", user_id='").append(user_id).append('\'');
        sb.append(", sku='").append(sku).append('\'');
        sb.append(", price='").append(price).append('\'');
        sb.append(", sapphire='").append(sapphire).append('\'');
        sb.append(", gems='").append(gems).append('\'');
        // The superclass here is Object, so this appends the class name and identity hash.
        sb.append("\n super = ").append(super.toString());
        sb.append('}');
        return sb.toString();
    }


}
