/*
 * Base binding for a web page container, holding a spacer, the included text-only layout's
 * binding, a frame container and the web view. All four are final fields assigned once in the
 * constructor. It registers one observable local field, as IncludeBaseBinding does for its
 * included binding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class WebContainerBaseBinding extends ViewDataBinding {

    public final Space spacer;
    public final TextOnlyBinding progressInclude;
    public final FrameLayout container;
    public final WebView webView;

    public WebContainerBaseBinding(Object bindingComponent, View root
    		, Space spacer
    		, TextOnlyBinding progressInclude
    		, FrameLayout container
    		, WebView webView
    ) {
        super(bindingComponent, root, 1);
        this.spacer = spacer;
        this.progressInclude = progressInclude;
        this.container = container;
        this.webView = webView;
    }
}
