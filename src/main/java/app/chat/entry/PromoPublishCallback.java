/*
 * Page listener for HomePromoPage. When the page finishes, it marks the promo loaded in
 * PromoState, saves it, brings the page to the front, makes it visible and logs a show event. On
 * error it shows a no-network or a load-failed state in the empty view.
 */
package app.chat.entry;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.WebGameBinding;
import app.webview.PageWebViewClient;

import com.live.videochat.utility.DeviceUtils;

import app.webview.client.WebError;

import promo.PromoState;

import app.analytics3.EventTracker;

public final class PromoPublishCallback implements PageWebViewClient.PageListener {
    public final HomePromoPage page;
    public final ViewGroup container;
    public final WebGameBinding binding;
    public final Activity activity;

    @Override
    public final void onError(final WebError webError) {
        // Network availability picks the message: offline gives showNoNetWork, otherwise
        // showLoadFail.
        if (!DeviceUtils.isNetworkAvailable(this.activity)) {
            this.binding.emptyView.showNoNetWork();
        }
        else {
            this.binding.emptyView.showLoadFail();
        }
    }

    @Override
    public final void onPageFinished2(final String s) {
        // Saving loaded stops PromoManager from building the page again on later shows.
        this.page.controller.loaded = true;
        PromoState.save(this.page.controller);
        // Raises the page above sibling views added to the container after it.
        this.container.bringChildToFront(this.binding.getRoot());
        this.binding.getRoot().setVisibility(View.VISIBLE);
        EventTracker.logEvent("event_activity_publish_show", EventTracker.newEventParams());
    }

    @Override
    public final void onPageStarted2(final String s) {
    }

    public PromoPublishCallback(final HomePromoPage page, final ViewGroup container, final WebGameBinding binding, final Activity activity) {
        this.page = page;
        this.container = container;
        this.binding = binding;
        this.activity = activity;
    }
}
