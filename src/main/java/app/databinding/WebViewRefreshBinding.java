/*
 * Abstract data-binding base for a refreshable web page. It keeps a FixedWebView, a Space, an
 * EmptyView and a SwipeRefreshLayout, in the order the subclass passes them, with zero observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.module.discovery.FixedWebView;
import com.live.videochat.ui.widgets.EmptyView;

public abstract class WebViewRefreshBinding extends ViewDataBinding {
    public final EmptyView emptyView;
    public final Space spacer;
    public final SwipeRefreshLayout swipeRefresh;
    public final FixedWebView webView;

    public WebViewRefreshBinding(final Object o, final View view, final FixedWebView webView, final Space spacer, final EmptyView emptyView, final SwipeRefreshLayout swipeRefresh) {
        super(o, view, 0);
        this.webView = webView;
        this.spacer = spacer;
        this.emptyView = emptyView;
        this.swipeRefresh = swipeRefresh;
    }
}
