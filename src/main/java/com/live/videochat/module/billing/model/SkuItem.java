/*
 * Holds one store item's catalog, price and selection data and builds it from several sources.
 * parse turns a server protocol entry into an item. mergeStoreSku then overlays live data from a
 * Google Play Billing SkuDetails and keeps its raw JSON, and mergeCachedSku fills gaps from an
 * earlier copy with the same product id. mapToBundle and mapToSkuItem carry a subset of the fields
 * through an Android Bundle, the fastjson annotations fix each field's JSON key, and getSkuDetail
 * rebuilds the store object from the kept JSON.
 */
package com.live.videochat.module.billing.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.EscapeProguard;

import java.util.Currency;
import java.util.Locale;

import com.alibaba.fastjson.annotation.JSONField;

import app.billing.sku.SkuType;

import app.billing.placement.Placement;

import org.json.JSONException;

public class SkuItem implements EscapeProguard {

    @JSONField(name = "productId") private String productId;
    @JSONField(name = "title") private String title;
    @JSONField(name = "subTitle") private String subTitle;
    @JSONField(name = "priority") private int priority;
    @JSONField(name = "counts") private int counts;
    @JSONField(name = "rewardCounts") private int rewardCounts;
    @JSONField(name = "rewardVipMonths") private int rewardVipMonths;
    @JSONField(name = "rewardVipDays") private int rewardVipDays;
    @JSONField(name = "months") private int months;
    @JSONField(name = "days") private int days;
    @JSONField(name = "isActive") private boolean isActive;
    @JSONField(name = "price") private String price;
    @JSONField(name = "priceMicros") private long priceMicros;
    @JSONField(name = "unitPrice") private String unitPrice;
    @JSONField(name = "totalPrice") private String totalPrice;
    @JSONField(name = "currency") private String currency;
    @JSONField(name = "type") private SkuType type;
    /**
     * Marked transient and set to COINS_STORE at construction; neither Bundle method carries it,
     * so an item rebuilt by mapToSkuItem is back at COINS_STORE.
     */
    private transient Placement skuPlacement = Placement.COINS_STORE;
    @JSONField(serialize = false) private Purchase purchase;
    /**
     * Two separate flags: selected is written under the JSON key "isSelected", set by parse and
     * read by selected(), while isSelected is kept out of serialization and used by isSelected()
     * and setSelected(); changing one never changes the other.
     */
    @JSONField(name = "isSelected") private boolean selected;
    @JSONField(serialize = false) private boolean isSelected;
    @JSONField(name = "logPurchasediscount") private float logPurchasediscount;
    @JSONField(name = "discount") private float discount;
    @JSONField(name = "isProbation") private boolean isProbation;
    @JSONField(name = "probationDays") private int probationDays;
    @JSONField(name = "probationPriceMicros") private long probationPriceMicros;
    @JSONField(name = "isDefaultSelect") private boolean isDefaultSelect;
    @JSONField(name = "freeTrialPeriod") private String freeTrialPeriod;
    @JSONField(name = "subPeriod") private int subPeriod;

    /**
     * Raw store JSON, set by mergeStoreSku or copied by mergeCachedSku; getSkuDetail parses it
     * back into a SkuDetails.
     */
    private String skuDetailJson = null;

