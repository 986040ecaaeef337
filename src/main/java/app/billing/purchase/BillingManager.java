package app.billing.purchase;

import app.billing.callback.EventSink;
import app.billing.callback.Identifier;
import app.billing.callback.Marker;
import app.billing.callback.ResultCallback;
import app.billing.model.Holder;

import OooO0o.OooO0Oo.OooO00o.OooO00o.OooO0o_2;
import OooO0o.OooO0Oo.OooO00o.OooO00o.OooO0oo_2;
import OooO0o.OooO0Oo.OooO00o.OooO00o.OooOO0O_2;
import OooO0o.OooO0Oo.OooO00o.OooO00o.OooOO0_2;
import OooO0o.OooO0Oo.OooO00o.OooO00o.OooOO0o_2;
import OooO0o.OooO0Oo.OooO00o.OooO00o.OooOOO_2;
import OooO0o.OooO0Oo.OooO00o.OooO00o.OooO_2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.BillingBroadcastManager;
import com.android.billingclient.api.BillingClientImpl;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper around some of the basic methods from Billing Library.
 */
public class BillingManager {

    /**
     * Responsible for handle the result got from purchases updated.
     */
    public Identifier identifier;
    public Marker marker;

    /**
     * Set up out of class.
     */
    public ResultCallback resultListener;

    /**
     * Set the listener of connection event.
     */
    public EventSink listener;

    /**
     * Set up in constructor.
     */
    public String base64PublicKey;

    /**
     * Possible connection states of this BillingManager.
     */
    public enum ConnectionState {
        STOP,
        CONNECTING,
        CONNECTED,

        /**
         * Disconnected  from Play Store.
         */
        DISCONNECTED,

        //Probably for some reason the Play Store is not supported here.
        UNAVAILABLE,

        //Unknown error.
        ERROR,
    }

    /**
     * the state of connection,
     */
    public ConnectionState connectionState = ConnectionState.STOP;

    /**
     * whether allow reconnect
     */
    public boolean autoReconnect = true;

    public AtomicBoolean disposed = new AtomicBoolean(false);

    public boolean fromActivity = false;

    public OooO0o.OooO0Oo.OooO00o.OooO00o.OooO00o mClient;

