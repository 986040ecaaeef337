/*
 * Runs a payment channel that creates an order on the server and then opens the order's target URL
 * outside the app, verifying the order when the user comes back. pay asks BasePaymentChannel for
 * an order, handing success and failure to ResponseCallback and CreateOrderFailureListener.
 * openChromeTab takes an order response and registers a ChromeTabSession whose
 * ChromeTabResumeWatcher starts verification when the launching activity resumes. It prefers a
 * Custom Tab in a browser package cached process-wide in RequestHelper.cachedPackage, then a plain
 * view intent in a single browser, and otherwise showFragmentFallback, which opens
 * BrowserPaymentActivity directly or shows an app chooser. pendingRequest and chromeTabSession are
 * the shared state that pay and detach clear before starting again or leaving.
 */
package app.payment2;

import androidx.browser.customtabs.CustomTabsIntent;


import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.ui.intent.BrowserPaymentActivity;
import com.live.videochat.module.billing.ui.intent.UpiAppChooserFragment;
import com.live.videochat.module.billing.util.BillingUtils;
import com.live.videochat.ui.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.activitypage.dialog.DialogMarker;
import app.activitypage.dialog.PaymentManager;
import app.analytics3.EventTracker;
import app.callbacks.CallbackDispatcher;
import app.intent.PaymentIntents;

import request.RequestHelper;
import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.observers.LambdaObserver;

public final class BrowserPaymentHandler extends BasePaymentChannel
{
    /**
     * The in-flight create-order request. pay and detach hand it to DisposableHelper.dispose before starting
     * over or leaving.
     */
    public LambdaObserver pendingRequest;
    /**
     * Set by openChromeTab for the latest launch; pay, detach and the no-single-browser branch of
     * openChromeTab unregister its watcher, so a stale session cannot verify on a later resume.
     */
    public ChromeTabSession chromeTabSession;

    /**
     * Marker type with no methods; openChromeTab casts any non-null listener to FallbackCallback
     * to reach its handler, so other implementations would fail that cast.
     */
    public static interface FallbackListener
    {
    }

    /**
     * Ties one launched order to the activity that launched it: the order bundle later feeds
     * verification, and the watcher is what must be removed from the application once the session
     * ends.
     */
    public static final class ChromeTabSession
    {
        /**
         * Only the simple class name is kept, so a resume of any activity with that class name,
         * not only the same instance, counts as the return.
         */
        public final String activityName;
        public final Bundle bundle;
        public ChromeTabResumeWatcher watcher;

        public ChromeTabSession( Activity activity, Bundle bundle )
        {
            activityName = activity.getClass().getSimpleName();
            this.bundle = bundle;
        }

        /**
         * Removes the watcher from the application's lifecycle callbacks; the field is not
         * cleared, and with no watcher assigned the call does nothing.
         */
        public final void unregister()
        {
            final ChromeTabResumeWatcher callbacks = watcher;
            if( callbacks != null )
            {
                App.instance.unregisterActivityLifecycleCallbacks( callbacks );
            }
        }

        /**
         * Writes the outcome into the session's own bundle, then broadcasts the whole bundle,
         * order details included, through BillingUtils.
         */
        public final void finish( String result, String message )
        {
            bundle.putString("extra_result",result);
            bundle.putString("extra_msg",message);
            BillingUtils.getInstance().sendGpayResultBroadcast(bundle);
        }
    }

    public BrowserPaymentHandler( Context context, DialogMarker dialogMarker )
    {
        super( context, dialogMarker );
    }

    @Override
    public final String getChannelType()
    {
        return "BROWSER";
    }

    /**
     * The copy shares context, host, payment channel, extras and fragment manager, but starts with
     * no pending request and no tab session.
     */
    @Override
    public final BasePaymentChannel clone()
    {
        final BrowserPaymentHandler clones = new BrowserPaymentHandler( context, host );
        clones.setPaymentChannel( paymentChannel );
        clones.extras.putAll(extras);
        clones.fragmentManager = fragmentManager;
        return clones;
    }

    @Override
    public final void onDestroy()
    {
    }

