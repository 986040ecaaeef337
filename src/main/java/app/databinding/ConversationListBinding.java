/*
 * Holds typed references for a conversation list screen: a header view, a match entry view, an
 * empty-state view, a RecyclerView, a SwipeRefreshLayout and a title text, all set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.module.messages.converstions.widgets.ConversationMatchEntryView;
import com.live.videochat.ui.widgets.EmptyView;

public abstract class ConversationListBinding extends ViewDataBinding {
    public final View headerView;
    public final ConversationMatchEntryView matchEntryView;
    public final EmptyView emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;

    /**
     * Subclasses must pass views in this parameter order; each is stored unchanged into the
     * matching final field.
     */
    public ConversationListBinding(Object _bindingComponent, View _root, View headerView2, ConversationMatchEntryView matchEntryView2, EmptyView emptyView2, RecyclerView recyclerView2, SwipeRefreshLayout refreshLayout2, TextView titleText2) {
        // Passing zero means the base tracks no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.headerView = headerView2;
        this.matchEntryView = matchEntryView2;
        this.emptyView = emptyView2;
        this.recyclerView = recyclerView2;
        this.refreshLayout = refreshLayout2;
        this.titleText = titleText2;
    }
}
