package bindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of user_info_webview_layout (the payer-information page): a status-bar spacer, the
 * title bar, the web view and the loading overlay.
 */
public abstract class FillUserInfoBinding extends ViewDataBinding {
    public final TitleBar titleBar;
    public final View statusBarView;
    public final WebView webView;
    public final LoadingLayout loadingLayout;

    /** The included title bar: back and action icons, the title, and its root for the colour. */
    public static final class TitleBar {
        public final View titleBarRoot;
        public final ImageView ivBack;
        public final TextView tvTitle;
        public final ImageView ivAction;

        public TitleBar(View titleBarRoot, ImageView ivBack, TextView tvTitle, ImageView ivAction) {
            this.titleBarRoot = titleBarRoot;
            this.ivBack = ivBack;
            this.tvTitle = tvTitle;
            this.ivAction = ivAction;
        }
    }

    /** The included loading overlay. */
    public static final class LoadingLayout {
        public final ProgressBar progressBar;

        public LoadingLayout(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }
    }

    public FillUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TitleBar titleBar, View statusBarView, WebView webView, LoadingLayout loadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.statusBarView = statusBarView;
        this.webView = webView;
        this.loadingLayout = loadingLayout;
    }
}
