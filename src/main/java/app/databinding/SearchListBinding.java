package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ClearEditText;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

/**
 * View holder for a search list screen. It observes no fields.
 */
public abstract class SearchListBinding extends ViewDataBinding {

	public final TextView emptyText;
	public final LinearLayout listContainer;
	public final OneRecyclerView recyclerView;
	public final ClearEditText searchInput;

	/**
	 * Argument order differs from field order. Subclasses must follow the argument order.
	 */
	public SearchListBinding(Object bindingComponent, View root, ClearEditText searchInput, LinearLayout listContainer, OneRecyclerView recyclerView, TextView emptyText) {
		super(bindingComponent, root, 0);
		this.emptyText = emptyText;
		this.listContainer = listContainer;
		this.recyclerView = recyclerView;
		this.searchInput = searchInput;
	}
}
