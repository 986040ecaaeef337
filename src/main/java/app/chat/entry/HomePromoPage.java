/*
 * Full-screen web promo page tied to HomeActivity. Its WebView is paused and resumed along with
 * that activity, and the page releases itself when that activity is destroyed. The PromoState it
 * holds is the one PromoPublishCallback marks as loaded and saves.
 */
package app.chat.entry;

import android.app.Activity;

import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.utility.UIHelper;

import promo.PromoState;

import app.databinding.WebGameBinding;

public final class HomePromoPage extends BasePromoPage<WebGameBinding>
{
    public final PromoState controller;

    public HomePromoPage(final PromoState controller) {
        this.controller = controller;
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        // The lifecycle callbacks are registered for the whole application, so events from any
        // other activity are ignored.
        if (activity instanceof HomeActivity) {
            this.release();
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        if (activity instanceof HomeActivity) {
            this.binding.webView.onPause();
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        if (activity instanceof HomeActivity) {
            this.binding.webView.onResume();
        }
    }

    @Override
    public final void release() {
        super.release();
        // Teardown runs only while both binding and container are set; afterwards both are null,
        // so a second release only repeats the base unlinking. lifecycleCallbacks is cleared after
        // the base call has already unregistered it.
        if (this.binding != null && this.container != null) {
            final WebGameBinding webGameBinding = this.binding;
            UIHelper.fixWebViewLeak(webGameBinding.webView, webGameBinding.refreshLayout, this.callback);
            this.container.removeView(this.binding.getRoot());
            this.container = null;
            this.binding = null;
            this.lifecycleCallbacks = null;
        }
    }
}
