package com.live.videochat.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.live.videochat.module.billing.coin.BuyCoinActivity;
import com.live.videochat.module.billing.vip.BillingActivity;
import com.live.videochat.module.dialog.CountDownActivity;
import com.live.videochat.module.dialog.LuckDrawActivity;
import com.live.videochat.module.dialog.PrizeActivity;
import com.live.videochat.module.paymenthistory.PaymentHistoryActivity;
import com.live.videochat.start.AppDriver;
import com.live.videochat.start.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import standin.StandIns;
import standin.api.ApiStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Billing jobs J22..J27, each from a signed-in app (SplashActivity run until it signs in), with
 * the screen started the way the app's own launch code starts it, against the API and billing
 * stand-ins (which never take a payment).
 */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillingJobsTest {

    static ApiStore store() {
        return StandIns.api().store();
    }

    static String myJid() {
        return app.account.SessionManager.getUserJid();
    }

    static long myCoins() {
        return store().usersByJid.get(myJid()).coins;
    }

    static List<ApiStore.Product> googleCoinProducts() {
        List<ApiStore.Product> list = new ArrayList<>();
        for (ApiStore.Product p : store().channels.get("GOOGLE_PLAY").products) {
            if (!p.vip) list.add(p);
        }
        return list;
    }

    /** Texts of every TextView with the given id name under root, in tree order. */
    static List<String> texts(View root, String idName) {
        List<String> out = new ArrayList<>();
        int id = root.getResources().getIdentifier(idName, "id", AppDriver.PKG);
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    static View first(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", AppDriver.PKG);
        return root.findViewById(id);
    }

    static View content(Activity a) {
        return a.getWindow().getDecorView();
    }

    static int logMark() {
        return StandIns.api().log.size();
    }

    /** Whether the API stand-in served a request whose line contains part since the mark. */
    static boolean logHas(int mark, String part) {
        List<String> log = StandIns.api().log;
        for (int i = mark; i < log.size(); i++) if (log.get(i).contains(part)) return true;
        return false;
    }

    static Activity coinStore() throws Exception {
        Activity splash = AppDriver.signIn();
        // As MineFragment's coin entry does.
        BuyCoinActivity.start(splash, "me");
        Activity store = AppDriver.settleUntil(splash, BuyCoinActivity.class, 10);
        assertTrue(store instanceof BuyCoinActivity);
        AppDriver.runUntil(() -> texts(content(store), "counts_text").size() >= googleCoinProducts().size(), 10);
        return store;
    }

    /** The price Play shows for a product the API stand-in sells through Google Play (all in USD). */
    static String playPrice(ApiStore.Product p) {
        assertEquals("USD", p.currency);
        return "$" + p.price;
    }

    /** J22: the coin store lists the coin packages the API stand-in sells through Google Play (the first channel), at Play's prices. */
    @Test
    public void j22CoinStoreListsTheChannelsProducts() throws Exception {
        Activity store = coinStore();
        List<String> expected = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        for (ApiStore.Product p : googleCoinProducts()) {
            expected.add(String.valueOf(p.coins));
            prices.add(playPrice(p));
        }
        assertEquals(expected, texts(content(store), "counts_text"));
        AppDriver.runUntil(() -> texts(content(store), "price_button").equals(prices), 8);
        AppDriver.write(store);
        assertEquals(prices, texts(content(store), "price_button"));
    }

    /**
     * J23: a Play purchase of a coin package. A purchase Play reports paid (the test's own answer) is
     * checked against the app's key, which it has none of: it is skipped unverified, nothing is sent
     * to the server and nothing is granted. Then the billing stand-in's own answer, unpaid: nothing is
     * granted and the other channels are offered.
     */
    @Test
    public void j23PlayPurchaseEndsUnpaid() throws Exception {
        Activity store = coinStore();
        long before = myCoins();
        final boolean[] read = new boolean[1];
        com.android.billingclient.api.Purchase paid = new com.android.billingclient.api.Purchase(
                "{\"orderId\":\"GPA.1\",\"productId\":\"" + googleCoinProducts().get(0).sku + "\",\"purchaseToken\":\"token1\"}",
                "c2lnbmF0dXJl") {
            @Override
            public String getOriginalJson() {
                read[0] = true;
                return super.getOriginalJson();
            }
        };
        playAnswers(com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build(),
                java.util.Collections.singletonList(paid));
        try {
            assertTrue(AppDriver.runUntil(() -> ((BuyCoinActivity) store).presenter.billingManager.isReady(), 5));
            first(content(store), "price_button").performClick();
            assertTrue("the paid purchase reaches the purchase check", AppDriver.runUntil(() -> read[0], 8));
        } finally {
            playAnswers(null, null);
        }
        assertTrue("the unverified purchase is neither kept nor sent to verify", ((BuyCoinActivity) store).presenter.purchaseRecords.isEmpty());
        assertEquals(before, myCoins());
        assertFalse(app.account.AccountManager.getInstance().isVip());

        first(content(store), "price_button").performClick();
        AppDriver.runUntil(() -> multiPaymentShown(store), 8);
        assertTrue("after the failed Play purchase the other channels are offered", multiPaymentShown(store));
        assertEquals(before, myCoins());
        assertFalse(app.account.AccountManager.getInstance().isVip());
    }

    /** The billing stand-in's answer to the next purchase flows, as a test in its package sets it (null: unpaid). */
    static void playAnswers(com.android.billingclient.api.BillingResult result, List<com.android.billingclient.api.Purchase> purchases) throws Exception {
        Class<?> client = Class.forName("com.android.billingclient.api.BillingClientImpl");
        java.lang.reflect.Field flow = client.getDeclaredField("testFlowResult");
        java.lang.reflect.Field bought = client.getDeclaredField("testFlowPurchases");
        flow.setAccessible(true);
        bought.setAccessible(true);
        flow.set(null, result);
        bought.set(null, purchases);
    }

    static boolean multiPaymentShown(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof app.billing.multipay.MultiPaymentDialog) return true;
        }
        return false;
    }

    /** J25: the VIP screen lists the subscription the API stand-in sells. */
    @Test
    public void j25VipScreenListsTheSubscription() throws Exception {
        Activity splash = AppDriver.signIn();
        // As MineFragment's VIP entry does.
        BillingActivity.start(splash, "me");
        Activity vip = AppDriver.settleUntil(splash, BillingActivity.class, 10);
        assertTrue(vip instanceof BillingActivity);
        AppDriver.runUntil(() -> ((BillingActivity) vip).adapter.getItemCount() > 1, 10);
        AppDriver.write(vip);
        List<String> skus = new ArrayList<>();
        for (int i = 0; i < ((BillingActivity) vip).adapter.items.size(); i++) {
            vip.pager.SkuSelection row = (vip.pager.SkuSelection) ((BillingActivity) vip).adapter.items.get(i);
            if (row.item != null) skus.add(row.item.getProductId());
        }
        assertEquals(java.util.Collections.singletonList("vip_month"), skus);
        String price = playPrice(store().product("vip_month"));
        AppDriver.runUntil(() -> texts(content(vip), "price_text").contains(price), 8);
        AppDriver.write(vip);
        assertTrue(texts(content(vip), "price_text").contains(price));
        assertFalse(app.account.AccountManager.getInstance().isVip());
    }

    /**
     * J25 through the other channels (the stand-in's standin.vip.channels, main info's
     * tpSubscribeEnable): the subscription's channel sheet offers the channels that sell VIP; paying
     * through one makes an order and opens its page, which, left unpaid, ends failed with no VIP.
     */
    @Test
    public void j25VipThroughOtherChannelsEndsUnpaid() throws Exception {
        System.setProperty("standin.vip.channels", "true");
        try {
            Activity splash = AppDriver.signIn();
            BillingActivity.start(splash, "me");
            Activity vip = AppDriver.settleUntil(splash, BillingActivity.class, 10);
            AppDriver.runUntil(() -> !texts(content(vip), "price_text").isEmpty(), 10);
            ApiStore.Order previous = lastOrder();
            first(content(vip), "price_text").performClick();
            AppDriver.runUntil(() -> channelSheet(vip) != null && channelSheet(vip).binding3 != null, 8);
            app.billing.channel.ui.PaymentSelectFragment sheet = channelSheet(vip);
            assertNotNull("the channel sheet is offered", sheet);
            AppDriver.settle(vip, 0.5);
            AppDriver.write(vip);
            List<String> labels = new ArrayList<>();
            for (app.billing.payment.channel.PaymentOption o : sheet.paymentViewModel.getChannels()) labels.add(o.label);
            assertEquals(java.util.Collections.singletonList("PAYTM"), labels);
            final String[] result = rechargeResult(vip);
            sheet.binding3.payButton.performClick();
            Activity page = AppDriver.settleUntil(vip, com.live.videochat.module.billing.ptm.PTWebPmentActivity.class, 8);
            assertTrue("Paytm opens its payment page", page instanceof com.live.videochat.module.billing.ptm.PTWebPmentActivity);
            ApiStore.Order order = lastOrder();
            assertTrue("the stand-in received the order", order != null && order != previous && order.sku.equals("vip_month"));
            // Back, confirmed: the page is left unpaid.
            page.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            page.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.runUntil(() -> result[0] != null, 6);
            assertEquals("failed", result[0]);
            assertEquals("pending", order.payStatus);
            assertFalse(app.account.AccountManager.getInstance().isVip());
        } finally {
            System.clearProperty("standin.vip.channels");
        }
    }

    static app.billing.channel.ui.PaymentSelectFragment channelSheet(Activity a) {
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("SelectedPTMFragment");
        return f instanceof app.billing.channel.ui.PaymentSelectFragment ? (app.billing.channel.ui.PaymentSelectFragment) f : null;
    }

    /**
     * J25/J22 dialogs: the chat's VIP dialog lists the subscription and the offered coin package
     * (its coin row binds in the dialog's own adapter), the chat's coin dialog shows its packages,
     * and each closes with its close button.
     */
    @Test
    public void j25VipAndCoinDialogsListAndClose() throws Exception {
        Activity store = coinStore();
        androidx.fragment.app.FragmentManager fm = ((FragmentActivity) store).getSupportFragmentManager();
        androidx.fragment.app.DialogFragment[] dialogs = {
                com.live.videochat.module.billing.vip.VipDialogFragment.newInstance("chatroom_dialog_vip", null),
                com.live.videochat.module.billing.coin.RechargeDialogFragment.newInstance("chatroom_recharge", null)};
        String[] lists = {"recycle_view", "recycler_view"};
        for (int i = 0; i < dialogs.length; i++) {
            androidx.fragment.app.DialogFragment d = dialogs[i];
            d.show(fm, "dialog" + i);
            String list = lists[i];
            AppDriver.runUntil(() -> d.getView() != null && ((ViewGroup) first(d.getView(), list)).getChildCount() > 1, 10);
            AppDriver.settle(store, 0.5);
            AppDriver.write(store);
            ViewGroup rows = (ViewGroup) first(d.getView(), list);
            assertTrue(list + " not shown", rows.isShown() && rows.getChildCount() > 1);
            if (i == 0) assertTrue(texts(d.getView(), "counts_text").contains(String.valueOf(googleCoinProducts().get(1).coins)));
            assertEquals("close shows no word", "Close", ((TextView) ((ViewGroup) first(d.getView(), "iv_close").getParent()).getChildAt(1)).getText().toString());
            first(d.getView(), "iv_close").performClick();
            AppDriver.settle(store, 0.5);
            assertFalse("close did not close the dialog", d.isAdded());
        }
    }

    /** J26: payment history: the stand-in's history page is loaded and handed the token the stand-in issued for this user. */
    @Test
    public void j26PaymentHistoryPageGetsItsToken() throws Exception {
        Activity splash = AppDriver.signIn();
        // As MineFragment.onPaymentHistoryClick does.
        String url = app.account.SessionManager.getInstance().mainInfo.paymentHistoryUrl;
        Intent intent = new Intent(splash, PaymentHistoryActivity.class);
        intent.putExtra("target_url", url);
        splash.startActivity(intent);
        Activity page = AppDriver.settleUntil(splash, PaymentHistoryActivity.class, 10);
        assertTrue(page instanceof PaymentHistoryActivity);
        WebView web = (WebView) first(content(page), "web_view");
        AppDriver.runUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 10);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.startsWith(url));
        Object bridge = shadowOf(web).getJavascriptInterface("jsInteractive");
        Method getToken = bridge.getClass().getMethod("getToken");
        AppDriver.runUntil(() -> !isEmpty(call(getToken, bridge)), 5);
        String token = call(getToken, bridge);
        assertEquals(myJid(), store().historyTokens.get(token));
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static String call(Method m, Object target) {
        try {
            return (String) m.invoke(target);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** J27: the limited-time offer shows the offer package; the lucky draw lists the prizes and, after a paid order, a draw opens the prize. */
    @Test
    public void j27OffersAndLuckyDraw() throws Exception {
        Activity splash = AppDriver.signIn();
        CountDownActivity.start(splash, false);
        Activity offer = AppDriver.settleUntil(splash, CountDownActivity.class, 10);
        assertTrue(offer instanceof CountDownActivity);
        String offerCoins = String.valueOf(googleCoinProducts().get(0).coins);
        AppDriver.runUntil(() -> texts(content(offer), "tv_coins").contains(offerCoins), 8);
        assertEquals(offerCoins, texts(content(offer), "tv_coins").get(0));
        String offerPrice = playPrice(googleCoinProducts().get(0));
        AppDriver.runUntil(() -> texts(content(offer), "tv_price").contains(offerPrice), 8);
        AppDriver.write(offer);
        assertEquals(offerPrice, texts(content(offer), "tv_price").get(0));
        offer.finish();

        // A draw is earned by a paid order: the test books one (no payment path in the app grants it).
        ApiStore.User me = store().usersByJid.get(myJid());
        ApiStore.Order order = store().newOrder(me, googleCoinProducts().get(0).sku, "GOOGLE_PLAY", "Google Play");
        assertTrue(store().bookPaidOrder(order.orderId));

        // As the lottery entry view does.
        LuckDrawActivity.start(splash, "click", "buy_coins", 0);
        Activity draw = AppDriver.settleUntil(splash, LuckDrawActivity.class, 10);
        assertTrue(draw instanceof LuckDrawActivity);
        // The prizes the stand-in offers are drawn as rows.
        List<String> prizes = java.util.Arrays.asList("50 coins", "VIP 3 days", "100 coins");
        AppDriver.runUntil(() -> texts(content(draw), "award_title").equals(prizes), 8);
        AppDriver.settle(draw, 0.5);
        AppDriver.write(draw);
        assertEquals(prizes, texts(content(draw), "award_title"));
        int mark = logMark();
        first(content(draw), "luck_go").performClick();
        Activity prize = AppDriver.settleUntil(draw, PrizeActivity.class, 10);
        assertTrue("a draw after a paid order opens the prize", prize instanceof PrizeActivity);
        AppDriver.write(prize);
        assertTrue(logHas(mark, "/api/get_draw_prize"));
    }

    static app.billing.multipay.MultiPaymentDialog multiPayment(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof app.billing.multipay.MultiPaymentDialog) return (app.billing.multipay.MultiPaymentDialog) f;
        }
        return null;
    }

    /** The products screen of the channel titled title, opened from the channels the coin store offers after a failed Play purchase. */
    static <T extends Activity> T channelProducts(Activity store, String title, Class<T> screen) throws Exception {
        first(content(store), "price_button").performClick();
        AppDriver.runUntil(() -> multiPayment(store) != null && multiPayment(store).channelAdapter != null
                && multiPayment(store).channelAdapter.getItemCount() > 0, 8);
        app.billing.multipay.MultiPaymentDialog dialog = multiPayment(store);
        assertNotNull("the other channels are offered", dialog);
        AppDriver.settle(store, 0.5);
        java.util.List<?> options = dialog.channelAdapter.getItems();
        int index = -1;
        for (int i = 0; i < options.size(); i++) {
            if (title.equals(((app.billing.multipay.PaymentOption) options.get(i)).title)) index = i;
        }
        assertTrue(title + " is one of the channels", index >= 0);
        androidx.recyclerview.widget.RecyclerView list = dialog.binding.recyclerView;
        View row = null;
        for (int k = 0; k < 10 && row == null; k++) {
            list.scrollToPosition(index);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
            if (holder != null) row = holder.itemView;
            else AppDriver.settle(store, 0.3);
        }
        assertNotNull("the " + title + " row is shown", row);
        row.performClick();
        Activity products = AppDriver.settleUntil(store, screen, 8);
        assertTrue(title + " opens its products", screen.isInstance(products));
        dialog.dismissAllowingStateLoss();
        AppDriver.settle(products, 1);
        AppDriver.write(products);
        return screen.cast(products);
    }

    /** The newest order the stand-in holds for this user, or null. */
    /** The payment result the channel screens broadcast (its result and message), filled once it comes. */
    static String[] rechargeResult(android.content.Context context) {
        final String[] result = new String[2];
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(
                new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(android.content.Context c, Intent i) {
                        android.os.Bundle b = i.getBundleExtra("extra_bundle");
                        result[0] = b.getString("extra_result");
                        result[1] = b.getString("extra_msg");
                    }
                }, new android.content.IntentFilter("com.live.videochat.india.action_gpay_recharge_result"));
        return result;
    }

    static ApiStore.Order lastOrder() {
        ApiStore.Order order = null;
        for (ApiStore.Order o : store().orders.values()) if (o.userJid.equals(myJid())) order = o;
        return order;
    }

    /** J24: other channels after the Play purchase failed: CodaPay (its products, an order, the payment page; leaving it unpaid grants nothing), then Paytm, PhonePe (Back keeps its page; a failed payment ends failed) and UPI, and FT's countries. */
    @Test
    public void j24ChannelPurchaseOrderPageVerify() throws Exception {
        Activity store = coinStore();
        long before = myCoins();
        com.live.videochat.module.billing.CPProductsActivity products = channelProducts(store, "CODA", com.live.videochat.module.billing.CPProductsActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = products.binding.recyclerView;
        assertTrue("the CodaPay products are listed", rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Activity page = AppDriver.settleUntil(products, com.live.videochat.module.billing.CoDaWebPActivity.class, 8);
        assertTrue("the order opens the payment page", page instanceof com.live.videochat.module.billing.CoDaWebPActivity);
        ApiStore.Order order = lastOrder();
        assertNotNull("the stand-in received the order", order);
        final String orderId = order.orderId;
        AppDriver.runUntil(() -> loadedUrl(content(page)) != null, 5);
        AppDriver.write(page);
        String loaded = loadedUrl(content(page));
        assertTrue("the page of the order is loaded: " + loaded, loaded != null && loaded.contains(orderId));
        // Leaving the page unpaid: the app checks the account with the server, which decides.
        final String[] result = rechargeResult(page);
        page.onBackPressed();
        AppDriver.runUntil(() -> result[0] != null, 6);
        assertEquals("failed", result[0]);
        assertEquals("coins_not_increased", result[1]);
        assertEquals("pending", order.payStatus);
        assertEquals(before, myCoins());
        products.finish();
        AppDriver.settle(store, 0.5);

        // A UPI app on the device, which the UPI store hands the order's payment to.
        android.content.pm.PackageInfo upiApp = new android.content.pm.PackageInfo();
        upiApp.packageName = "com.phonepe.app";
        upiApp.applicationInfo = new android.content.pm.ApplicationInfo();
        upiApp.applicationInfo.packageName = upiApp.packageName;
        shadowOf(store.getPackageManager()).installPackage(upiApp);
        android.content.pm.ResolveInfo upiPay = new android.content.pm.ResolveInfo();
        upiPay.activityInfo = new android.content.pm.ActivityInfo();
        upiPay.activityInfo.packageName = upiApp.packageName;
        upiPay.activityInfo.name = "Pay";
        shadowOf(store.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("upi://pay")), upiPay);

        // Paytm, PhonePe and UPI: each store lists its coin packages; the first makes an order, whose payment page
        // (or UPI app) is left unpaid: the order stays pending, the app reports a failure and no coins come.
        String[][] stores = {{"PAYTM", "PAYTM"}, {"PHONEPE", "PHONEPE"}, {"PAYTM_UPI", "UPI"}};
        for (String[] channel : stores) {
            Class<? extends Activity> screen = channel[0].equals("PAYTM") ? com.live.videochat.module.billing.PTProductsActivity.class
                    : channel[0].equals("PHONEPE") ? com.live.videochat.module.billing.ppe.PPeProductActivity.class
                    : com.live.videochat.module.billing.upi.UPIProductActivity.class;
            Activity list = channelProducts(store, channel[0], screen);
            rows = ((app.databinding2.HeaderListBinding) ((com.live.videochat.base.VideoChatActivity<?>) list).binding).recyclerView;
            List<String> skus = new ArrayList<>();
            for (ApiStore.Product p : store().channels.get(channel[1]).products) if (!p.vip) skus.add(p.sku);
            assertEquals(channel[0] + " lists its coin packages", skus.size(), rows.getAdapter().getItemCount());
            ApiStore.Order previous = lastOrder();
            result[0] = result[1] = null;
            rows.getChildAt(0).performClick();
            Activity paying = AppDriver.settle(list, 2);
            if (channel[0].equals("PAYTM_UPI")) {
                app.billing.channel.ui.UpiPaymentFragment apps = null;
                for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
                    if (f instanceof app.billing.channel.ui.UpiPaymentFragment) apps = (app.billing.channel.ui.UpiPaymentFragment) f;
                }
                assertNotNull("the UPI apps are offered", apps);
                AppDriver.write(list);
                apps.binding2.button.performClick();
                paying = AppDriver.settleUntil(list, com.live.videochat.module.billing.upi.UPIPaymentActivity.class, 5);
                Intent toApp = shadowOf(paying).getNextStartedActivityForResult().intent;
                assertEquals(upiApp.packageName, toApp.getPackage());
                // The UPI app comes back without a payment.
                shadowOf(paying).receiveResult(toApp, Activity.RESULT_CANCELED, null);
            } else {
                AppDriver.write(paying);
                assertTrue(channel[0] + " opens its payment page", paying != list && loadedUrl(content(paying)) != null);
                // Back, as a person leaves the page: the page asks and stays behind its question.
                paying.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                paying.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
                assertTrue(channel[0] + " asks before it cancels", ask != null && ask.isShowing() && !paying.isFinishing());
                if (channel[0].equals("PHONEPE")) {
                    // No keeps the page; it then reports a failed payment, which the app verifies with the server.
                    ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
                    assertFalse("No keeps the page", paying.isFinishing());
                    WebView web = AppDriver.first(content(paying), WebView.class);
                    ((app.payment.paytm.PaymentWebFragment) shadowOf(web).getJavascriptInterface("callback"))
                            .processResponse("{\"STATUS\":\"TXN_FAILURE\",\"RESPMSG\":\"Payment failed\"}");
                } else {
                    ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                }
            }
            ApiStore.Order made = lastOrder();
            assertTrue(channel[0] + " made an order", made != previous && skus.contains(made.sku));
            AppDriver.runUntil(() -> result[0] != null, 6);
            assertEquals("failed", result[0]);
            assertEquals("pending", made.payStatus);
            assertEquals(before, myCoins());
            list.finish();
            AppDriver.settle(store, 0.5);
        }

        // FT (Fortumo) first lists its countries: each row names the country its code stands for.
        Activity countries = channelProducts(store, "FORTUMO", com.live.videochat.module.billing.fpay.FTCountryActivity.class);
        androidx.recyclerview.widget.RecyclerView countryRows = ((com.live.videochat.module.billing.fpay.FTCountryActivity) countries).binding.list;
        AppDriver.runUntil(() -> countryRows.getChildCount() > 0, 5);
        AppDriver.write(countries);
        assertEquals("India", ((app.databinding2.AbstractCountryItemBinding) androidx.databinding.DataBindingUtil
                .getBinding(countryRows.getChildAt(0))).tvName.getText().toString());
    }

    /**
     * J24: the channels of the call top-up (PaymentManager, which HuntingFragment.onCallFinished builds and the
     * top-up dialog's pick starts): Google Play, web view, browser and app intent are offered for the picked coin
     * package; the web-view one, tapped and confirmed, makes an order and opens its payment page, which, left
     * unpaid, ends as failed with no coins.
     */
    @Test
    public void j24WebViewChannelOfTheTopUp() throws Exception {
        Activity store = coinStore();
        long before = myCoins();
        final java.util.Map<Integer, List<com.live.videochat.module.billing.model.SkuItem>>[] loaded = new java.util.Map[1];
        // As HuntingFragment.onCallFinished builds the top-up's payment flow.
        app.activitypage.dialog.PaymentManager.Builder builder = app.activitypage.dialog.PaymentManager.builder();
        builder.context = store;
        builder.fragmentManager = ((FragmentActivity) store).getSupportFragmentManager();
        builder.listener = new app.activitypage.dialog.PaymentListener() {
            @Override
            public void onBillingSkusLoaded(java.util.Map<Integer, List<com.live.videochat.module.billing.model.SkuItem>> map) {
                loaded[0] = map;
            }

            @Override
            public void onBillingIABResult(com.live.videochat.module.api.protocol.nano.VCProto.IABVerifyResponse r, boolean z,
                                           app.billing.sku.SkuType type, com.android.billingclient.api.Purchase purchase) {
            }
        };
        app.activitypage.dialog.PaymentManager payment = builder.build();
        payment.resumeHandlers();
        int coinStore = app.billing.placement.Placement.COINS_STORE.getValue();
        assertTrue("the top-up's coin packages are loaded", AppDriver.runUntil(() -> loaded[0] != null
                && loaded[0].get(coinStore) != null && !loaded[0].get(coinStore).isEmpty(), 12));
        com.live.videochat.module.billing.model.SkuItem sku = loaded[0].get(coinStore).get(0);
        // As the top-up dialog's pick does (LiveTimeoutTask.onItemSelected).
        payment.startPurchase(sku);
        AppDriver.settle(store, 1);
        com.live.videochat.module.billing.ui.intent.PaymentSelectFragment select = null;
        for (Fragment f : ((FragmentActivity) store).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.live.videochat.module.billing.ui.intent.PaymentSelectFragment) select = (com.live.videochat.module.billing.ui.intent.PaymentSelectFragment) f;
        }
        assertNotNull("the channels are offered", select);
        List<String> types = new ArrayList<>();
        for (app.payment2.BasePaymentChannel c : select.channels) types.add(c.getChannelType());
        assertEquals(java.util.Arrays.asList("GOOGLEPAY", "WEBVIEW", "BROWSER", "INTENT"), types);
        // The person taps the web-view channel's row and confirms.
        androidx.recyclerview.widget.RecyclerView list = select.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        ((ViewGroup) list.findViewHolderForAdapterPosition(types.indexOf("WEBVIEW")).itemView).getChildAt(0).performClick();
        select.binding.confirmButton.performClick();
        Intent next = shadowOf(store).peekNextStartedActivity();
        assertNotNull("the web-view channel opens its page", next);
        assertEquals(com.live.videochat.module.billing.ui.webview.WebViewChannelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sku.getProductId(), next.getBundleExtra("extra_bundle").getString("sku"));
        // The channel screen makes the order and opens its payment page (WebPaymentActivity) with the order's URL.
        ApiStore.Order previous = lastOrder();
        Activity channel = AppDriver.launch(shadowOf(store).getNextStartedActivity());
        AppDriver.write(channel);
        Activity page = AppDriver.settleUntil(channel, com.live.videochat.module.billing.ui.webview.WebPaymentActivity.class, 8);
        assertTrue("the order opens the payment page", page instanceof com.live.videochat.module.billing.ui.webview.WebPaymentActivity);
        ApiStore.Order order = lastOrder();
        assertTrue("the stand-in received the order", order != null && order != previous && order.sku.equals(sku.getProductId()));
        AppDriver.runUntil(() -> loadedUrl(content(page)) != null, 5);
        AppDriver.write(page);
        String url = loadedUrl(content(page));
        assertTrue("the page of the order is loaded: " + url, url != null && url.contains(order.orderId));
        // Back, confirmed, leaves the page unpaid; its result goes back to the channel screen, which verifies and reports.
        final String[] result = rechargeResult(page);
        page.onBackPressed();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.runUntil(page::isFinishing, 2));
        shadowOf(channel).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppDriver.runUntil(() -> result[0] != null, 6);
        assertEquals("failed", result[0]);
        assertTrue(channel.isFinishing());
        assertEquals("pending", order.payStatus);
        assertEquals(before, myCoins());
    }

    /** The URL last loaded by the first WebView under root, or null. */
    static String loadedUrl(View root) {
        if (root instanceof WebView) return shadowOf((WebView) root).getLastLoadedUrl();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String url = loadedUrl(((ViewGroup) root).getChildAt(i));
                if (url != null) return url;
            }
        }
        return null;
    }

    /** J24, CodaPay page turned: the payment page built again from its saved state (the phone turned) shows the
     * order's page once, not a second page over the first. */
    @Test
    public void j24CodaPayPageTurnedShowsOnePage() throws Exception {
        Activity store = coinStore();
        com.live.videochat.module.billing.CPProductsActivity products = channelProducts(store, "CODA", com.live.videochat.module.billing.CPProductsActivity.class);
        products.binding.recyclerView.getChildAt(0).performClick();
        Activity page = AppDriver.settleUntil(products, com.live.videochat.module.billing.CoDaWebPActivity.class, 8);
        assertTrue("the order opens the payment page", page instanceof com.live.videochat.module.billing.CoDaWebPActivity);
        org.robolectric.android.controller.ActivityController<com.live.videochat.module.billing.CoDaWebPActivity> turned =
                org.robolectric.Robolectric.buildActivity(com.live.videochat.module.billing.CoDaWebPActivity.class, page.getIntent()).setup();
        turned.recreate();
        AppDriver.settle(turned.get(), 0.5);
        int pages = 0;
        for (Fragment f : turned.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof app.payment.paytm.PaymentWebFragment) pages++;
        }
        assertEquals("one payment page after the turn", 1, pages);
    }
}
