/*
 * Callback that hands the chosen SkuItem to its implementer.
 */
package app.vip.ui;

import com.live.videochat.module.billing.model.SkuItem;

public interface SkuSelectListener {

    void onSkuSelected(SkuItem skuItem);

}
