/*
 * Base binding whose single view is a FixedWebView, stored after the binding component, root and
 * local field count reach ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.discovery.FixedWebView;

public abstract class WebViewBaseBinding2 extends ViewDataBinding {
    public final FixedWebView webView;

    public WebViewBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FixedWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
