/*
 * Abstract binding base for a layout with a match button, tab bar, recycler list and empty view.
 * It holds final references to nine views passed in by a subclass, plus one ConstraintLayout it
 * looks up itself. The constructor hands root to ViewDataBinding first, then fills content with
 * findViewById on root and copies each view argument into its field.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class MatchHomeBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public ConstraintLayout content;

    @NonNull
    public final com.live.videochat.module.discovery.MatchButton btnMatch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.live.videochat.ui.widgets.EmptyView emptyView;
    @NonNull
    public final android.widget.Space headView;
    @NonNull
    public final com.live.videochat.module.discovery.tab.HomeTabLayout homeTab;
    @NonNull
    public final android.widget.LinearLayout llMatchGuide;
    @NonNull
    public final com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed orv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvMatch;

    public MatchHomeBinding(Object bindingComponent, View root, int localFieldCount
        , com.live.videochat.module.discovery.MatchButton btnMatch
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.live.videochat.ui.widgets.EmptyView emptyView
        , android.widget.Space headView
        , com.live.videochat.module.discovery.tab.HomeTabLayout homeTab
        , android.widget.LinearLayout llMatchGuide
        , com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed orv
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView tvMatch
    ) {
        super(bindingComponent, root, localFieldCount);
        // findViewById searches root and its descendants and returns null when none of them
        // carries R.id.content.
        this.content = (ConstraintLayout) root.findViewById(R.id.content);
        this.btnMatch = btnMatch;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.headView = headView;
        this.homeTab = homeTab;
        this.llMatchGuide = llMatchGuide;
        this.orv = orv;
        this.rootLayout = rootLayout;
        this.tvMatch = tvMatch;
    }
}
