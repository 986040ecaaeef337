/*
 * SkuItem describes one purchasable product, with price, currency, coin counts, VIP duration and
 * reward fields, and fastjson names for JSON mapping. Static factories build an item from each
 * server payment-channel message: the generic IabSku via parse, and the channel-specific info
 * messages, which set fixed currency and type values. A parsed item can then take its price fields
 * from a store SkuDetails (mergeStoreSku) or from an earlier cached item with the same id
 * (mergeCachedSku). mapToBundle and mapToSkuItem carry a subset of the fields through an Android
 * Bundle, and they must use the same keys.
 */
package com.live.videochat.module.bi;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import app.live.call.callback.AppUtils;
import app.billing.model.ProductType;

import android.os.Bundle;
import android.text.TextUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.EscapeProguard;

import java.util.Locale;

public class SkuItem implements EscapeProguard {
    @JSONField(name = "counts")
    public int counts;
    @JSONField(name = "currency")
    public String currency;
    @JSONField(name = "days")
    public int days;
    @JSONField(name = "discount")
    public float discount;
    @JSONField(name = "isActive")
    public boolean isActive;
    @JSONField(name = "isDefaultSelect")
    public boolean isDefaultSelect;
    /**
     * Raw value as received; getLogPurchasediscount substitutes 1.0 when this is zero or negative.
     */
    @JSONField(name = "logPurchasediscount")
    public float logPurchasediscount;

    @JSONField(name = "months")
    public int months;
    @JSONField(name = "price")
    public String price;
    @JSONField(name = "priceMicros")
    public long priceMicros;
    @JSONField(name = "priority")
    public int priority;

    @JSONField(name = "productId")
    public String productId;
    /**
     * Excluded from JSON output and from the Bundle mapping, so it is lost on either round trip.
     */
    @JSONField(serialize = false)
    public Purchase purchase;//客户端内部记录

    @JSONField(name = "rewardCounts")
    public int rewardCounts;
    @JSONField(name = "rewardVipDays")
    public int rewardVipDays;
    @JSONField(name = "rewardVipMonths")
    public int rewardVipMonths;
    /**
     * Also excluded from JSON output; it starts false on every freshly built item.
     */
    @JSONField(serialize = false)
    public boolean isSelected; // 默认为false
    @JSONField(name = "subPeriod")
    public int subPeriod;//订阅周期