    /**
     * An Activity context gets one reconnect attempt and any other context gets five. The success
     * branch of setupListener restores the same budget.
     */
    public BillingManager(Context context, String base64PublicKey){
        this.base64PublicKey = base64PublicKey;
        fromActivity = context instanceof Activity;
        if (fromActivity) {
            retryCount = 1;
        } else {
            retryCount = 5;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Field initializers run before this constructor body, so this listener is already set
        // when it is checked.
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // The client is built with the application context, not the passed-in one.
        mClient = new BillingClientImpl(applicationContext, purchasesUpdatedListener);

    }


    public OooO0oo_2 consumeListener = new OooO0oo_2(){

        @Override
        public void ʻ(int responseCode, String purchaseToken) {
            if (null != resultListener){
                Holder<String> holder = new Holder<>(purchaseToken, responseCode);
                resultListener.onResult(holder);
            }
        }
    };

    public OooO0o_2 setupListener = new OooO0o_2() {

        @Override
        public void ʻ(int result) {

            Holder<Integer> holder = new Holder<>(result);
            if(null != listener){
                listener.onEvent(holder);
            }
            switch (holder.code){
                case 0:
                    //setup successfully.
                    connectionState = ConnectionState.CONNECTED;
                    // A successful setup restores the full retry budget. This lets a later
                    // disconnect retry again.
                    retryCount = fromActivity ? 1 : 5;
                    break;
                case 3:
                    //not supported.
                    connectionState = ConnectionState.UNAVAILABLE;
                    break;
                case -1:
                    connectionState =  ConnectionState.DISCONNECTED;
                    break;
                default:
                    connectionState =  ConnectionState.ERROR;
                    break;
            }

            // This is called on every result, but only DISCONNECTED and ERROR lead to a retry.
            // UNAVAILABLE never retries.
            scheduleReconnect(BillingManager.this);
        }

    };


    public Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // The budget is spent before the attempt. With 5, scheduleReconnect posts at counts 5,
            // 4, 3, 2 and 1, which gives five attempts at most.
            retryCount--;
            startConnection();
        }
    };

    /**
     * service connection with Google Play will be re-established in the next 3 seconds.
     */
    public static void scheduleReconnect(BillingManager billingManager){
        // Nothing is posted after dispose or once retryCount reaches 0.
        if(billingManager.autoReconnect
                && !billingManager.disposed.get()
                && billingManager.retryCount > 0){
            switch (billingManager.connectionState){
                case DISCONNECTED:
                case ERROR:
                    // Any pending retry is removed first, so at most one reconnect waits on the
                    // main thread. Each retry waits 3000 ms.
                    billingManager.mainHandler.removeCallbacks(billingManager.reconnectRunnable);
                    billingManager.mainHandler.postDelayed(billingManager.reconnectRunnable, TimeUnit.SECONDS.toMillis(3));
                    break;
                default:
                    // do noting
                    break;
            }
        }
    }

    public void consume(OooOO0_2 purchase){
        if(purchase == null){
            throw new IllegalArgumentException("purchase is null, cannot consume.");
        }
        String purchaseToken = purchase.ʽ();
        BillingClientImpl impl = (BillingClientImpl) mClient;
        // When the client is not ready, the result is -1 with a null token. An empty token gives 5
        // and the token as passed.
        if (!impl.ʼ()) {
            consumeListener.ʻ(-1, null);
        } else if (TextUtils.isEmpty(purchaseToken)) {
            OooO0o.OooO0Oo.OooO00o.OooO0O0.OooO00o.ʽ("BillingClient",
                    "Please provide a valid purchase token got from queryPurchases result.");
            consumeListener.ʻ(5, purchaseToken);
        } else {
            // The consume request runs on the billing client's executor.
            OooO0o.OooO0Oo.OooO00o.OooO00o.OooO0O0 consumeTask =
                    new OooO0o.OooO0Oo.OooO00o.OooO00o.OooO0O0(impl, purchaseToken, consumeListener);
            // The executor is created on the first consume and reused after that.
            if (impl.ˋ == null) {
                impl.ˋ = Executors.newFixedThreadPool(OooO0o.OooO0Oo.OooO00o.OooO0O0.OooO00o.ʻ);
            }
            impl.ˋ.submit(consumeTask);
        }
    }

    public Handler mainHandler;

    public int retryCount;

    /**
     * establish a connection to the billing service
     */
    public void startConnection(){

        boolean allow = false;
        // Only STOP, DISCONNECTED and ERROR may start a connection. CONNECTING, CONNECTED and
        // UNAVAILABLE return without any callback.
        switch (connectionState){
            case STOP:
            case DISCONNECTED:
            case ERROR:
                allow = true;
                break;
        }
        if(!allow){
            return;
        }
        connectionState = ConnectionState.CONNECTING;
        BillingClientImpl impl = (BillingClientImpl) mClient;
        // An already ready client reports 0 at once, which sets CONNECTED without binding again.
        if (impl.ʼ()) {
            OooO0o.OooO0Oo.OooO00o.OooO0O0.OooO00o.ʼ("BillingClient",
                    "Service connection is valid. No need to re-initialize.");
            setupListener.ʻ(0);
            return;
        }
        int clientState = impl.ʻ;
        // Both the state 1 and state 3 paths report 5. setupListener maps 5 to ERROR, so a retry
        // is scheduled while budget remains.
        if (clientState == 1) {
            OooO0o.OooO0Oo.OooO00o.OooO0O0.OooO00o.ʽ("BillingClient",
                    "Client is already in the process of connecting to billing service.");
            setupListener.ʻ(5);
        } else if (clientState == 3) {
            OooO0o.OooO0Oo.OooO00o.OooO0O0.OooO00o.ʽ("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            setupListener.ʻ(5);
        } else {
            // The client is marked 1 before binding. Every failed path below resets it to 0.
            impl.ʻ = 1;
            BillingBroadcastManager broadcastManager = impl.ʽ;
            BillingBroadcastManager.BillingBroadcastReceiver receiver = broadcastManager.ʼ;
            Context context = broadcastManager.ʻ;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The flag keeps the receiver from being registered twice across reconnects.
            if (!receiver.ʼ) {
                context.registerReceiver(receiver, filter);
                receiver.ʼ = true;
            }
            IntentFilter proxyFilter = new IntentFilter("proxy_activity_response_intent_action");
            OooO_2.ʻ(impl.ʾ).ʻ(impl.ˎ, proxyFilter);
            OooO0o.OooO0Oo.OooO00o.OooO0O0.OooO00o.ʼ("BillingClient", "Starting in-app billing setup.");
            // The bind result arrives later through this object, which forwards to setupListener.
            impl.ˆ = impl.new OooO0O0(setupListener);
            // Bind to the Play Store billing service.
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> services = impl.ʾ.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                // Only the first resolved service is used, and it must belong to
                // com.android.vending.
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(component);
                        bindIntent.putExtra("libraryVersion", "1.1");
                        // Flag 1 is Context.BIND_AUTO_CREATE. On success, setupListener is called
                        // later by the connection rather than here.
                        if (impl.ʾ.bindService(bindIntent, impl.ˆ, 1)) {
                            Log.isLoggable("BillingClient", 2);
                            return;
                        }
                        OooO0o.OooO0Oo.OooO00o.OooO0O0.OooO00o.ʽ("BillingClient",
                                "Connection to Billing service is blocked.");
                    } else {
                        OooO0o.OooO0Oo.OooO00o.OooO0O0.OooO00o.ʽ("BillingClient",
                                "The device doesn't have valid Play Store.");
                    }
                }
            }
            // A missing service, a null serviceInfo, a wrong package and a refused bind all end
            // here. Each reports 3, which means UNAVAILABLE and no retry.
            impl.ʻ = 0;
            Log.isLoggable("BillingClient", 2);
            setupListener.ʻ(3);
        }

    }

    public OooOOO_2 skuDetailsResponse = new OooOOO_2() {
        @Override
        public void ʻ(int resultCode, List<OooOO0o_2> listResult) {
            // Without a marker the results are dropped and no map is built.
            if (marker != null) {
                Map<String, OooOO0o_2> skuMap = new HashMap<>();
                if (listResult != null && !listResult.isEmpty()) {
                    for (OooOO0o_2 skuDetails : listResult) {
                        // Entries are keyed by productId, and a later entry with the same id
                        // replaces an earlier one.
                        skuMap.put(skuDetails.ʼ.optString("productId"), skuDetails);
                    }
                }

                if (resultCode == 0) {
                    marker.onSkuDetails(skuMap);
                } else {

                    // A non-zero result gives null even when a list came back.
                    marker.onSkuDetails(null);
                }
            }
        }
    };


    public void dispose(){
        // The flag is set first so that a setup result arriving during teardown does not schedule
        // a retry.
        disposed.set(true);
        mainHandler.removeCallbacks(reconnectRunnable);
        // An exception while ending the client is logged and does not stop the rest of the
        // teardown.
        try {
            if(mClient != null){
                mClient.ʻ();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        connectionState = ConnectionState.STOP;
        // With the callbacks cleared, any later client results are dropped.
        listener = null;
        resultListener = null;
        identifier = null;
        marker = null;
    }

    public final void requireActivity(Context context, String msg){
        if(!(context instanceof Activity)){
            throw new IllegalArgumentException(msg);
        }
    }

    public OooOO0O_2 purchasesUpdatedListener = new OooOO0O_2() {
        @Override
        public void ʻ(int responseCode,List<OooOO0_2> purchases) {
            // Without an identifier, updated purchases are ignored.
            if(null != identifier){
                /**
                 *  If {@code responseCode} is ok, {@code result} means success list.
                 *  so need to filter the failed.
                 **/
                Holder<Map<String, OooOO0_2>> holder = new Holder<>(verifyPurchases(purchases), responseCode);
                identifier.onPurchasesUpdated(holder);

            }

        }
    };


    /**
     * Queries the purchases of the given type and returns the verified ones keyed by sku.
     */
    public Map<String, OooOO0_2> queryPurchases(String skuType){
        OooOO0_2.OooO00o purchasesResult = null;
        try {
           // An IllegalStateException from the client leads to an empty map, the same as having no
           // purchases.
           purchasesResult = mClient.ʻ(skuType);
        } catch (IllegalStateException e){
            e.printStackTrace();
        }


        List<OooOO0_2> purchases = purchasesResult != null ? purchasesResult.ʻ : null;
        return verifyPurchases(purchases);
    }

    /**
     * Only purchases with signed data, a signature, a key and a valid SHA1withRSA signature are
     * kept. Empty or null input gives an empty map.
     */
    public final Map<String, OooOO0_2> verifyPurchases(List<OooOO0_2> purchases){
        Map<String, OooOO0_2> map = new HashMap<>();
        if(null != purchases && purchases.size() > 0){
            for(OooOO0_2 purchase : purchases){
                boolean flag = false;
                String signedData = purchase.ʻ;
                String signature = purchase.ʼ;
                // A purchase missing any of the three values is skipped silently.
                if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey)
                        && !TextUtils.isEmpty(signature)) {
                    PublicKey key;
                    try {
                        byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
                        // The key is decoded again for each purchase. A key that does not parse
                        // throws out of this method instead of skipping the purchase.
                        key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    } catch (InvalidKeySpecException e) {
                        throw new IllegalArgumentException(e);
                    }
                    byte[] signatureBytes = null;
                    try {
                        signatureBytes = Base64.decode(signature, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        // malformed signature, the purchase stays unverified
                    }
                    if (signatureBytes != null) {
                        try {
                            Signature verifier = Signature.getInstance("SHA1withRSA");
                            verifier.initVerify(key);
                            // The bytes come from getBytes(), which uses the platform default
                            // charset.
                            verifier.update(signedData.getBytes());
                            flag = verifier.verify(signatureBytes);
                        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
                            // verification failed, the purchase stays unverified
                        }
                    }
                }
                if(flag){
                    // Entries are keyed by ʾ(), and a later purchase with the same key replaces an
                    // earlier one.
                    map.put(purchase.ʾ(), purchase);
                }
            }
        }
        return map;
    }

    public final void notifyError(int code){
        // Code 0 is never reported as an error.
        if(code == 0){
            return;
        }
        if(null != identifier){
            // Errors reach the identifier with a null map, unlike purchase updates, which always
            // carry a map.
            Holder<Map<String, OooOO0_2>> holder = new Holder<>(null, code);
            identifier.onPurchasesUpdated(holder);
        }
    }


    public boolean isReady(){
        return mClient.ʼ();
    }

}
