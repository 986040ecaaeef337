/*
 * Abstract holder for a web page screen with a header: two spacers, the web view, a header view, a
 * progress bar, an image, an empty-state view and a refresh layout, each stored once in a final
 * field. A subclass finds the views and passes them in. This class binds no data and adds no
 * behavior beyond ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.module.chat.header.ActivityViewHeader;
import com.live.videochat.ui.widgets.EmptyView;

public abstract class WebHeaderBaseBinding extends ViewDataBinding {

  public final Space spaceTop;

  public final android.webkit.WebView webView;

  public final Space spaceBottom;

  public final ActivityViewHeader headerView;

  public final ProgressBar progressBar;

  public final ImageView imageView;

  public final EmptyView emptyView;

  public final SwipeRefreshLayout refreshLayout;

  public WebHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Space spaceTop, android.webkit.WebView webView, Space spaceBottom, ActivityViewHeader headerView, ProgressBar progressBar, ImageView imageView, EmptyView emptyView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spaceTop= spaceTop;
    this.webView= webView;
    this.spaceBottom= spaceBottom;
    this.headerView= headerView;
    this.progressBar= progressBar;
    this.imageView= imageView;
    this.emptyView= emptyView;
    this.refreshLayout= refreshLayout;
  }

}
