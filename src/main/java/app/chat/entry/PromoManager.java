/*
 * Decides whether and how a content promo is shown, from the item's type and the saved PromoState.
 * Type 0 shows a first-show ingress button once, then the regular cover entry on later calls. Type
 * 1 builds a full-screen HomePromoPage WebView until state.loaded is set, and always goes on to
 * the regular entry. Both entries call promoPage.show and start an image load whose callback
 * builds the button, with loading set meanwhile. handleBack closes whichever page is visible.
 */
package app.chat.entry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

import app.activitypage.callback.PageMarker;
import app.analytics.WebBridge;
import app.databinding.WebGameBinding;
import app.ui.ImageHelper;
import app.webview.JsCallback;
import app.webview.PageWebViewClient;
import app.webview.ProgressChromeClient;
import app.webview.WebViewHelper;

import promo.ContentPromoItem;
import app.entry.IconLoader;
import promo.PromoItem;
import promo.PromoState;
import promo.TypedPromoItem;

public final class PromoManager extends IconLoader {
    /**
     * promoPage is the web page opened from the entries; homePage is the type 1 full-screen page,
     * created once per manager with the same state.
     */
    public WebActivityPage promoPage = new WebActivityPage();
    public HomePromoPage homePage;

    public PromoManager(PromoItem promoItem, PromoState promoState) {
        super(promoItem, promoState);
        homePage = new HomePromoPage(promoState);
    }
    /**
     * Used by IngressClickListener to reopen the promo web page in container with the item's
     * pageUrl and pageTag. It casts item to ContentPromoItem without checking.
     */
    public static void bindPromo(PromoManager manager, ViewGroup container) {
        manager.promoPage.reshow(((ContentPromoItem) manager.item).content().pageUrl, container, ((ContentPromoItem) manager.item).content().pageTag);
    }

