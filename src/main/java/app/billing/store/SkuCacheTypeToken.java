/*
 * Carries the full generic map type so that fastjson can rebuild the cached sku items.
 */
package app.billing.store;

import com.live.videochat.module.billing.model.SkuItem;

import java.util.Map;

import com.alibaba.fastjson.TypeReference;

public final class SkuCacheTypeToken extends TypeReference<Map<Integer, Map<String, SkuItem>>> {
}
