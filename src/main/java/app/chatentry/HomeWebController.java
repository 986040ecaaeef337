/*
 * Manages a web view page built on BasePage. Its lifecycle hooks pause, resume or release the web
 * view only when the given activity is a HomeActivity, and loadUrl pushes a URL into that web
 * view. Close clicks, load failures and setup for the home activity all end in release, which
 * detaches the view and drops its references.
 */
package app.chatentry;

import app.activity.entry.ActivityConfig;
import app.databinding2.WebViewBaseBinding;

import android.app.Activity;
import android.view.View;

import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.utility.UIHelper;

/**
 * 网页控制器：继承自BasePage
 * Manages the webview
 */
public class HomeWebController extends BasePage<WebViewBaseBinding> {

    public final ActivityConfig host;

    public HomeWebController(ActivityConfig host) {
        this.host = host;
    }


    public void onCloseClick(View view) {
        release();
    }

    @Override
    public void initData(Activity host) {
        if (host instanceof HomeActivity) {
            binding.webView.onPause();
        }
    }

    @Override
    public void refresh(Activity host) {
        if (host instanceof HomeActivity) {
            binding.webView.onResume();
        }
    }

    public void loadUrl(String url, View emptyBtn) {
        binding.emptyView.setVisibility(View.GONE);

        // Any exception thrown while loading tears the page down instead of leaving a half-loaded
        // view on screen.
        try {
            loadUrl(url, binding.webView);
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    @Override
    public void release() {
        super.release();

        // After the first run, binding and container are null, so repeated release calls only
        // reach super.release().
        if (binding != null && container != null) {
            UIHelper.fixWebViewLeak(binding.webView, binding.refreshLayout, dataHolder);
            container.removeView(binding.getRoot());
            container = null;
            binding = null;
            lifecycleCallbacks = null;
        }

    }

    @Override
    public void setup(Activity host) {
        if (host instanceof HomeActivity) {
            release();
        }
    }

}
