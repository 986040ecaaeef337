/*
 * Holds final references to the support screen's views, including a chat header, a
 * ShowSupportView, a lottery entry view and a recycler. A subclass constructor sets them once, and
 * this class binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.billing.ui.support.ShowSupportView;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.module.luckdraw.LotteryEntryView;

public abstract class BaseShowSupportBinding extends ViewDataBinding {

    public final MessageChatHeader header;
    public final LotteryEntryView entryView;
    public final RecyclerView recyclerView;
    public final ShowSupportView supportView;
    public final TextView titleView;

    public BaseShowSupportBinding(Object bindingComponent, View root, MessageChatHeader header, TextView titleView, ShowSupportView supportView, LotteryEntryView entryView, RecyclerView recyclerView) {
        // Registers no observable local fields.
        super(bindingComponent, root, 0);
        this.header = header;
        this.titleView = titleView;
        this.supportView = supportView;
        this.entryView = entryView;
        this.recyclerView = recyclerView;
    }
}
