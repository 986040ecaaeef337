/*
 * Holds final references to the lottery screen's views, including a chat header, an entry view and
 * a horizontal list. A subclass constructor sets them once in the order its parameters give, and
 * this class binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.ui.widgets.FixHorScrollRecyclerView;

public abstract class BaseLotteryBinding extends ViewDataBinding {

    public final MessageChatHeader header;
    public final LotteryEntryView entryView;
    public final FixHorScrollRecyclerView horzonatlList;
    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final TextView titleView;

    public BaseLotteryBinding(Object bindingComponent, View root, LinearLayout rootLayout, MessageChatHeader header, TextView titleView, LotteryEntryView entryView, FixHorScrollRecyclerView horzonatlList, ImageView iconView) {
        // Passes zero local-field slots, so none of these views is observed for changes.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.header = header;
        this.titleView = titleView;
        this.entryView = entryView;
        this.horzonatlList = horzonatlList;
        this.iconView = iconView;
    }
}
