/*
 * Holds sku items grouped by placement value and rebuilds them from the skus in the session's main
 * info. refreshCache groups the online skus by placement and merges each one with any cached item
 * of the same id. It then replaces the whole cache, hands it to the payment listener and writes it
 * out as JSON. loadCachedSkus reads that JSON back and falls back to default JSON when nothing
 * usable was stored. The listener must be a GooglePayPayment, because every use casts it.
 */
package app.billing.store;

import android.text.TextUtils;

import com.live.videochat.App;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.utility.BitmapFileUtils;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.ResponseCache;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import io.reactivex.disposables.Disposable;
import java.util.Map;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import app.account.SessionManager;
import app.billing.placement.Placement;
import app.payment2.GooglePayPayment;

public final class SkuCache {
    /** Requests that fill the cache; disposed when the payment detaches. */
    public HashSet<Disposable> skuSetCache = new HashSet<>();
    public final SkuCacheListener listener;

    /**
     * Keyed by Placement value, then by sku id; refreshCache replaces it as a whole.
     */
    public final HashMap<Integer, Map<String, SkuItem>> skuItemsByPlacement = new HashMap<>();

    public SkuCache(SkuCacheListener listener) {
        this.listener = listener;
    }

    /**
     * Flattens all placements into one map by sku id; if an id appears under two placements, which
     * item survives depends on HashMap iteration order.
     */
    public final Map<String, SkuItem> getCachedSkuItems() {
        HashMap<String, SkuItem> map = new HashMap<>();
        Collection<Map<String, SkuItem>> values = skuItemsByPlacement.values();
        for (Map<String, SkuItem> value : values) {
            map.putAll(value);
        }
        return map;
    }

    /**
     * Flattens the raw online skus the same way, rebuilt from main info on each call.
     */
    public final Map<String, VCProto.IabSku> getIabSkus() {
        HashMap<String, VCProto.IabSku> map = new HashMap<>();
        Map<Placement, Map<String, VCProto.IabSku>> mapByPlacement = getIabSkusByPlacement();
        if (!mapByPlacement.isEmpty()) {
            for (Map<String, VCProto.IabSku> value : mapByPlacement.values()) {
                map.putAll(value);
            }
        }
        return map;
    }

    public final void refreshCache() {
        Map<Placement, Map<String, VCProto.IabSku>> iabSkuMapByPlacement = getIabSkusByPlacement();
        // Empty means there is no main info or no sku with a known placement.
        if (iabSkuMapByPlacement.isEmpty()) {
            // 如果没有渠道接口或渠道接口渠道数为0，则使用缓存渠道
            if (listener != null) {
                ((GooglePayPayment) listener).applySkuGroups(skuItemsByPlacement);
            }
            return;
        }
        // Previous items by sku id, so that online values can be merged with cached ones.
        Map<String, SkuItem> skuItemCache = getCachedSkuItems();
        HashMap<Integer, Map<String, SkuItem>> skuItemsCacheByPlacement = new HashMap<>();

        for (Placement placement : iabSkuMapByPlacement.keySet()) {
            Map<String, VCProto.IabSku> apiSkus = iabSkuMapByPlacement.get(placement);
            HashMap<String, SkuItem> skuItems = new HashMap<>();
            for (VCProto.IabSku apiSku : apiSkus.values()) {
                SkuItem skuItemOnline = SkuItem.parse(apiSku);
                // The cached item is null for skus that are new online, and that null is passed to
                // mergeCachedSku as is.
                SkuItem skuItem = skuItemOnline.mergeCachedSku(skuItemCache.get(apiSku.sku));
                skuItems.put(apiSku.sku, skuItem);
                String logTag = DeviceUtils.TAG;
            }
            int placementValue = placement.getValue();
            skuItemsCacheByPlacement.put(placementValue, skuItems);
        }

        // Clearing first drops placements missing from the online list: a cache holding placements
        // 1 and 3, with online skus only for 1, ends with only 1.
        skuItemsByPlacement.clear();
        skuItemsByPlacement.putAll(skuItemsCacheByPlacement);

        // The listener sees the new map before it is persisted.
        if (listener != null) {
            ((GooglePayPayment) listener).applySkuGroups(skuItemsByPlacement);
        }

        // persist the merged sku items
        ResponseCache.getInstance().writeBytes("cache_key_bsi",
                JSON.toJSON(skuItemsByPlacement).toString().getBytes());
    }

    public final Map<Placement, Map<String, VCProto.IabSku>> getIabSkusByPlacement() {
        HashMap<Placement, Map<String, VCProto.IabSku>> skuItemMap = new HashMap<>();

        // Main info is read at call time, so the result follows the latest session data; null
        // yields an empty map.
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo == null) {
            return skuItemMap;
        }

        VCProto.IabSku[] iabSkus = mainInfo.iabSkus;
        if (iabSkus != null && iabSkus.length > 0) {
            for (VCProto.IabSku iabSku : iabSkus) {
                // Skus whose placement integer has no constant are skipped: skus A (1), B (1) and
                // C (9) give COINS_STORE -> {A, B}.
                Placement placement = Placement.fromValue(iabSku.placement);
                if (placement == null) {
                    continue;
                }

                Map<String, VCProto.IabSku> skuItems = skuItemMap.get(placement);
                if (skuItems == null) {
                    skuItems = new HashMap<>();
                }
                // A repeated sku id within one placement keeps the last entry.
                skuItems.put(iabSku.sku, iabSku);
                skuItemMap.put(placement, skuItems);
            }
        }
        return skuItemMap;
    }

    public final Map<Integer, Map<String, SkuItem>> loadCachedSkus() {
        try {
            byte[] jsonBytes = ResponseCache.getInstance().readBytes("cache_key_bsi");
            String jsonText = null;
            // Stored bytes must number more than two to count, so a stored "{}" or "[]" falls back
            // to the default JSON.
            if (jsonBytes != null && jsonBytes.length > 2) {
                jsonText = new String(jsonBytes);
            } else {
                jsonText = BitmapFileUtils.readDefaultJson(App.instance);
            }
            if (!TextUtils.isEmpty(jsonText) && jsonText.length() > 1) {  // 非空json至少2个字符([])
                TypeReference typeToken = new SkuCacheTypeToken();
                Feature[] features = new Feature[0];
                // Parses into the Integer-keyed map through SkuCacheTypeToken; the unchecked cast
                // relies on the JSON having that shape.
                return (Map) JSON.parseObject(jsonText, typeToken.getType(), ParserConfig.global,
                        JSON.DEFAULT_PARSER_FEATURE, features);
            }
        } catch (Exception ex) {
            // Any read or parse failure is printed and falls through to an empty map, as does
            // blank text.
            ex.printStackTrace();
        }

        return new HashMap<>();
    }


}
