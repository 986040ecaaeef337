/*
 * Abstract binding for a lottery billing screen that holds a final reference to each view: header,
 * close button, countdown, lottery entry, price list and two images. A subclass casts the mapped
 * views and passes them in. The constructor sets up ViewDataBinding with the component, root and
 * observed-field count before storing them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.ui.widgets.CountDownView;
import com.live.videochat.ui.widgets.FixHorScrollRecyclerView;

public abstract class LotteryBillingBinding extends ViewDataBinding {
  public final LinearLayout becomeVip;

  public final MessageChatHeader billingHeader;

  public final TextView btnClose;

  public final CountDownView countDownView;

  public final LotteryEntryView lotteryEntryView;

  public final ImageView priceShadow;

  public final FixHorScrollRecyclerView recycleView;

  public final ImageView webpView;

  /**
   * Parameter order is fixed by this signature, not by the layout, so a subclass must cast slots
   * in exactly this sequence.
   */
  public LotteryBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout becomeVip, MessageChatHeader billingHeader, TextView btnClose,
      CountDownView countDownView, LotteryEntryView lotteryEntryView, ImageView priceShadow,
      FixHorScrollRecyclerView recycleView, ImageView webpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.becomeVip = becomeVip;
    this.billingHeader = billingHeader;
    this.btnClose = btnClose;
    this.countDownView = countDownView;
    this.lotteryEntryView = lotteryEntryView;
    this.priceShadow = priceShadow;
    this.recycleView = recycleView;
    this.webpView = webpView;
  }
}
