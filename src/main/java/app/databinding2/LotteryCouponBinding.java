/*
 * Abstract binding for a lottery coupon screen that keeps a reference to the countdown, header,
 * coupon container, hint text, lottery entry and list views. The constructor sets up
 * ViewDataBinding, then stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.ui.widgets.CountDownView;

public abstract class LotteryCouponBinding extends ViewDataBinding {
  public final CountDownView cdv;

  public final MessageChatHeader header;

  public final LinearLayout couponLayout;

  public final TextView couponHint;

  public final LotteryEntryView lottery;

  public final RecyclerView recycleView;

  /**
   * The countdown parameter is named countDownView here but is stored in the field cdv.
   */
  public LotteryCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownView countDownView, MessageChatHeader header, LinearLayout couponLayout,
      TextView couponHint, LotteryEntryView lottery, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdv = countDownView;
    this.header = header;
    this.couponLayout = couponLayout;
    this.couponHint = couponHint;
    this.lottery = lottery;
    this.recycleView = recycleView;
  }
}
