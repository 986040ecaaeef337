/*
 * Wraps a Play Billing client. It opens the connection, tracks its state and retries after a
 * disconnect or error. It also consumes purchases, forwards SKU detail results, and checks
 * purchase signatures against an RSA public key. startConnection hands setupListener to the
 * client. setupListener records the new ConnectionState and calls scheduleReconnect, which posts
 * reconnectRunnable on the main thread; that runnable lowers retryCount and calls startConnection
 * again. Purchases from client updates and from queryPurchases both pass through verifyPurchases,
 * so listeners only see entries whose signature verifies. dispose cancels a pending retry, ends
 * the connection and clears the four listener fields.
 */
package app.billing.purchase;

import app.billing.callback.EventSink;
import app.billing.callback.Identifier;
import app.billing.callback.Marker;
import app.billing.callback.ResultCallback;
import app.billing.model.Holder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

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
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper around some of the basic methods from Billing Library.
 */
public class BillingManager {

    /**
     * Responsible for handle the result got from purchases updated.
     */
    public Identifier purchaseListener;
    /**
     * Receives the map built by skuDetailsListener, or null when the query returned a non-zero
     * code.
     */
    public Marker skuListener;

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

    /**
     * Set by dispose; scheduleReconnect reads it so that no retry is posted after disposal.
     */
    public AtomicBoolean disposed = new AtomicBoolean(false);

    /**
     * Chooses the retry budget: one attempt when built from an Activity, five otherwise. The same
     * rule applies at construction and after each successful setup.
     */
    public boolean fromActivity = false;

    /**
     * Built in the constructor on the application context, with pending purchases enabled and
     * purchasesUpdatedListener receiving purchase updates.
     */
    public BillingClient billingClient;

    /**
     * The client is built on the application context, not on the context passed in; fromActivity
     * still records whether the passed context was an Activity.
     */
    public BillingManager(Context context, String base64PublicKey){
        this.base64PublicKey = base64PublicKey;
        fromActivity = context instanceof Activity;
        if (fromActivity) {
            retryCount = 1;
        } else {
            retryCount = 5;
        }
        // Posting through a handler on the main looper makes reconnectRunnable run on the main
        // thread whichever thread scheduled it.
        mainHandler = new Handler(Looper.getMainLooper());
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        billingClient = BillingClient.newBuilder(applicationContext).enablePendingPurchases().setListener(purchasesUpdatedListener).build();

    }


