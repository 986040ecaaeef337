/*
 * Declares the seven views of the message chat screen as final public fields, assigned once from
 * the constructor arguments. MessageChatBinding passes them in from the slots mapBindings fills,
 * so the argument order here must match the casts there.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.ui.widgets.EmptyDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MessageChatBaseBinding extends ViewDataBinding {

    public final View dividerView;
    public final EmptyDataView emptyView;
    public final ImageView multiGreetView;
    public final MessageChatHeader jalteViaHeader;
    public final RecyclerView recyclerView;
    /**
     * Its type comes from the SmartRefreshLayout library; this class only keeps the reference.
     */
    public final SmartRefreshLayout refreshLayout;
    public final TextView headHintView;


    /**
     * The three leading arguments go straight to ViewDataBinding; every view after them is stored
     * as given, with no null or type checks beyond the parameter types.
     */
    public MessageChatBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  View dividerView,
                                  EmptyDataView emptyView,
                                  ImageView multiGreetView,
                                  MessageChatHeader jalteViaHeader,
                                  RecyclerView recyclerView,
                                  SmartRefreshLayout refreshLayout,
                                  TextView headHintView) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.emptyView = emptyView;
        this.multiGreetView = multiGreetView;
        this.jalteViaHeader = jalteViaHeader;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headHintView = headHintView;
    }

}
