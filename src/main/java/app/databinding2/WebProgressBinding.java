/*
 * Abstract holder for a progress bar, a frame layout and a web view; a subclass finds the views
 * and passes them in once.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebProgressBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final FrameLayout frameLayout;
    public final WebView webView;

    public WebProgressBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar, FrameLayout frameLayout, WebView webView) {
        // Passes the subclass's count of observed fields to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);

        this.progressBar = progressBar;
        this.frameLayout = frameLayout;
        this.webView = webView;
    }
}
