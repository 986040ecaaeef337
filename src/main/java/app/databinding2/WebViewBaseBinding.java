/*
 * Holds the views of a web page screen as final fields set from the constructor: a WebView, a
 * SwipeRefreshLayout, a progress bar, an empty view, a button and two spacers. The constructor
 * also looks up two FrameLayouts by id itself. Subclasses implement setClickListener.
 */
package app.databinding2;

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

public abstract class WebViewBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public FrameLayout statusBar;
   public FrameLayout titleBar;


    public final Button button;
    public final Space topSpace;
    public final WebView webView;
    public final LinearLayout rootLayout;
    public final Space bottomSpace;
    public final ProgressBar progressBar;
    public final EmptyView emptyView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Not final and starts as null; nothing in this class assigns it.
     */
    public View.OnClickListener clickListener;

    public WebViewBaseBinding(Object bindingComponent, View root, int localFieldCount, Button button, Space topSpace, WebView webView, Space bottomSpace, ProgressBar progressBar, EmptyView emptyView, SwipeRefreshLayout refreshLayout, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        // findViewById returns null when the id is absent from the inflated tree, so statusBar and
        // titleBar may be null. They are not final and can be reassigned later.
        this.statusBar = (FrameLayout) root.findViewById(R.id.status_bar);
        this.titleBar = (FrameLayout) root.findViewById(R.id.title_bar);
        this.button = button;
        this.topSpace = topSpace;
        this.webView = webView;
        this.bottomSpace = bottomSpace;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }


    public abstract void setClickListener(View.OnClickListener listener);

}
