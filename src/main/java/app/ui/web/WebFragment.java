/*
 * Fragment that hosts one WebView with JavaScript enabled and loads a page described by its
 * arguments. onCreateView inflates the layout, wires the chrome and view clients, then calls
 * loadArguments, which reads the progress flag, URL and optional POST body. Back presses walk the
 * page history first, and onDestroy detaches and destroys the WebView.
 */
package app.ui.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.BackPressHandler;

import app.format.GiftHelper;

public class WebFragment extends Fragment implements BackPressHandler {
    public static final int DEFAULT_VALUE = 0;

    public View progressBar;
    public WebView webView;
    public boolean showProgress;
    public String url;
    public byte[] postData;

    @Override
    public final boolean onBackPressed() {
        // Returning false lets the caller handle back, for example by closing the screen, once
        // page history is empty.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View webLayout = inflater.inflate(R.layout.webview_layout, null);
            progressBar = webLayout.findViewById(R.id.progress_bar);
            webView = (WebView) webLayout.findViewById(R.id.wv_content);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.setWebChromeClient(new WebChromeClientImpl(this));
            webView.setWebViewClient(new WebViewClientImpl(this));

            loadArguments(getArguments());
            return webLayout;
        } catch (Exception e) {
            // Any setup failure closes the host activity when GiftHelper.isActivityAlive allows
            // it; an empty View is still returned so the fragment has a view.
            if (GiftHelper.isActivityAlive(getActivity())) {
                getActivity().finish();
            }
            return new View(getContext());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Detached from its parent before destroy, so the view tree no longer holds a
            // destroyed WebView.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public final void loadArguments(Bundle arguments) {
        if (arguments != null) {
            showProgress = arguments.getBoolean("EXTRA_SHOW_PROGRESS", false);
            url = arguments.getString("EXTRA_URL");
            postData = arguments.getByteArray("extra_data");
        }
        // With null arguments, showProgress keeps its earlier value, which starts false and hides
        // the bar.
        if (showProgress) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(url)) {
            // A non-null postData sends the URL as a POST with that body, otherwise it is a plain
            // load; a null or empty url loads nothing.
            if (postData != null) {
                webView.postUrl(url, postData);
            } else {
                webView.loadUrl(url);
            }
        }
    }
}
