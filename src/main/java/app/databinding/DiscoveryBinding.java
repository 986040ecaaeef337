/*
 * Abstract holder for a screen's tab bar, list, match button, status and empty views: nine are
 * passed in by a concrete subclass and kept final, while refreshLayout is looked up from the root
 * during construction.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.discovery.MatchButton;
import com.live.videochat.module.discovery.tab.HomeTabLayout;
import com.live.videochat.ui.widgets.EmptyView;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class DiscoveryBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public OneRecyclerView refreshLayout;


	public final LinearLayout bottomBar;

	public final OneRecyclerViewFixed recyclerView;

	public final Space spacer;

	public final TextView statusText;

	public final EmptyView emptyView;

	public final ConstraintLayout contentLayout;

	public final ConstraintLayout rootLayout;

	public final HomeTabLayout tabLayout;

	public final MatchButton matchButton;

	/**
	 * Parameters arrive in a different order from the field declarations; each is stored by name,
	 * so only the subclass's argument order matters.
	 */
	public DiscoveryBinding(Object bindingComponent, View root, MatchButton matchButton,
							ConstraintLayout rootLayout,
							EmptyView emptyView,
							Space spacer,
							HomeTabLayout tabLayout,
							LinearLayout bottomBar,
							OneRecyclerViewFixed recyclerView,
							ConstraintLayout contentLayout,
							TextView statusText) {
		// Zero local fields: no observable objects are watched.
		super(bindingComponent, root, 0);
  // Found by id rather than passed in, so it is null when the root's tree has no such view and
  // throws ClassCastException when that view is not a OneRecyclerView; being non-final, it can be
  // replaced later.
  this.refreshLayout = (OneRecyclerView) root.findViewById(R.id.refresh_layout);
		this.matchButton = matchButton;
		this.rootLayout = rootLayout;
		this.emptyView = emptyView;
		this.spacer = spacer;
		this.tabLayout = tabLayout;
		this.bottomBar = bottomBar;
		this.recyclerView = recyclerView;
		this.contentLayout = contentLayout;
		this.statusText = statusText;
	}
}
