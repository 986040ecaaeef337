/*
 * Opens one FAQ entry in the fragment's web overlay, preferring HTML cached in faqStore and
 * otherwise loading the remote URL. It touches the WebView, so it must run on the main thread
 * after the fragment's view exists.
 */
package app.chat.ui;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.miraro.chatbot.db.model.Faq;

public class FaqContentLoader implements Runnable {
    public final ChatListFragment fragment;
    public final String faqId;
    public final String postData;
    public final String url;

    public FaqContentLoader(ChatListFragment fragment, String faqId, String postData,String url) {
        this.fragment = fragment;
        this.faqId = faqId;
        this.postData = postData;
        this.url= url;
    }

    @Override
    public void run() {
        Faq faq = fragment.faqStore.isReady() ? fragment.faqStore.dao.getFaq(faqId) : null;

        // A missing record and empty content both count as not cached.
        if (faq == null || TextUtils.isEmpty(faq.content)) {
            FragmentActivity activity = fragment.getActivity();
            new KeyboardResizeWorkaround(activity);

            ChatListFragment.setWebView(fragment, false);
            // Empty postData means a plain GET; otherwise the data is POSTed, encoded in the
            // platform default charset.
            if (TextUtils.isEmpty(postData)) {
                fragment.webView.loadUrl(url);
            } else {
                fragment.webView.postUrl(url, postData.getBytes());
            }
        } else {
            ChatListFragment.setWebView(fragment, true);
            fragment.webView.loadDataWithBaseURL(null, faq.content, "text/html", "utf-8", null);
        }
    }
}
