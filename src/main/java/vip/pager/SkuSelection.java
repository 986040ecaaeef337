/*
 * Pairs a SKU item with an enabled flag, which stays true unless the two-argument constructor sets
 * it.
 */
package vip.pager;

import com.live.videochat.module.bi.SkuItem;

public class SkuSelection {
    public SkuItem item;
    public boolean enabled = true;

    public SkuSelection() {

    }

    public SkuSelection(SkuItem item, boolean enabled) {
        this.item = item;
        this.enabled = enabled;
    }

}
