/*
 * Concrete pager of prop grids; the base class's instantiateItem casts itself to this type to read
 * source, listener and userGiftId when it builds each page.
 */
package gift.chat.adapter;

import android.content.Context;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.ItemClickListener2;

public final class GiftGridPagerAdapter extends GiftGridPagerAdapterBase<VCProto.VPBProp> {
    public boolean source;
    public ItemClickListener2<VCProto.VPBProp> listener;
    public String userGiftId;

    public GiftGridPagerAdapter(Context context, ItemClickListener2<VCProto.VPBProp> listener, boolean source, String userGiftId) {
        super(context);
        this.source = source;
        this.listener = listener;
        this.userGiftId = userGiftId;
    }
}