    @Override
    public final void pay( Context context, SkuItem skuItem, CallbackDispatcher callback )
    {
        // An invalid item ends in showError and no request is made.
        if( isValidItem( skuItem ) )
        {
            // Cancel the previous order request and tab watcher first, so a repeated pay leaves
            // only one request in flight and an older session cannot start a verify when the app
            // resumes.
            if( pendingRequest != null )
            {
                DisposableHelper.dispose( pendingRequest );
            }
            ChromeTabSession chromeTabSession = this.chromeTabSession;
            if( chromeTabSession != null )
            {
                chromeTabSession.unregister();
            }
            // The dialog is created once per handler and reused; it is made non-cancelable so the
            // user cannot dismiss it while it is up.
            if( loadingDialog == null )
            {
                loadingDialog = new LoadingDialog( this.context );
            }
            loadingDialog.setCancelable( false );
            final Bundle bundle = buildPaymentBundle( skuItem, null );
            // The result is kept as pendingRequest so pay and detach can dispose it; errors go to
            // CreateOrderFailureListener, which dismisses loading and reports the failure.
            pendingRequest = (LambdaObserver) BasePaymentChannel.requestPaymentOrder( bundle, null, new ResponseCallback( this, bundle, skuItem, 0 ), new CreateOrderFailureListener( this, skuItem, bundle ) );
            return;
        }
        showError( skuItem, "invalid skuItem", null );
    }

    @Override
    public final void detach()
    {
        // Same cleanup as at the start of pay, done after the base detach, so no request callback
        // or resume watcher outlives the host.
        super.detach();
        if( pendingRequest != null )
        {
            DisposableHelper.dispose( pendingRequest );
        }
        ChromeTabSession chromeTabSession = this.chromeTabSession;
        if( chromeTabSession != null )
        {
            chromeTabSession.unregister();
        }
    }

