/*
 * Hosts a payment page in a WebView and exposes this fragment to the page's JavaScript under the
 * name "callback". Finish and result calls go straight to the host's PaymentListener. A JSON
 * response is parsed into a Bundle of strings and handed to the host's UpiResultCallback on the UI
 * thread. Both listeners are taken from the host in onAttach and dropped in onDetach.
 */
package app.payment.paytm;

import app.ui.web.WebViewFragment;
import app.upi.result.UpiResultCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import java.util.Iterator;

import org.json.JSONObject;

public class PaymentWebFragment extends WebViewFragment {

    /**
     * Static route to parseJson, used by the UI-thread runnable in processResponse.
     */
    public static Bundle parseResponse(PaymentWebFragment fragment, String text) {
        return fragment.parseJson(text);
    }

    @JavascriptInterface
    public void finishPayment() {
        // Called from page JavaScript; paymentListener is null unless the host context implements
        // PaymentListener.
        if(paymentListener != null) {
            paymentListener.onFinish();
        }
    }

    @JavascriptInterface
    public void handlePaymentResult(boolean success) {
        if(paymentListener != null) {
            paymentListener.onResult(success);
        }
    }

    public PaymentListener paymentListener;
    public UpiResultCallback rechargeListener;
    public WebViewClient webViewClient;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentListener) {
            paymentListener = (PaymentListener) context;
        }
        if (context instanceof UpiResultCallback) {
            rechargeListener = (UpiResultCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if(webView != null) {
            // Registered only when the base class created a WebView; without it the page has no
            // "callback" object to call.
            webView.addJavascriptInterface(this, "callback");
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listeners makes later JavaScript calls fall through their null checks
        // instead of reaching a detached host.
        paymentListener = null;
        rechargeListener = null;
        if(webViewClient != null) {
            webViewClient = null;
        }
    }

    /** The page's client (payment result callbacks); WebViewFragment should take it from here (notes-billing.md). */
    public WebViewClient createWebViewClient() {
        // Returns the field as it stands; onDetach sets it to null, so after detach this returns
        // null.
        return webViewClient;
    }

    @JavascriptInterface
    public void processResponse(final String text) {
        // If the activity is gone, the response is dropped without being parsed.
        if(getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        // JavaScript-interface methods are invoked off the UI thread, so parsing and the listener
        // call are posted to it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bundle data = parseResponse(PaymentWebFragment.this, text);
                    if(rechargeListener != null) {
                        rechargeListener.handleResult(data);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies each top-level key as a string: {"status":"OK","amount":10} yields status "OK" and
     * amount "10". Text that fails to parse logs a stack trace and returns an empty Bundle. The
     * lock is on this fragment.
     */
    public final synchronized Bundle parseJson(String text) {
        Bundle data = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(text);
            if (jsonObject.length() > 0) {
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.getString(key);
                    data.putString(key, value);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return data;
    }

    public static PaymentWebFragment newInstance(String url, boolean showProgress) {
        return newInstance(url, showProgress, null);
    }

    /**
     * data may be null, which is what the two-argument overload passes.
     */
    public static PaymentWebFragment newInstance(String url, boolean showProgress,byte[] data) {
        Bundle args = new Bundle();
        args.putString("EXTRA_URL", url);
        args.putBoolean("EXTRA_SHOW_PROGRESS", showProgress);
        args.putByteArray("extra_data",data);
        PaymentWebFragment fragment = new PaymentWebFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
