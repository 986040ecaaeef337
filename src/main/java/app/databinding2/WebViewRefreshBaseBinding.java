/*
 * Abstract base holding five final views for a refreshable web page: the web view, a spacer, a
 * progress bar, an empty view and the SwipeRefreshLayout around them. Subclasses look the views up
 * and pass them in this constructor's order; nothing here binds data.
 */
package app.databinding2;

import android.view.View;

public abstract class WebViewRefreshBaseBinding extends androidx.databinding.ViewDataBinding {
  public final com.live.videochat.module.discovery.FixedWebView webView;
  public final android.widget.Space space;
  public final android.widget.ProgressBar progressBar;
  public final com.live.videochat.ui.widgets.EmptyView emptyView;
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  public WebViewRefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.live.videochat.module.discovery.FixedWebView webView, android.widget.Space space,
      android.widget.ProgressBar progressBar, com.live.videochat.ui.widgets.EmptyView emptyView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.space = space;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
  }
}
