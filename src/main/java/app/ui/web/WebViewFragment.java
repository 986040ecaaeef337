/*
 * Fragment that hosts a WebView whose setupWebView clears the cache and all cookies, then enables
 * JavaScript, DOM storage, zoom and popup windows and installs the chrome and view clients. When a
 * page opens a new window, a child WebView is added to windowContainer and configured by the same
 * setupWebView. Links with http or https stay in the view, and other schemes are handed to Android
 * as browsable intents. onDestroy destroys the main view and every WebView in the container.
 */
package app.ui.web;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.BackPressHandler;

import app.format.GiftHelper;

public class WebViewFragment extends Fragment implements BackPressHandler {

    public View progressBar;
    public WebView webView;
    public FrameLayout windowContainer;
    public String url;
    public byte[] postData;

    @Override
    public final boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Subclasses return an object to expose to popup windows under the name callback; null adds no
     * bridge.
     */
    public Object getJsBridge() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View webLayout = inflater.inflate(R.layout.webview_layout, null);
            progressBar = webLayout.findViewById(R.id.progress_bar);
            webView = (WebView) webLayout.findViewById(R.id.wv_content);
            // Receives the child WebViews created when a page asks for a new window.
            windowContainer = (FrameLayout) webLayout.findViewById(R.id.wv_window_container);

            setupWebView(webView);

            loadArguments(getArguments());
            return webLayout;
        } catch (Exception e) {
            if (GiftHelper.isActivityAlive(getActivity())) {
                getActivity().finish();
            }
            return new View(getContext());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The main view is destroyed directly; releaseView on the container then destroys any
        // popup WebViews still inside it.
        releaseView(webView);
        releaseView(windowContainer);
    }

    public final void loadArguments(Bundle arguments) {
        if (arguments != null) {
            url = arguments.getString("EXTRA_URL");
            postData = arguments.getByteArray("extra_data");
        }
        // Shown before loading; onPageFinished hides it again.
        progressBar.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            // A non-null postData turns the load into a POST with that body; a null or empty url
            // loads nothing.
            if (postData != null) {
                webView.postUrl(url, postData);
            } else {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Dispatches on type. A WebView is destroyed, a ViewGroup has each WebView child destroyed and
     * its other children detached, and any other view is detached from its parent. The container
     * itself stays attached.
     */
    public final void releaseView(View view) {
        if (view == null) return;
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            destroyWebView(webView);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() > 0) {
                // Walks from the end, so removing a child never shifts an index not yet visited;
                // the null check skips indices with no child.
                for (int i = viewGroup.getChildCount(); i >= 0; i--) {
                    View v = viewGroup.getChildAt(i);
                    if (v instanceof WebView) {
                        destroyWebView((WebView) v);
                    } else {
                        if (v != null) {
                            ViewGroup parent = (ViewGroup) v.getParent();
                            if (parent != null) {
                                parent.removeView(v);
                            }
                        }
                    }
                }
            }

        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }

    public final void destroyWebView(WebView webView) {
        if (webView == null) return;
        // Removal comes before destroy, so no parent keeps measuring or drawing a destroyed
        // WebView.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }

    public final void setupWebView(WebView webView) {
        // Runs for the main view and for each popup. CookieManager is shared app-wide, so every
        // call here, a new popup's included, clears all WebView cookies.
        webView.clearCache(true);
        // API 22 and later clear and persist through CookieManager directly; older releases need
        // CookieSyncManager to start, clear and sync the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
        webView.getSettings().setDomStorageEnabled(true);
        // Cookies are accepted again after the wipe, including third-party ones for this view, so
        // pages can set new ones.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Both settings are needed for onCreateWindow to be called when a page opens a new window.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptEnabled(true);


        webView.setWebChromeClient(new WebChromeClient() {

            // Tracks only the latest popup; a second onCreateWindow replaces the reference without
            // destroying the earlier view.
            WebView childView;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @SuppressLint("JavascriptInterface")
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                childView = new WebView(getContext());
                windowContainer.addView(childView);
                if (getJsBridge() != null) {
                    childView.addJavascriptInterface(getJsBridge(), "callback");
                }
                setupWebView(childView);
                // WebView passes a WebViewTransport in resultMsg. Setting the child and sending
                // the message lets the new window load into it, and true confirms that the window
                // was created.
                WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
                webViewTransport.setWebView(childView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                // Destroys the tracked popup; the window argument is not compared with it.
                if (childView != null) {
                    destroyWebView(childView);
                    childView = null;
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Non-cancelable, so the alert ends only through OK, which confirms the JsResult
                // and resumes the page script.
                new AlertDialog.Builder(getActivity())
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new JsAlertClickListener(result)).show();
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Popups share these clients, so their page loads also show and hide the one
                // progressBar.
                progressBar.setVisibility(View.VISIBLE);
            }

            // 加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            //重写shouldOverrideUrlLoading方法,使点击链接后不使用其他的浏览器打开。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself; true means this code
                // handled it.
                if (url == null) return false;
                // Web links load in the same view instead of leaving the app for a browser.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                } else {
                    Intent intent;
                    try {
                        int flags;
                        // API 22 and later also parse android-app: URIs; intent: URIs work on all
                        // versions, and any other scheme, such as mailto, becomes a VIEW intent
                        // for that URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) flags = Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME;
                        else flags = Intent.URI_INTENT_SCHEME;
                        intent = Intent.parseUri(url, flags);
                        // Restricts the launch to activities declaring BROWSABLE; clearing the
                        // component and selector stops the URI from naming an exact target.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        intent = null;
                    }
                    // An unparsable URI, or a failed launch below, returns false, leaving the URL
                    // to the WebView.
                    if (intent == null) return false;
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
