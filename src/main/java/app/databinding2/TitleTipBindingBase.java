/*
 * Holds nine views of a title-and-tip list layout, passed in by a subclass and kept in final
 * fields. The constructor forwards the component, root and local field count to ViewDataBinding
 * first, then stores each view as given.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTipBindingBase extends ViewDataBinding{
    public final android.view.View bottomDivider;
    public final com.live.videochat.ui.widgets.EmptyView emptyView;
    public final android.widget.ImageView ivMultiGreet;
    public final android.widget.LinearLayout llTip;
    public final com.live.videochat.ui.widgets.onerecycler.OneRecyclerView orv;
    public final android.widget.TextView tvBelowHint;
    public final android.widget.TextView tvHeadHint;
    public final android.widget.TextView tvHint;
    public final android.widget.TextView tvTitle;
    public TitleTipBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomDivider
        , com.live.videochat.ui.widgets.EmptyView emptyView
        , android.widget.ImageView ivMultiGreet
        , android.widget.LinearLayout llTip
        , com.live.videochat.ui.widgets.onerecycler.OneRecyclerView orv
        , android.widget.TextView tvBelowHint
        , android.widget.TextView tvHeadHint
        , android.widget.TextView tvHint
        , android.widget.TextView tvTitle
    ) {
        // Views are stored without null checks, so a slot that mapBindings could not fill shows up
        // here as a null field.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.emptyView = emptyView;
        this.ivMultiGreet = ivMultiGreet;
        this.llTip = llTip;
        this.orv = orv;
        this.tvBelowHint = tvBelowHint;
        this.tvHeadHint = tvHeadHint;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }
}
