package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.CityGroupView;
import com.live.videochat.ui.widgets.ClearEditText;
import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

/**
 * View holder for the city search screen. It observes no fields.
 */
public abstract class SearchCityBinding extends ViewDataBinding {

	public final CityGroupView cityGroup;
	public final OneRecyclerView cityList;
	public final TextView emptyHint;
	public final ClearEditText searchText;
	public final Toolbar toolbar;

	/**
	 * The search field is the first argument but is declared later. Subclasses must pass views in
	 * this argument order.
	 */
	public SearchCityBinding(Object bindingComponent, View root, ClearEditText searchText, CityGroupView cityGroup, OneRecyclerView cityList, Toolbar toolbar, TextView emptyHint) {
		super(bindingComponent, root, 0);
		this.cityGroup = cityGroup;
		this.cityList = cityList;
		this.emptyHint = emptyHint;
		this.searchText = searchText;
		this.toolbar = toolbar;
	}
}
