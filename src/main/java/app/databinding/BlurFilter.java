package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.live.videochat.module.billing.ui.support.ShowSupportView;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.module.luckdraw.LotteryEntryView;

/**
 * Base of the LotteryPageBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class BlurFilter extends ViewDataBinding {
    public MessageChatHeader coinsHeader;
    public TextView couponHint;
    public ShowSupportView layoutSupport;
    public LotteryEntryView lottery;
    public RecyclerView recycleView;

    protected BlurFilter(Object bindingComponent, View root, MessageChatHeader coinsHeader, TextView couponHint, ShowSupportView layoutSupport, LotteryEntryView lottery, RecyclerView recycleView) {
        super(bindingComponent, root, 0);
        this.coinsHeader = coinsHeader;
        this.couponHint = couponHint;
        this.layoutSupport = layoutSupport;
        this.lottery = lottery;
        this.recycleView = recycleView;
    }
}
