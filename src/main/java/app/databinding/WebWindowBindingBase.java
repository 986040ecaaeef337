package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the WebWindowBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class WebWindowBindingBase extends ViewDataBinding {
    public LayoutBillingProgressBinding billingProgressBinding;
    public FrameLayout rootLayout;
    public WebView wvContent;

    protected WebWindowBindingBase(Object bindingComponent, View root, int localFieldCount, LayoutBillingProgressBinding billingProgressBinding, FrameLayout rootLayout, WebView wvContent) {
        super(bindingComponent, root, localFieldCount);
        this.billingProgressBinding = billingProgressBinding;
        this.rootLayout = rootLayout;
        this.wvContent = wvContent;
    }
}