    /**
     * Writes ten fields under fixed keys that mapToSkuItem must read back with the same names;
     * title, priority, discount, reward VIP time, probation data and the store JSON, among others,
     * are not carried.
     */
    public static Bundle mapToBundle(SkuItem sku) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", sku.counts);
        bundle.putInt("reward_count", sku.rewardCounts);
        bundle.putString("price", sku.price);
        bundle.putString("currency", sku.currency);
        bundle.putString("sku", sku.productId);
        bundle.putFloat("extra_log_discount", sku.logPurchasediscount);
        bundle.putLong("priceMicros", sku.priceMicros);
        bundle.putSerializable("TYPE", sku.type);
        bundle.putInt("month", sku.months);
        bundle.putInt("days", sku.days);
        return bundle;
    }

    /**
     * A missing key reads back as 0, 0f or null, so a Bundle not built by mapToBundle yields an
     * item with a null type and product id.
     */
    public static SkuItem mapToSkuItem(Bundle bundle) {
        SkuItem skuItem = new SkuItem();
        skuItem.counts = bundle.getInt("count");
        skuItem.rewardCounts = bundle.getInt("reward_count");
        skuItem.productId = bundle.getString("sku");
        skuItem.price = bundle.getString("price");
        skuItem.currency = bundle.getString("currency");
        skuItem.logPurchasediscount = bundle.getFloat("extra_log_discount");
        skuItem.type = (SkuType) bundle.getSerializable("TYPE");
        skuItem.priceMicros = bundle.getLong("priceMicros");
        skuItem.months = bundle.getInt("month");
        skuItem.days = bundle.getInt("days");
        return skuItem;
    }

    /**
     * Copies the protocol fields one by one; subTitle, unitPrice and totalPrice are not set here
     * and stay empty until a merge or setter fills them.
     */
    public static SkuItem parse(VCProto.IabSku skuItem) {

        SkuItem sku = new SkuItem();
        // Upper-casing with Locale.US keeps the device language from changing letters; a type
        // string with no matching SkuType constant makes valueOf throw, and parse does not catch
        // it.
        SkuType type = SkuType.valueOf(skuItem.type.toUpperCase(Locale.US));
        sku.setType(type);
        sku.setPriority(skuItem.priority);
        sku.setProductId(skuItem.sku);
        sku.setActive(skuItem.isActive);
        sku.setCounts(skuItem.counts);
        sku.setDiscount(skuItem.discount);
        sku.setRewardCounts(skuItem.rewardCounts);
        sku.setMonths(skuItem.months);
        sku.setRewardVipDays(skuItem.rewardVipDays);
        sku.setRewardVipMonths(skuItem.rewardVipMonths);
        sku.setTitle(skuItem.title);
        sku.setLogPurchasediscount(skuItem.logPurchasediscount);
        sku.setProbation(skuItem.isProbation);
        sku.setProbationDays(skuItem.probationDays);
        sku.setDays(skuItem.days);
        sku.selected = skuItem.isSelected;

        if (!TextUtils.isEmpty(skuItem.price)) {
            try {
                // The decimal price becomes millionths, with the cast truncating any remaining
                // fraction, e.g. "4.99" gives 4990000; an unparseable price is ignored and
                // priceMicros stays 0.
                long micros = (long) (Double.parseDouble(skuItem.price) * 1E06);
                sku.setPriceMicros(micros);
            } catch (Exception ignored) {
            }
        }
        // Defaults to the bare server price string, which is kept when the currency code is empty
        // or not recognized.
        String symbox = skuItem.price;
        try {
            if (!TextUtils.isEmpty(skuItem.currency)) {
                // getInstance throws for an unknown ISO 4217 code, which the catch below absorbs;
                // getSymbol follows the default locale, so "USD" in a US locale turns "4.99" into
                // "$4.99".
                Currency currency = Currency.getInstance(skuItem.currency);
                if (currency != null) {
                    symbox = currency.getSymbol() + skuItem.price;
                }
            }
        } catch (Throwable ignored) {
        }
        // The currency code is stored as received, even when no symbol could be found for it.
        sku.setCurrency(skuItem.currency);
        sku.setPrice(symbox);
        return sku;
    }

    /**
     * Builds a new SkuDetails on each call from the kept JSON, giving null when none is kept or
     * the JSON does not parse.
     */
    public SkuDetails getSkuDetail() {
        try {
            if (TextUtils.isEmpty(skuDetailJson)) return null;
            return new SkuDetails(skuDetailJson);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Has no effect unless the cached item has the same product id. Currency, price and
     * priceMicros are taken only where this item has none, so values already present win.
     * Probation days, the probation flag and the total price are always replaced by the cached
     * ones, even when those are empty. Returns this for chaining.
     */
    public SkuItem mergeCachedSku(SkuItem skuItem) {
        if (skuItem != null && TextUtils.equals(skuItem.getProductId(), getProductId())) {
            if (TextUtils.isEmpty(getCurrency())) {
                setCurrency(skuItem.currency);
            }
            if (TextUtils.isEmpty(getPrice())) {
                setPrice(skuItem.price);
            }
            if (getPriceMicros() == 0) {
                setPriceMicros(skuItem.priceMicros);
            }
            setProbationDays(skuItem.probationDays);
            setProbation(skuItem.isProbation);
            setTotalPrice(skuItem.totalPrice);

            // Only a non-empty cached JSON replaces the current one, so a cache without store data
            // cannot erase it.
            if (!TextUtils.isEmpty(skuItem.skuDetailJson)) {
                setSkuDetailJson(skuItem.skuDetailJson);
            }
        }
        return this;
    }

    /**
     * Store values replace currency, subtitle, display price, type, introductory price, trial
     * period and the kept JSON. priceMicros is replaced only when the store reports a nonzero
     * amount, so a value derived in parse survives otherwise. A null argument leaves the item
     * unchanged, and the method returns this.
     */
    public SkuItem mergeStoreSku(SkuDetails skuDetails) {
        if (skuDetails != null) {
            setCurrency(skuDetails.getPriceCurrencyCode());
            if (skuDetails.getPriceAmountMicros() != 0) {
                setPriceMicros(skuDetails.getPriceAmountMicros());
            }
            setSubTitle(skuDetails.getDescription());
            setPrice(skuDetails.getPrice());
            // The store type is upper-cased as in parse and must name a SkuType constant, or
            // valueOf throws.
            setType(SkuType.valueOf(skuDetails.getType().toUpperCase(Locale.US)));
            setProbationPriceMicros(skuDetails.getIntroductoryPriceAmountMicros());
            setFreeTrialPeriod(skuDetails.getFreeTrialPeriod());
            setSkuDetailJson(skuDetails.getOriginalJson());
        }
        return this;
    }

    /**
     * True only for a non-null item with zero counts whose product id is "vip_forever" or whose
     * months or reward VIP months reach 1200; e.g. months 1200 with counts 0 passes, but the same
     * item with counts 50 does not.
     */
    public static boolean isVipForever(SkuItem skuItem) {
        return skuItem != null && (
                TextUtils.equals(skuItem.getProductId(), "vip_forever")
                        || skuItem.months >= 1200
                        || skuItem.rewardVipMonths >= 1200
        ) && skuItem.counts == 0;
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

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public float getLogPurchasediscount() {
        // Values of zero or below read back as 1, so an unset discount (0) returns 1 while 0.8
        // returns 0.8.
        return logPurchasediscount > 0 ? logPurchasediscount : 1;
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

    public int getProbationDays() {
        return probationDays;
    }

    public long getProbationPriceMicros() {
        return probationPriceMicros;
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

    public String getSkuDetailJson() {
        return skuDetailJson;
    }

    public Placement getSkuPlacement() {
        return skuPlacement;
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

    public SkuType getType() {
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

    public boolean isProbation() {
        return isProbation;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Reads the flag parse copies from the server, which fastjson writes as "isSelected"; it is
     * separate from the field behind isSelected().
     */
    public boolean selected() {
        return selected;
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

    public void setFreeTrialPeriod(String freeTrialPeriod) {
        this.freeTrialPeriod = freeTrialPeriod;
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

    public void setProbation(boolean probation) {
        isProbation = probation;
    }

    public void setProbationDays(int probationDays) {
        this.probationDays = probationDays;
    }

    public void setProbationPriceMicros(long probationPriceMicros) {
        this.probationPriceMicros = probationPriceMicros;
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

    /**
     * Changes only the isSelected field; selected() keeps its own value.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSkuDetailJson(String skuDetailJson) {
        this.skuDetailJson = skuDetailJson;
    }

    public void setSkuPlacement(Placement skuPlacement) {
        this.skuPlacement = skuPlacement;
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

    public void setType(SkuType type) {
        this.type = type;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
