/*
 * Holds the views of a conversation list screen for data binding. Six final views arrive from a
 * subclass constructor. Three more non-final fields are filled afterwards: two by searching the
 * inflated root by id, and one by reusing the refresh layout, so the same SwipeRefreshLayout can
 * be reached under two names.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ConversationListBindingBase  extends ViewDataBinding{
   // views other parts' screens reach by id
   public View fastMatchButton;
   public FrameLayout listContainer;
   public SwipeRefreshLayout swipeRefresh;

    public final android.view.View backgroundView;
    public final com.live.videochat.module.messages.converstions.widgets.ConversationMatchEntryView matchEntryView;
    public final com.live.videochat.ui.widgets.EmptyView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.TextView statusText;
    public ConversationListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View backgroundView
        , com.live.videochat.module.messages.converstions.widgets.ConversationMatchEntryView matchEntryView
        , com.live.videochat.ui.widgets.EmptyView emptyView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // findViewById searches the root and its descendants; when the layout has no view with
        // this id the field stays null, so a caller must check it before use.
        this.fastMatchButton = _root.findViewById(R.id.fast_match_button);
        // The cast throws ClassCastException if the view with this id is not a FrameLayout, while
        // a missing id just yields null.
        this.listContainer = (FrameLayout) _root.findViewById(R.id.list_container);
        this.swipeRefresh = refreshLayout;
        this.backgroundView = backgroundView;
        this.matchEntryView = matchEntryView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusText = statusText;
    }
}
