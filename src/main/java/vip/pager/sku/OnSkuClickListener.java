/*
 * Callback that receives the SkuItem a user clicked.
 */
package vip.pager.sku;

import com.live.videochat.module.bi.SkuItem;

public interface OnSkuClickListener {

    void onSkuClick(SkuItem item);
}