    /**
     * Expects context to be an Activity, since it is cast for the session name and for launching.
     * The session and its watcher are registered before any launch, so the resume after returning
     * from the browser triggers verification; only the branch that finds no single browser
     * unregisters it again.
     */
    public final void openChromeTab( SkuItem skuItem, VCProto.PaymentOrderResponse response, FallbackListener listener )
    {
        final Bundle bundle = PaymentIntents.buildOrderBundle( buildPaymentBundle( skuItem, null ), null, response );
        final ChromeTabSession chromeTabSession = new ChromeTabSession( (Activity)context, bundle );
        this.chromeTabSession = chromeTabSession;
        final ChromeTabResumeWatcher chromeTabResumeWatcher = new ChromeTabResumeWatcher( chromeTabSession );
        chromeTabSession.watcher = chromeTabResumeWatcher;
        App.instance.registerActivityLifecycleCallbacks( chromeTabResumeWatcher );
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(Color.WHITE);
        final Bitmap closeIcon = BitmapFactory.decodeResource( App.instance.getResources(), R.drawable.ic_bar_back );
        builder.setCloseButtonIcon( closeIcon );
        final CustomTabsIntent customTabs = builder.build();
        final Activity activity = (Activity)context;
        final Uri uri = Uri.parse( response.targetURL );
        final String productId = skuItem.getProductId();
        // The chosen package is kept in a static field for the process; a non-null choice skips
        // all resolution on later calls, while a null one is resolved again every time.
        String cachedPackage = RequestHelper.cachedPackage;
        // Pick a browser package that supports Custom Tabs and cache the choice
        if( cachedPackage == null )
        {
            String defaultHandler = null;
            final PackageManager packageManager = activity.getPackageManager();
            // A view intent for a generic http address stands for any web link; its default
            // resolution gives the handler the user would normally get.
            final Intent browserIntent = new Intent( "android.intent.action.VIEW", Uri.parse( "http://www.example.com" ) );
            final ResolveInfo resolveActivity = packageManager.resolveActivity( browserIntent, 0 );
            if( resolveActivity != null )
            {
                defaultHandler = resolveActivity.activityInfo.packageName;
            }
            final List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities( browserIntent, 0 );
            final Map<String, String> eventParams = EventTracker.newEventParams();
            // Event building is best-effort: any exception while filling the JSON array is
            // swallowed and the event is still sent, possibly without the resolve_packages
            // parameter.
            if( queryIntentActivities != null )
            {
                try
                {
                    final JsonArray array = new JsonArray();
                    final Iterator iterator = queryIntentActivities.iterator();
                    while( true )
                    {
                        if( !iterator.hasNext() )
                        {
                            ( (Map) eventParams ).put( "resolve_packages", array.toString() );
                            break;
                        }
                        final ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
                        // A single bad entry is skipped rather than dropping the whole list.
                        try
                        {
                            array.add( resolveInfo.activityInfo.packageName );
                        }
                        catch( Exception ex )
                        {
                        }
                    }
                }
                catch( Throwable ignored )
                {
                }
            }
            EventTracker.sendEvent("event_resolved_activity_list", eventParams);
            // Keep only browsers that also expose the Custom Tabs service in their own package.
            final ArrayList<String> customTabsPackages = new ArrayList<String>();
            for (final ResolveInfo resolveInfo : queryIntentActivities) {
                final Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    customTabsPackages.add(resolveInfo.activityInfo.packageName);
                }
            }
            final Map<String, String> supportEventParams = EventTracker.newEventParams();
            try {
                final JsonArray supportArray = new JsonArray();
                for (final String packageName : customTabsPackages) {
                    supportArray.add(packageName);
                }
                ((Map) supportEventParams).put("resolve_packages", supportArray.toString());
            }
            catch (Throwable ignored) {}
            EventTracker.sendEvent("event_packages_supporting_customtabs", supportEventParams);
            // Selection order: none found keeps the cache null; exactly one is taken as is; with
            // several, the default handler wins when it is non-empty,
            // RequestHelper.isDefaultBrowser returns false and it supports Custom Tabs; otherwise
            // four fixed package names are tried in turn. For example, supporters [A, B] with
            // default handler B and isDefaultBrowser false give B; if none of the rules match, the
            // cache stays null.
            if (customTabsPackages.isEmpty()) {
                RequestHelper.cachedPackage = null;
            }
            else if (customTabsPackages.size() == 1) {
                RequestHelper.cachedPackage = customTabsPackages.get(0);
            }
            else if (!TextUtils.isEmpty(defaultHandler) && !RequestHelper.isDefaultBrowser(activity, browserIntent) && customTabsPackages.contains(defaultHandler)) {
                RequestHelper.cachedPackage = defaultHandler;
            }
            else if (customTabsPackages.contains("com.android.chrome")) {
                RequestHelper.cachedPackage = "com.android.chrome";
            }
            else if (customTabsPackages.contains("com.chrome.beta")) {
                RequestHelper.cachedPackage = "com.chrome.beta";
            }
            else if (customTabsPackages.contains("com.chrome.dev")) {
                RequestHelper.cachedPackage = "com.chrome.dev";
            }
            else if (customTabsPackages.contains("com.google.android.apps.chrome")) {
                RequestHelper.cachedPackage = "com.google.android.apps.chrome";
            }
            cachedPackage = RequestHelper.cachedPackage;
        }
        // Custom Tab path: the intent is pinned to the chosen package and started, and the package
        // name is recorded in the session bundle for the launch event.
        if (cachedPackage != null) {
            customTabs.intent.setPackage(cachedPackage);
            customTabs.intent.setData(uri);
            final Intent customTabsIntent = customTabs.intent;
            ContextCompat.startActivity((Context)activity, customTabsIntent, null);
            bundle.putString("package_name", cachedPackage);
            EventTracker.reportPaymentBrowserLaunch(bundle, productId, "ChromeTab", true);
        }
        else {
            // No Custom Tab browser was chosen, so the browser list is rebuilt without the service
            // check. Candidates are the default handler alone, under the same conditions as above,
            // or else every browser package.
            final ArrayList candidates = new ArrayList();
            final PackageManager packageManager = activity.getPackageManager();
            final Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
            final ResolveInfo defaultResolveInfo = packageManager.resolveActivity(browserIntent, 0);
            String defaultHandler = null;
            if (defaultResolveInfo != null) {
                defaultHandler = defaultResolveInfo.activityInfo.packageName;
            }
            final List<ResolveInfo> browserActivities = packageManager.queryIntentActivities(browserIntent, 0);
            final ArrayList<String> browserPackages = new ArrayList<String>();
            final Iterator<ResolveInfo> browserIterator = browserActivities.iterator();
            while (browserIterator.hasNext()) {
                browserPackages.add(browserIterator.next().activityInfo.packageName);
            }
            if (!TextUtils.isEmpty(defaultHandler) && !RequestHelper.isDefaultBrowser(activity, browserIntent) && browserPackages.contains(defaultHandler)) {
                candidates.add(defaultHandler);
            }
            else {
                candidates.addAll(browserPackages);
            }
            // Exactly one candidate opens the URL as a plain view intent in that package; the
            // session stays registered, so returning still verifies. A failed start is only
            // reported to the host as an error.
            if (candidates.size() == 1) {
                bundle.putString("package_name", (String)candidates.get(0));
                EventTracker.reportPaymentBrowserLaunch(bundle, skuItem.getProductId(), "ChromeTab callback", true);
                final Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(response.targetURL));
                viewIntent.setPackage((String)candidates.get(0));
                try {
                    context.startActivity(viewIntent);
                }
                catch (Exception ex) {
                    ((PaymentManager)host).reportError("can not startActivity", ex.toString());
                }
            }
            else {
                // Zero or several candidates: no browser is opened, so the session is unregistered
                // and a later resume starts no verify.
                final ChromeTabSession currentSession = this.chromeTabSession;
                if (currentSession != null) {
                    currentSession.unregister();
                }
                // With a listener, the fallback uses the listener's handler: if it resolves no
                // apps it shows its no-app text when non-empty and reports not-installed;
                // otherwise showFragmentFallback runs, and a false return is reported as a missing
                // fragment manager.
                if (listener != null) {
                    final BasePaymentChannel payment = ((FallbackCallback)listener).payment;
                    final List<String> resolvableApps = payment.getResolvableApps(payment.context);
                    if (resolvableApps == null || resolvableApps.isEmpty()) {
                        final String noAppDescription = ((FallbackCallback)listener).payment.getNoAppDescription();
                        if (!TextUtils.isEmpty((CharSequence)noAppDescription)) {
                            Toast.makeText((Context)App.instance, (CharSequence)noAppDescription, Toast.LENGTH_SHORT).show();
                        }
                        EventTracker.reportPaymentNotInstalled(((FallbackCallback)listener).payment.extras, skuItem.getProductId());
                    }
                    else if (!((FallbackCallback)listener).payment.showFragmentFallback(resolvableApps, skuItem, response)) {
                        ((PaymentManager)((FallbackCallback)listener).payment.host).reportError("fragment manager null", null);
                    }
                }
                else {
                    // Without a listener the same no-app path runs on this handler and its extras.
                    final String description = this.getNoAppDescription();
                    if (!TextUtils.isEmpty((CharSequence)description)) {
                        Toast.makeText((Context)App.instance, (CharSequence)description, Toast.LENGTH_SHORT).show();
                    }
                    EventTracker.reportPaymentNotInstalled(this.extras, skuItem.getProductId());
                }
            }
        }
    }

    /**
     * A direct app found by findDirectApp skips the chooser and opens the payment at once. Returns
     * false only when there is no direct app and no fragment manager, either already set or taken
     * from a VideoChatActivity context.
     */
    public final boolean showFragmentFallback( List<String> supportedAppPackages, SkuItem skuItem, VCProto.PaymentOrderResponse orderResponse )
    {
      String direct = findDirectApp( supportedAppPackages );
      if ( !TextUtils.isEmpty( direct ) )
      {
        openBrowserPayment( direct, skuItem, orderResponse, true );
        return true;
      }
      if ( fragmentManager == null && ( context instanceof VideoChatActivity ) )
      {
        fragmentManager = ( (VideoChatActivity)context ).getSupportFragmentManager();
      }
      if ( fragmentManager == null )
      {
        return false;
      }
      // The chooser gets a copy of the package list and this handler, along with the channel icon
      // and the order response.
      UpiAppChooserFragment.newInstance( new ArrayList(supportedAppPackages), this, skuItem,paymentChannel.icon, orderResponse ).show( fragmentManager, UpiAppChooserFragment.class.getSimpleName() );
      EventTracker.reportChooseAppPageShow( extras, skuItem.getProductId() );
      return true;
    }

    /**
     * Builds the payment bundle with the given package and reports the launch with the given
     * success flag before starting BrowserPaymentActivity; showFragmentFallback passes true for a
     * direct app.
     */
    public final void openBrowserPayment( String pkg, SkuItem skuItem, VCProto.PaymentOrderResponse orderResponse, boolean success )
    {
      Bundle paymentBundle = buildPaymentBundle( skuItem, pkg );
      EventTracker.reportPaymentBrowserLaunch( paymentBundle, skuItem.getProductId(), "browser", success );
      Context localContext = context;
      Intent localIntent = new Intent( localContext, BrowserPaymentActivity.class );
      localIntent.putExtra( "extra_data", paymentBundle );
      // A nano message is no Parcelable: it travels as its bytes.
      localIntent.putExtra( "extra_create_order_resp", com.google.protobuf.nano.MessageNano.toByteArray( orderResponse ) );
      localContext.startActivity( localIntent );
    }
}
