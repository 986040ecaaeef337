/*
 * Concrete prop grid pager holding the settings GridPagerAdapter reads for each page: whether the
 * video-gift divider is drawn, the item callback and the user gift id passed to every cell binder.
 */
package app.chat.gift.view;

import app.ui.dialog2.OnItemClickListener;

import android.content.Context;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class PropPagerAdapter extends GridPagerAdapter<VCProto.VPBProp> {

  public String userGiftId;
  public boolean isVideoGift = false;
  public OnItemClickListener<VCProto.VPBProp> callback;

  public PropPagerAdapter(Context context, OnItemClickListener<VCProto.VPBProp> callback, boolean isVideoGift,
      String userGiftId) {
    super(context);
    this.isVideoGift = isVideoGift;
    this.callback = callback;
    this.userGiftId = userGiftId;
  }
}
