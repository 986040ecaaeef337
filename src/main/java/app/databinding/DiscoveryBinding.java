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
	 * Parameter order differs from field order. The first ConstraintLayout becomes rootLayout and
	 * the later one becomes contentLayout. Swapping them at a call site still compiles but binds
	 * the wrong views.
	 */
	public DiscoveryBinding(Object obj, View view, MatchButton matchButton,
							ConstraintLayout constraintLayout,
							EmptyView emptyView,
							Space space,
							HomeTabLayout homeTabLayout,
							LinearLayout linearLayout,
							OneRecyclerViewFixed oneRecyclerViewFixed,
							ConstraintLayout contentLayout,
							TextView textView) {
		// Zero local fields, so no data objects are observed.
		super(obj, view, 0);
  this.refreshLayout = (OneRecyclerView) view.findViewById(R.id.refresh_layout);
		this.matchButton = matchButton;
		this.rootLayout = constraintLayout;
		this.emptyView = emptyView;
		this.spacer = space;
		this.tabLayout = homeTabLayout;
		this.bottomBar = linearLayout;
		this.recyclerView = oneRecyclerViewFixed;
		this.contentLayout = contentLayout;
		this.statusText = textView;
	}
}