    @JSONField(name = "subTitle")
    public String subTitle;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "totalPrice")
    public String totalPrice;

    @JSONField(name = "type")
    public ProductType type;
    @JSONField(name = "unitPrice")
    public String unitPrice;

    /**
     * True only for a non-null item with counts == 0 and either the "vip_forever" id or 1200 or
     * more months, own or reward. Example: months 1200 with counts 0 gives true, but the same item
     * with counts 5 gives false.
     */
    public static boolean isVipForever(SkuItem skuItem) {
        return skuItem != null &&
                (TextUtils.equals(skuItem.getProductId(), "vip_forever") || skuItem.months >= 12 * 100 ||
                        skuItem.rewardVipMonths >= 12 * 100) &&
                skuItem.counts == 0;
    }

    /**
     * dto must be non-null. Only ten fields are copied; title, discount, reward VIP fields,
     * purchase and others are not carried. Keys such as "count", "month" and "sku" differ from the
     * JSON names, and mapToSkuItem reads the same keys back.
     */
    public static Bundle mapToBundle(SkuItem dto) {
        Bundle sopDataBundle = new Bundle();
        sopDataBundle.putInt("count", dto.counts);
        sopDataBundle.putInt("reward_count", dto.rewardCounts);
        sopDataBundle.putString("price", dto.price);
        sopDataBundle.putString("currency", dto.currency);
        sopDataBundle.putString("sku", dto.productId);
        sopDataBundle.putFloat("extra_log_discount", dto.logPurchasediscount);
        sopDataBundle.putLong("priceMicros", dto.priceMicros);
        sopDataBundle.putSerializable("TYPE", dto.type);
        sopDataBundle.putInt("month", dto.months);
        sopDataBundle.putInt("days", dto.days);
        return sopDataBundle;
    }

    /**
     * Keys missing from the Bundle come back as 0, 0f or null from the Bundle getters, and every
     * field not written by mapToBundle keeps its Java default.
     */
    public static SkuItem mapToSkuItem(Bundle sopData) {
        SkuItem dto = new SkuItem();
        dto.counts = sopData.getInt("count");
        dto.rewardCounts = sopData.getInt("reward_count");
        dto.productId = sopData.getString("sku");
        dto.price = sopData.getString("price");
        dto.currency = sopData.getString("currency");
        dto.logPurchasediscount = sopData.getFloat("extra_log_discount");
        // The cast succeeds only for a ProductType or null; a Bundle without "TYPE" leaves type
        // null.
        dto.type = (ProductType) sopData.getSerializable("TYPE");
        dto.priceMicros = sopData.getLong("priceMicros");
        dto.months = sopData.getInt("month");
        dto.days = sopData.getInt("days");
        return dto;
    }

    /**
     * Price, currency and priceMicros are left unset here; they come later from mergeStoreSku,
     * mergeCachedSku or a channel wrapper such as parseCodaPayInfo.
     */
    public static SkuItem parse(VCProto.IabSku data) {
        SkuItem item = new SkuItem();
        // Uppercasing with Locale.US keeps the result independent of the device locale. valueOf
        // throws IllegalArgumentException when no constant matches, and a null data.type throws
        // NullPointerException before that.
        ProductType productType = ProductType.valueOf(data.type.toUpperCase(Locale.US));
        item.setType(productType);
        item.setPriority(data.priority);
        item.setProductId(data.sku);
        item.setActive(data.isActive);
        item.setCounts(data.counts);
        item.setDiscount(data.discount);
        item.setRewardCounts(data.rewardCounts);
        item.setMonths(data.months);
        item.setRewardVipDays(data.rewardVipDays);
        item.setRewardVipMonths(data.rewardVipMonths);
        item.setLogPurchasediscount(data.logPurchasediscount);
        item.setTitle(data.title);
        item.setDays(data.days);
        return item;
    }

    /**
     * Builds the base item through parse, so the same type rules apply, then overlays the price
     * string and currency sent with the message.
     */
    public static SkuItem parseCodaPayInfo(VCProto.CodaPInfo rew) {
        SkuItem dto = parse(rew.iabSku);
        dto.setPrice(rew.price);
        dto.setCurrency(rew.currency);
        return dto;
    }

    /**
     * Every item from this channel is an active INAPP product. Days and months are never set, so
     * isVipItem is false unless they are assigned later.
     */
    public static SkuItem parseGPayInfo(VCProto.GPInfo rew) {
        SkuItem dto = new SkuItem();
        dto.setType(ProductType.INAPP);
        dto.setProductId(rew.sku);
        dto.setActive(true);
        dto.setCounts(rew.counts);
        // An empty or null currency is replaced with "TRY" on the incoming message itself, so the
        // caller's object is changed too.
        if (TextUtils.isEmpty(rew.currency)) {
            rew.currency = "TRY";
        }
        // totalPrice keeps the unformatted number as text, while price gets the string built by
        // AppUtils.formatCurrency from the currency and amount.
        dto.setTotalPrice(String.valueOf(rew.price));
        dto.setPrice(AppUtils.formatCurrency(rew.currency, rew.price));
        dto.setCurrency(rew.currency);
        dto.setDiscount(rew.discount);
        dto.setRewardCounts(rew.rewardCounts);
        dto.setRewardVipDays(rew.rewardVipDays);
        dto.setRewardVipMonths(rew.rewardVipMonths);
        dto.setTitle(rew.title);
        dto.setLogPurchasediscount(rew.logPurchasediscount);
        return dto;
    }

    /**
     * The price is a plain "INR " prefix joined to the number. For example, a price of 99 becomes
     * "INR 99", with no currency formatting. The description becomes the subtitle. The two methods
     * below repeat this mapping field for field.
     */
    public static SkuItem parsePayTMInfo(VCProto.PTMPyInfo rew) {
        SkuItem dto = new SkuItem();
        dto.setType(ProductType.INAPP);
        dto.setProductId(rew.sku);
        dto.setActive(true);
        dto.setCurrency("INR");
        dto.setPrice("INR " + rew.price);
        dto.setCounts(rew.counts);
        dto.setDiscount(rew.discount);
        dto.setRewardCounts(rew.rewardCounts);
        dto.setRewardVipDays(rew.rewardVipDays);
        dto.setRewardVipMonths(rew.rewardVipMonths);
        dto.setSubTitle(rew.description);
        dto.setTitle(rew.title);
        dto.setLogPurchasediscount(rew.logPurchasediscount);
        return dto;
    }

    /**
     * Same mapping as parsePayTMInfo: INR currency, an "INR " price prefix, the description as
     * subtitle, and always active INAPP.
     */
    public static SkuItem parsePayTMUPIInfo(VCProto.PayTMUPIInfo rew) {
        SkuItem dto = new SkuItem();
        dto.setType(ProductType.INAPP);
        dto.setProductId(rew.sku);
        dto.setActive(true);
        dto.setCurrency("INR");
        dto.setPrice("INR " + rew.price);
        dto.setCounts(rew.counts);
        dto.setDiscount(rew.discount);
        dto.setRewardCounts(rew.rewardCounts);
        dto.setRewardVipDays(rew.rewardVipDays);
        dto.setRewardVipMonths(rew.rewardVipMonths);
        dto.setSubTitle(rew.description);
        dto.setTitle(rew.title);
        dto.setLogPurchasediscount(rew.logPurchasediscount);
        return dto;
    }

    /**
     * Same mapping as the two PayTM parsers, applied to the PhonePe message fields.
     */
    public static SkuItem parsePhonePePayInfo(VCProto.PhonePePayInfo rew) {
        SkuItem dto = new SkuItem();
        dto.setType(ProductType.INAPP);
        dto.setProductId(rew.sku);
        dto.setActive(true);
        dto.setCurrency("INR");
        dto.setPrice("INR " + rew.price);
        dto.setCounts(rew.counts);
        dto.setDiscount(rew.discount);
        dto.setRewardCounts(rew.rewardCounts);
        dto.setRewardVipDays(rew.rewardVipDays);
        dto.setRewardVipMonths(rew.rewardVipMonths);
        dto.setSubTitle(rew.description);
        dto.setTitle(rew.title);
        dto.setLogPurchasediscount(rew.logPurchasediscount);
        return dto;
    }

    public int getCounts() {
        return counts;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDays() {
        return days;
    }

    public float getDiscount() {
        return discount;
    }

    public float getLogPurchasediscount() {
        // Returns a factor that is never zero or negative. For example, a stored 0 or -0.5 reads
        // as 1.0f, and 0.8 stays 0.8.
        return logPurchasediscount > 0 ? logPurchasediscount : 1.0f;
    }

    public int getMonths() {
        return months;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceMicros() {
        return priceMicros;
    }

    public int getPriority() {
        return priority;
    }

    public String getProductId() {
        return productId;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public int getRewardCounts() {
        return rewardCounts;
    }

    public int getRewardVipDays() {
        return rewardVipDays;
    }

    public int getRewardVipMonths() {
        return rewardVipMonths;
    }

    public int getSubPeriod() {
        return subPeriod;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public ProductType getType() {
        return type;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDefaultSelect() {
        return isDefaultSelect;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * An item counts as VIP when it has a positive days or months value; reward VIP fields are not
     * considered here.
     */
    public boolean isVipItem() {
        return days > 0 || months > 0;
    }

    /**
     * Copies only currency, price, priceMicros and totalPrice, and only when the ids match.
     * TextUtils.equals also treats two null ids as equal. It returns this so calls can be chained.
     */
    public SkuItem mergeCachedSku(SkuItem skuItem) {
        if (skuItem != null && TextUtils.equals(skuItem.getProductId(), this.getProductId())) {
            this.setCurrency(skuItem.currency);
            this.setPrice(skuItem.price);
            this.setPriceMicros(skuItem.priceMicros);
            this.setTotalPrice(skuItem.totalPrice);
        }
        return this;
    }

    /**
     * No product id check is made here, so the caller must pass details for the same product.
     * Currency, micros, description, price and type are overwritten, and a null argument changes
     * nothing.
     */
    public SkuItem mergeStoreSku(SkuDetails storeInfo) {
        if (storeInfo != null) {
            this.setCurrency(storeInfo.getPriceCurrencyCode());
            this.setPriceMicros(storeInfo.getPriceAmountMicros());
            this.setSubTitle(storeInfo.getDescription());
            this.setPrice(storeInfo.getPrice());
            // Uses the same uppercase valueOf conversion as parse, so a store type string with no
            // matching ProductType constant throws IllegalArgumentException.
            ProductType type = ProductType.valueOf(storeInfo.getType().toUpperCase(Locale.US));
            this.setType(type);
        }
        return this;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDefaultSelect(boolean defaultSelect) {
        isDefaultSelect = defaultSelect;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setLogPurchasediscount(float logPurchasediscount) {
        this.logPurchasediscount = logPurchasediscount;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceMicros(long priceMicros) {
        this.priceMicros = priceMicros;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public void setRewardCounts(int rewardCounts) {
        this.rewardCounts = rewardCounts;
    }

    public void setRewardVipDays(int rewardVipDays) {
        this.rewardVipDays = rewardVipDays;
    }

    public void setRewardVipMonths(int rewardVipMonths) {
        this.rewardVipMonths = rewardVipMonths;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubPeriod(int subPeriod) {
        this.subPeriod = subPeriod;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(ProductType type) {
        this.type = type;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
