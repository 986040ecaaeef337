/*
 * Web view fragment that exposes two JavaScript methods to its page and passes them to the hosting
 * Context when that Context implements PaymentListener. The listener is captured in onAttach and
 * cleared in onDetach, so calls from the page while the fragment is detached are dropped. A bridge
 * is registered under the name "callback" in onCreateView, and a separate one is returned from
 * getJsBridge.
 */
package payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.ui.web.WebViewFragment;

public class PaymentFragment extends WebViewFragment {

    public PaymentListener callback;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentListener) {
            this.callback = (PaymentListener) context;
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (webView != null) {
            // The bridge is registered only when the superclass has created a web view.
            webView.addJavascriptInterface(new PaymentJsInterface(this), "callback");
        }
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    @Override
    public final Object getJsBridge() {
        return new PaymentJsInterface(this);
    }

    public final class PaymentJsInterface {
        private final PaymentFragment fragment;
        public PaymentJsInterface(PaymentFragment activity) {
            this.fragment = activity;
        }

        @JavascriptInterface
        public void handlePaymentResult(boolean paymentResult) {
            // onPaymentResult takes no argument, so the page's boolean goes no further than this
            // method.
            PaymentListener listener = fragment.callback;
            if (listener != null) {
                listener.onPaymentResult();
            }
        }

        @JavascriptInterface
        public void finishPayment() {
            PaymentListener listener = fragment.callback;
            if (listener != null) {
                listener.onPaymentFinished();
            }
        }
    }
}
