/*
 * Watches the result-page web view's loading. A load error shows either the no-network or the
 * load-failure state, depending on connectivity. A finished load marks the result page as shown in
 * the saved config, brings the hidden page to the front and sends the publish-show event. Because
 * the flag is set only here, a page that never finishes loading is offered again on the next
 * showWithState call.
 */
package app.chatentry;

import app.activity.entry.ActivityConfig;
import app.analytics3.EventTracker;
import app.databinding2.WebViewBaseBinding;
import app.webview.client.CallbackWebViewClient;
import app.webview.client.WebError;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.util.DeviceUtils;

public class PublishShowListener implements CallbackWebViewClient.Callback {
    public final HomeWebController owner;
    public final WebViewBaseBinding binding;
    public final ViewGroup container;
    public final Activity activity;

    public PublishShowListener(HomeWebController owner, ViewGroup container, WebViewBaseBinding binding, Activity activity) {
        this.owner = owner;
        this.container = container;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onError(WebError error) {
        // The same connectivity check as ActivityActionCallback.onLoadError decides which empty
        // state is shown.
        if (!DeviceUtils.isNetworkConnected((Context) activity)) {
            binding.emptyView.showNoNetWork();
        } else {
            binding.emptyView.showLoadFail();
        }
    }

    @Override
    public void onPageFinished2(String url) {
        // The flag is saved on each finished page load, including reloads started from the empty
        // view.
        owner.host.hasShowBalanceEntry = true;
        ActivityConfig.save(owner.host);

        // Brings the root to the front of the container before showing it, so it sits above
        // sibling views added later.
        container.bringChildToFront(binding.getRoot());
        binding.getRoot().setVisibility(View.VISIBLE);

        EventTracker.sendEvent("event_activity_publish_show", EventTracker.createEventParams());
    }

    @Override
    public void onPageStarted2(String url) {
    }
}
