/*
 * Holds the views of a list-with-header layout for data binding. Nine final views come from a
 * subclass constructor in a fixed parameter order. The non-final list field is looked up by id on
 * the root once the base class is built.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed;

public abstract class ListContentBinding  extends ViewDataBinding{
   // views other parts' screens reach by id
   public OneRecyclerViewFixed list;

    public final android.view.View backgroundView;
    public final com.live.videochat.ui.widgets.EmptyView emptyView;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout layout;
    public final com.live.videochat.ui.widgets.onerecycler.OneRecyclerView recyclerView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView actionText;
    public final android.widget.TextView hintText;
    /**
     * Each view parameter is stored unchanged in the field of the same name, and the local field
     * count goes straight to ViewDataBinding.
     */
    public ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View backgroundView
        , com.live.videochat.ui.widgets.EmptyView emptyView
        , android.widget.ImageView imageView
        , android.widget.LinearLayout layout
        , com.live.videochat.ui.widgets.onerecycler.OneRecyclerView recyclerView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView actionText
        , android.widget.TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The lookup returns null when the layout has no view with this id, and the cast throws
        // ClassCastException when that view is not a OneRecyclerViewFixed.
        this.list = (OneRecyclerViewFixed) _root.findViewById(R.id.list);
        this.backgroundView = backgroundView;
        this.emptyView = emptyView;
        this.imageView = imageView;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.hintText = hintText;
    }
}