    /**
     * Requires a ContentPromoItem with content. Type 1 needs non-empty coverUrl and webUrl, with
     * the same test whether loaded is set or not. Type 0 needs titleUrl and pageUrl before the
     * first show, and coverUrl and pageUrl after it. Other types give false. Example: type 0,
     * shown false, empty titleUrl gives false even when coverUrl is set.
     */
    @Override
    public final boolean canShow() {
        PromoItem promoItem = this.item;
        if (promoItem == null || !(promoItem instanceof ContentPromoItem) || !((ContentPromoItem) promoItem).hasContent()) {
            return false;
        }
        PromoItem promoItem2 = this.item;
        int n = ((TypedPromoItem) promoItem2).type;
        if (n != 0) {
            if (n == 1) {
                if (this.state.loaded
                        ? (!TextUtils.isEmpty(((ContentPromoItem) promoItem2).content().coverUrl) && !TextUtils.isEmpty(((ContentPromoItem) this.item).content().webUrl))
                        : (!TextUtils.isEmpty(((ContentPromoItem) promoItem2).content().coverUrl) && !TextUtils.isEmpty(((ContentPromoItem) this.item).content().webUrl))) {
                    return true;
                }
                return false;
            }
            return false;
        }

        if (!this.state.shown
                ? (TextUtils.isEmpty(((ContentPromoItem) promoItem2).content().titleUrl)
                || TextUtils.isEmpty(((ContentPromoItem) this.item).content().pageUrl)
                ? false
                : true)
                : (TextUtils.isEmpty(((ContentPromoItem) promoItem2).content().coverUrl)
                || TextUtils.isEmpty(((ContentPromoItem) this.item).content().pageUrl)
                ? false
                : true)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean handleBack() {
        // The promo web page is checked first, so one back press closes only it. A home page still
        // attached INVISIBLE while loading does not consume back.
        if (this.promoPage != null && this.promoPage.binding != null && this.promoPage.binding.getRoot() != null && this.promoPage.binding.getRoot().getVisibility() == View.VISIBLE) {
            this.promoPage.release();
            return true;
        }
        if (this.homePage != null && this.homePage.binding != null && this.homePage.binding.getRoot() != null && this.homePage.binding.getRoot().getVisibility() == View.VISIBLE) {
            this.homePage.release();
            return true;
        }
        return false;
    }


    /**
     * Caches the non-empty cover, title and item URLs, skipping items that are not a
     * ContentPromoItem with content.
     */
    @Override
    public final void prefetch() {
        if (this.item == null || !(this.item instanceof ContentPromoItem) || !((ContentPromoItem) this.item).hasContent()) {
            return;
        }
        if (!TextUtils.isEmpty(((ContentPromoItem) this.item).content().coverUrl)) {
            this.cacheUrl(((ContentPromoItem) this.item).content().coverUrl);
        }
        if (!TextUtils.isEmpty(((ContentPromoItem) this.item).content().titleUrl)) {
            this.cacheUrl(((ContentPromoItem) this.item).content().titleUrl);
        }
        if (!TextUtils.isEmpty(((TypedPromoItem) this.item).url)) {
            this.cacheUrl(((TypedPromoItem) this.item).url);
        }
    }
    @Override
    public final void show(ViewGroup viewGroup, ViewGroup container, Object object) {
        this.showPage(viewGroup, container, (PageMarker) object);
    }

    public final void showPage(ViewGroup viewGroup, ViewGroup container, PageMarker pageMarker) {
        Activity activity;

        // item is cast to TypedPromoItem unconditionally; types other than 0 and 1 return without
        // showing anything.
        switch (((TypedPromoItem) this.item).type) {
            case 0: {
                // shown is set and saved before the activity check. So even when the container has
                // no RxAppCompatActivity, the ingress is never tried again and later calls go to
                // the fallback.
                if (!this.state.shown) {
                    this.state.shown = true;
                    PromoState.save(this.state);
                    if (!(this.item instanceof ContentPromoItem) || !((activity = UIHelper.getActivityFromView(container)) instanceof RxAppCompatActivity)) return;
                    this.loading = true;
                    String iconUrl = ((ContentPromoItem) this.item).content().titleUrl;
                    // The ingress icon uses titleUrl, while showFallback uses coverUrl; both open
                    // the same pageUrl.
                    this.promoPage.show(((ContentPromoItem) this.item).content().pageUrl, viewGroup, ((ContentPromoItem) this.item).content().pageTag);
                    ImageHelper.subscribeData((RxAppCompatActivity) activity, iconUrl, new IngressLoadCallback(this, container, activity, iconUrl, viewGroup, pageMarker));
                    return;
                }
                break;
            }
            case 1: {
                // Once loaded, type 1 goes straight to the fallback entry.
                if (this.state.loaded) break;
                // If content is null or webUrl is empty, no page is built but the fallback still
                // runs.
                if (this.item != null && ((TypedPromoItem) this.item).type == 1 && !this.state.loaded && ((ContentPromoItem) this.item).content() != null && !TextUtils.isEmpty(((ContentPromoItem) this.item).content().webUrl)) {
                    String webUrl = ((ContentPromoItem) this.item).content().webUrl;
                    HomePromoPage page = this.homePage;
                    // A null container, as passed by showWithTag, skips the web page entirely.
                    if (container != null) {
                        page.container = container;
                        // Each call inflates a new binding into the shared homePage, replacing its
                        // earlier binding reference.
                        page.binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.activity_result_page, container, false);
                        UIHelper.fixStatusBar2(page.binding.statusBarView);
                        page.binding.setClickListener(new SwitchClickListener(page, 1));
                        WebGameBinding binding = page.binding;
                        WebView webView = binding.webView;
                        Activity activityFromView = UIHelper.getActivityFromView(container);
                        // Without an activity, the bridge, the web client, the chrome client and
                        // the lifecycle registration are all skipped, but the URL is still loaded.
                        if (activityFromView != null) {
                            page.callback = new WebBridge(new ActivityUiCallback(page, activityFromView, container, binding));
                            // The WebBridge is registered for JavaScript under the name
                            // "jsInteractive".
                            AbstractMap<String, JsCallback> map = new LinkedHashMap<>();
                            map.put("jsInteractive", page.callback);
                            page.hostComponent = new PageWebViewClient(new PromoPublishCallback(page, container, binding, activityFromView));
                            // page.listener is assigned inline so release can later clear its
                            // progressListener.
                            WebViewHelper.setupWebView(webView, map, page.listener = new ProgressChromeClient(new WebProgressListener(binding)), page.hostComponent);
                            webView.setBackgroundColor(App.instance.getResources().getColor(R.color.black_alpha_40));
                            // Moves the title bar below the status bar by giving it a top margin
                            // equal to the status bar's height.
                            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.titleBar.getLayoutParams();
                            layoutParams.topMargin = UIHelper.getStatusBarHeight(App.instance);
                            binding.titleBar.setLayoutParams(layoutParams);
                            // Registering with the application lets HomePromoPage follow
                            // HomeActivity's pause, resume and destroy; release unregisters it.
                            ActivityLifecycleListener lifecycleCallbacks = page.lifecycleCallbacks = new ActivityLifecycleListener(page);
                            App.instance.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        }
                        try {
                            page.loadUrl(webUrl, page.binding.webView);
                        } catch (Exception e) {
                            e.printStackTrace();
                            page.release();
                            break;
                        }
                        // The empty view's retry hides it and reloads through PromoClickListener
                        // kind 0.
                        page.binding.emptyView.setListener(new PromoClickListener(page, webUrl, 0));
                        // The page is attached hidden, and PromoPublishCallback shows it when
                        // loading finishes.
                        page.binding.getRoot().setVisibility(View.INVISIBLE);
                        container.addView(page.binding.getRoot());
                    }
                }
                break;
            }
            default:
                return;
        }
        // Reached on every type 1 path and on type 0 after its first show, so the regular entry
        // appears with or without the web page.
        this.showFallback(viewGroup, container);

    }

    @SuppressLint(value={"CheckResult"})
    public final void showFallback(ViewGroup viewGroup, ViewGroup container) {

        if (!(this.item instanceof ContentPromoItem)) return;

        Activity activity = UIHelper.getActivityFromView(container);

        if (!(activity instanceof RxAppCompatActivity)) return;

        this.loading = true;

        String iconUrl = ((ContentPromoItem) this.item).content().coverUrl;
        this.promoPage.show(((ContentPromoItem) this.item).content().pageUrl, viewGroup, ((ContentPromoItem) this.item).content().pageTag);
        ImageHelper.subscribeData((RxAppCompatActivity) activity, iconUrl, new MainEntryIconCallback(this, container, activity, iconUrl, viewGroup));


    }

    @Override
    public final void showWithTag(ViewGroup viewGroup, Object object, String string) {
        this.showPage(viewGroup, null, (PageMarker) object);
    }
}
