/*
 * Parses a payment record from a JSON string into public fields and identifies records by their
 * payment code alone. The constructor fills eleven fields from matching JSON keys. equals and
 * hashCode both read only payment_code, so hashed collections treat records with the same code as
 * one entry, and toString prints every field.
 */
package com.live.videochat.module.billing.model;

import android.text.TextUtils;

import com.live.videochat.utility.EscapeProguard;

import org.json.JSONObject;

public class PaymentInfo implements EscapeProguard {
    public String service_id;
    public String country;
    public String operator;
    public String billing_type;
    public String user_id;
    /**
     * billing_status, price_amount, price_currency and product_name are never read from the JSON,
     * so they keep their defaults (0 or null) unless assigned from outside.
     */
    public int billing_status;
    public String message_id;
    public String payment_code;
    public String price_amount;
    public String price_currency;
    public String product_name;

    public String sku;
    public String price;
    public String sapphire;
    public String gems;


    public PaymentInfo(String json) {
        // A null or empty string leaves every field at its default, which is null for the strings.
        if (TextUtils.isEmpty(json)) return;
        try {
            // Malformed JSON throws here, before any field is set, and the catch below swallows
            // it, so the object again keeps all defaults.
            JSONObject jsonObject = new JSONObject(json);
            // optString returns an empty string, not null, for a missing key, so a parsed record
            // holds "" wherever a key was absent.
            service_id = jsonObject.optString("service_id");
            country = jsonObject.optString("country");
            operator = jsonObject.optString("operator");
            billing_type = jsonObject.optString("billing_type");
            user_id = jsonObject.optString("user_id");
            message_id = jsonObject.optString("message_id");
            payment_code = jsonObject.optString("payment_code");
            sku = jsonObject.optString("sku");
            price = jsonObject.optString("price");
            sapphire = jsonObject.optString("sapphire");
            gems = jsonObject.optString("gems");
        } catch (Exception e) {
            /* no-op */
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentInfo paymentInfo = (PaymentInfo) o;
        // Only payment_code decides equality: two records with different prices or users but the
        // same code are equal, which keeps this consistent with hashCode below.
        return payment_code.equals(paymentInfo.payment_code);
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
        // Object's toString prints the class name, "@" and the hex of hashCode(), which here is
        // the hash of payment_code.
        sb.append("\n super = ").append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