    /**
     * Forwards each consume result to resultListener as a Holder of the purchase token and the
     * response code. The result is dropped when no resultListener is set, for example after
     * dispose.
     */
    public ConsumeResponseListener consumeListener = new ConsumeResponseListener(){

        @Override
        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
            int responseCode = billingResult.getResponseCode();
            if (null != resultListener){
                Holder<String> holder = new Holder<>(purchaseToken, responseCode);
                resultListener.onResult(holder);
            }
        }
    };

    /**
     * Reports the raw setup code to listener first, then maps it to a ConnectionState and lets
     * scheduleReconnect decide whether to retry.
     */
    public BillingClientStateListener setupListener = new BillingClientStateListener() {

        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            int result = billingResult.getResponseCode();

            Holder<Integer> holder = new Holder<>(result);
            if(null != listener){
                listener.onEvent(holder);
            }
            // The code is mapped as follows. 0 means CONNECTED and restores the retry budget. 3
            // means UNAVAILABLE and gets no retry. -1 means DISCONNECTED, and every other code
            // means ERROR; only these last two lead to a retry. Example: -1 with retryCount 5
            // posts a retry, and when that retry runs the count drops to 4.
            switch (holder.code){
                case 0:
                    //setup successfully.
                    connectionState = ConnectionState.CONNECTED;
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

            // Called for every outcome; scheduleReconnect itself filters by state and budget.
            scheduleReconnect(BillingManager.this);
        }

    };


    /**
     * The count is lowered before each attempt. Starting from 5, failures give retries at 5→4,
     * 4→3, 3→2, 2→1 and 1→0, so five retries in all. Then the check retryCount > 0 stops further
     * posts until a successful setup resets the budget.
     */
    public Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            retryCount--;
            startConnection();
        }
    };

    /**
     * service connection with Google Play will be re-established in the next 3 seconds.
     */
    public static void scheduleReconnect(BillingManager billingManager){
        // A retry needs all three conditions: reconnect enabled, not disposed, and budget left.
        if(billingManager.autoReconnect
                && !billingManager.disposed.get()
                && billingManager.retryCount > 0){
            switch (billingManager.connectionState){
                case DISCONNECTED:
                case ERROR:
                    // Any pending retry is removed before the new post, so repeated failures keep
                    // a single delayed retry instead of stacking several.
                    billingManager.mainHandler.removeCallbacks(billingManager.reconnectRunnable);
                    billingManager.mainHandler.postDelayed(billingManager.reconnectRunnable, TimeUnit.SECONDS.toMillis(3));
                    break;
                default:
                    // do noting
                    break;
            }
        }
    }

    /**
     * A null purchase throws. Otherwise a result always reaches consumeListener, either at once or
     * from the client.
     */
    public void consumePurchase(Purchase purchase){
        if(purchase == null){
            throw new IllegalArgumentException("purchase is null, cannot consume.");
        }
        String purchaseToken = purchase.getPurchaseToken();
        // An empty token gives 5 and the token as passed; otherwise the client answers (not
        // ready: -1).
        if (TextUtils.isEmpty(purchaseToken)) {
            consumeListener.onConsumeResponse(BillingResult.newBuilder().setResponseCode(5).build(), purchaseToken);
        } else {
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(), consumeListener);
        }
    }

    public Handler mainHandler;

    /**
     * Remaining automatic reconnect attempts. It is set by the constructor and by a successful
     * setup, lowered by reconnectRunnable and checked by scheduleReconnect.
     */
    public int retryCount;

    /**
     * establish a connection to the billing service
     */
    public void startConnection(){

        // Only STOP, DISCONNECTED and ERROR allow a new attempt. CONNECTING, CONNECTED and
        // UNAVAILABLE return at once, so a call made while an attempt is pending is ignored.
        boolean allow = false;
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
        // If the client already reports ready, the setup callback is called directly with code 0.
        // This marks the manager CONNECTED without opening a new connection.
        if (billingClient.isReady()) {
            setupListener.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(0).build());
            return;
        }
        // The result arrives later through setupListener.
        billingClient.startConnection(setupListener);
    }

    /**
     * Builds a map keyed by SKU. If two entries share a SKU, the later one wins. A non-zero code
     * sends null, even when the list had entries, and nothing is sent when skuListener is unset.
     */
    public SkuDetailsResponseListener skuDetailsListener = new SkuDetailsResponseListener() {
        @Override
        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> listResult) {
            int resultCode = billingResult.getResponseCode();
            if (skuListener != null) {
                Map<String, SkuDetails> skuMap = new HashMap<>();
                if (listResult != null && !listResult.isEmpty()) {
                    for (SkuDetails skuDetails : listResult) {
                        skuMap.put(skuDetails.getSku(), skuDetails);
                    }
                }

                if (resultCode == 0) {
                    skuListener.onSkuDetails(skuMap);
                } else {

                    skuListener.onSkuDetails(null);
                }
            }
        }
    };


    /**
     * The disposed flag is set and the pending retry removed before the connection ends, so a
     * posted retry cannot restart it. An exception from endConnection is printed and ignored, so
     * the state and listeners are still cleared.
     */
    public void dispose(){
        disposed.set(true);
        mainHandler.removeCallbacks(reconnectRunnable);
        try {
            if(billingClient != null){
                billingClient.endConnection();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        connectionState = ConnectionState.STOP;
        listener = null;
        resultListener = null;
        purchaseListener = null;
        skuListener = null;
    }

    /**
     * Throws IllegalArgumentException with the given message unless the context is an Activity.
     */
    public final void validateContext(Context context, String msg){
        if(!(context instanceof Activity)){
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Each update reaches purchaseListener as the verified purchases keyed by SKU, together with
     * the response code. A null list, or one where no signature verifies, gives an empty map.
     */
    public PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            int responseCode = billingResult.getResponseCode();
            if(null != purchaseListener){
                /**
                 *  If {@code responseCode} is ok, {@code result} means success list.
                 *  so need to filter the failed.
                 **/
                Holder<Map<String, Purchase>> holder = new Holder<>(verifyPurchases(purchases), responseCode);
                purchaseListener.onPurchasesUpdated(holder);

            }

        }
    };


    /**
     * Queries the purchases of the given type and returns the verified ones keyed by sku.
     */
    public Map<String, Purchase> queryPurchases(String skuType){
        // An IllegalStateException from the client is printed and treated as no result, which
        // yields an empty map.
        Purchase.PurchasesResult purchasesResult = null;
        try {
           purchasesResult = billingClient.queryPurchases(skuType);
        } catch (IllegalStateException e){
            e.printStackTrace();
        }


        List<Purchase> purchases = purchasesResult != null ? purchasesResult.getPurchasesList() : null;
        return verifyPurchases(purchases);
    }

    /**
     * Purchases with an empty JSON body, an empty signature or an empty key are left out, and so
     * are those whose signature does not verify. A key that cannot be decoded throws instead of
     * skipping: a bad key spec becomes IllegalArgumentException. The key is decoded again for each
     * purchase. The result is keyed by getSku, so a later verified purchase replaces an earlier
     * one with the same SKU.
     */
    public final Map<String, Purchase> verifyPurchases(List<Purchase> purchases){
        Map<String, Purchase> map = new HashMap<>();
        if(null != purchases && purchases.size() > 0){
            for(Purchase purchase : purchases){
                boolean flag = false;
                String signedData = purchase.getOriginalJson();
                String signature = purchase.getSignature();
                if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey)
                        && !TextUtils.isEmpty(signature)) {
                    PublicKey key;
                    try {
                        byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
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
                            // The bytes come from the platform default charset.
                            verifier.update(signedData.getBytes());
                            flag = verifier.verify(signatureBytes);
                        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
                            // verification failed, the purchase stays unverified
                        }
                    }
                }
                if(flag){
                    map.put(purchase.getSku(), purchase);
                }
            }
        }
        return map;
    }

    /**
     * A success code is left for purchasesUpdatedListener to report. Any other code goes to
     * purchaseListener with a null map.
     */
    public final void onLaunchResult(BillingResult result){
        int code = result.getResponseCode();
        if(code == 0){
            return;
        }
        if(null != purchaseListener){
            Holder<Map<String, Purchase>> holder = new Holder<>(null, code);
            purchaseListener.onPurchasesUpdated(holder);
        }
    }


    /**
     * Delegates to the client; it does not consult connectionState.
     */
    public boolean isReady(){
        return billingClient.isReady();
    }

}
