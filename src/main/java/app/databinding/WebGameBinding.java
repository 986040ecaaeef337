/*
 * Declares the view fields of a web game screen and a click listener that the subclass binds. The
 * two FrameLayouts are found with findViewById in the constructor rather than passed in, so each
 * is null if the root has no view with that id. The other views are stored as given, with no
 * observed fields. setClickListener is left abstract; WebGameBindingImpl stores the listener there
 * and schedules a rebind.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.ui.widgets.EmptyView;
import android.widget.FrameLayout;

public abstract class WebGameBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public FrameLayout titleBar;
   public FrameLayout statusBarView;


	public final Button backButton;
	public final EmptyView emptyView;
	public final Space headerSpace;
	public final ProgressBar progressBar;
	public final SwipeRefreshLayout refreshLayout;
	public final WebView webView;
	public final LinearLayout webContainer;
	/**
	 * Set through setClickListener and read by the subclass's bind pass to wire the back button.
	 */
	public View.OnClickListener clickListener;

	public WebGameBinding(Object bindingComponent, View root, Button backButton, WebView webView, Space headerSpace, ProgressBar progressBar, EmptyView emptyView, SwipeRefreshLayout refreshLayout, LinearLayout webContainer) {
		super(bindingComponent, root, 0);
  // findViewById searches the root and its descendants and returns null when no view has the id;
  // the cast keeps that null.
  this.titleBar = (FrameLayout) root.findViewById(R.id.title_bar);
  this.statusBarView = (FrameLayout) root.findViewById(R.id.status_bar);
		this.backButton = backButton;
		this.webView = webView;
		this.headerSpace = headerSpace;
		this.progressBar = progressBar;
		this.emptyView = emptyView;
		this.refreshLayout = refreshLayout;
		this.webContainer = webContainer;
	}

	public abstract void setClickListener(View.OnClickListener clickListener);

}
