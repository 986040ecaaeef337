/*
 * Limited-time offer dialog that shows a count-down and the first first-recharge SKU, and lets the
 * user buy it. initViews2 registers the activity for CountDownManager ticks and for a
 * MultiPaymentManager close broadcast, then builds a PurchaseManager and connects billing.
 * onSkusLoaded fills the card, onTime drives the clock, and a tap on the info area either buys
 * directly or opens the payment sheet. handleVerifyResult closes the dialog after a verified
 * purchase, onDestroy undoes the registrations, and animateDialog grows the card out of the
 * count-down point or shrinks it back into it.
 */
package com.live.videochat.module.dialog;

import app.common.chat.util.AppContext;
import app.databinding2.InfoDialogBinding;
import app.billing.purchase.BillingManager;
import app.billing.purchase.MultiPaymentManager;
import app.billing.purchase.PaymentScene;
import app.billing.purchase.PurchaseCallback;
import app.billing.purchase.PurchaseManager;
import app.billing.model.Holder;
import app.billing.model.ProductType;
import app.payment.paytm.CountDownManager;
import app.live.call.callback.AppUtils;
import app.analytics3.EventTracker;
import com.android.billingclient.api.Purchase;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.List;
import java.util.Map;

public class CountDownActivity extends VideoChatActivity<InfoDialogBinding> implements PurchaseCallback,
        CountDownManager.Listener {

    public PurchaseManager presenter;
    /**
     * Stays null until onSkusLoaded finds an item, and both purchase paths do nothing while it is
     * null.
     */
    public SkuItem skuItem;

    /**
     * Read from the "auto" extra. When true, the dialog opens and closes without the grow and
     * shrink animation, and the shown event is tagged passive.
     */
    public boolean autoFinish = false;
    public boolean offerShown = false;
    /**
     * Set by the first back press, so further presses during the 300 ms dismiss animation are
     * ignored.
     */
    public boolean finishing = false;

    /**
     * Offset from the card to the count-down point, set in initViews2; it is the translate start
     * when showing and the translate end when dismissing.
     */
    public int startX, startY;
    public ResultReceiver resultReceiver;
    public String source;
    
    public static void start(Activity activity, boolean auto) {
        Intent intent = new Intent(activity, CountDownActivity.class);
        Handler handler = new Handler();
        // The receiver is parcelled into the intent and read back in initViews2.
        // handleVerifyResult sends RESULT_OK through it, and the Handler ties its callback to the
        // calling thread's looper.
        intent.putExtra("resultReceiver", new ResultReceiver(handler) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if(UIHelper.isActivityAlive(activity)) {}
            }
        });
        intent.putExtra("auto", auto);
        intent.putExtra("source", (String) null);
        activity.startActivity(intent);
        // Zero transitions leave animateDialog as the only visible motion.
        activity.overridePendingTransition(0, 0);
    }
    
    /**
     * storyId and step travel as extras and reach PurchaseManager.setStoryInfo in initViews2.
     */
    public static void start(Activity activity, boolean auto, String storyId, String step) {
        Intent intent = new Intent(activity, CountDownActivity.class);
        Handler handler = new Handler();
        intent.putExtra("resultReceiver", new ResultReceiver(handler) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if(UIHelper.isActivityAlive(activity)) {
                }
            }
        });
        intent.putExtra("auto", auto);
        intent.putExtra("source", (String) null);
        intent.putExtra("step", step);
        intent.putExtra("story_id", storyId);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /** RewardCountDownManager's entry; like its twin CountDownManager.showCountDownWithText, it passes both strings on. */
    public static void startWithSku(Activity activity, String sku, String title) {
        // The sku lands in the story_id extra and the title in the step extra, always with auto
        // set to true.
        start(activity, true, sku, title);
    }

    public BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The timers stop before the dialog closes, so no further onTime ticks arrive.
            CountDownManager.getInstance().stopTimers();
            CountDownActivity.this.finish();
        }
    };

    @Override
    public void onBackPressed() {
        if (!finishing) {
            finishing = true;
            // Auto-opened dialogs close instantly; the others run the dismiss animation, which
            // finishes the activity when it ends.
            if (autoFinish) {
                finish();
                overridePendingTransition(0, 0);
            } else {
                animateDialog(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The close event is logged on every destroy, whatever closed the dialog.
        EventTracker.logSingleEvent("event_billing_page_close");
        if (presenter != null) {
            presenter.release();
        }
        CountDownManager countDownManager = CountDownManager.getInstance();
        // Mirrors the guarded add in initViews2, so this activity receives no more ticks after
        // destruction.
        if (countDownManager.listeners.contains(this)) {
            countDownManager.listeners.remove(this);
        }
        MultiPaymentManager.getInstance().unregisterReceiver(closeReceiver);
        super.onDestroy();

        // Pairs with initViews2, which set the flag true for the same source.
        if (TextUtils.equals(source, "liveroom")) {
            App.instance.isInitialized = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_count_down;
    }

    @Override
    public void onTime(int time) {
        // time is the number of seconds left, and zero closes the dialog. For example, 125 gives
        // minute 2 and second 5, so tvDesc shows "02" and tvTitle shows "05".
        if (time == 0) {
            finish();
        } else {
            int minute = time / 60;
            int second = time % 60;
            String minuteText = (minute < 10 ? "0" : "") + minute;
            String secondText = (second < 10 ? "0" : "") + second;
            binding.tvDesc.setText(minuteText);
            binding.tvTitle.setText(secondText);
        }
    }

    @Override
    public void onStartTime() {

    }

    @Override
    public void onStopTime(boolean finished) {

    }

    @Override
    public void onMove(int x, int y) {

    }


    @Override
    public void consumePurchase(Holder result) {
        // A successful result restarts the purchase of the loaded item. Otherwise the payment
        // sheet opens with the presenter's extras, but only while the activity is alive.
        if (skuItem != null) {
            if (result.isSuccess()) {
                presenter.startPurchase(this, skuItem);
            } else {
                if (AppUtils.isActivityAlive(this)) {
                    AppContext.showPayment(this, getSupportFragmentManager(), skuItem, "limited_time_offer",
                            presenter != null ? presenter.extras : new Bundle());
                }
            }
        }
    }

    // Fades, scales and moves the dialog between full size and the count-down point
    public final void animateDialog(boolean dismiss) {
        float from = dismiss ? 1 : 0;
        float to = dismiss ? 0 : 1;

        AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
        ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, from, to);
        // Showing moves the card from (startX, startY) to its place, and dismissing moves it from
        // its place to that point, in step with the fade and scale.
        TranslateAnimation animation = new TranslateAnimation(dismiss ? 0 : startX, dismiss ? startX : 0, dismiss ? 0 : startY, dismiss ? startY : 0);


        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(animation);

        // Keeping the end state stops a dismissed card from flashing back to full size before
        // finish takes effect.
        animationSet.setFillAfter(true);
        animationSet.setDuration(300);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the dismiss run ends the activity; the show run leaves the card at full
                // size.
                if (dismiss) {
                    finish();
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.btnLayout.startAnimation(animationSet);
    }

    @Override
    public void initViews2() {
        // The close broadcast is registered first, so a recharge elsewhere can close the dialog as
        // soon as it opens.
        MultiPaymentManager.getInstance().registerRechargeReceiver(closeReceiver);
        CountDownManager countDownManager = CountDownManager.getInstance();
        // The check prevents double registration, which would deliver each tick twice.
        if (!countDownManager.listeners.contains(this)) {
            countDownManager.listeners.add(this);
        }
        String storyId = getIntent().getStringExtra("story_id");
        String step = getIntent().getStringExtra("step");

        // The presenter is tagged "limited_time_offer" both as its source and in its extras
        // bundle. That bundle is passed on whenever the payment sheet opens.
        presenter = new PurchaseManager(this, this);
        presenter.source = "limited_time_offer";
        presenter.extras.putString("source", "limited_time_offer");
        presenter.setStoryInfo(storyId,step);
        presenter.setRouteInfo(getSupportFragmentManager());
        presenter.connectBilling();

        binding.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skuItem != null) {
                    // The purchase starts directly when pre-payment is required or billing is
                    // already connected; otherwise the user picks a method in the payment sheet.
                    if (presenter.isPrePaymentRequired(skuItem)
                            || presenter.billingManager.connectionState == BillingManager.ConnectionState.CONNECTED) {
                        presenter.startPurchase(CountDownActivity.this, skuItem);
                    } else {
                        AppContext.showPayment(CountDownActivity.this, getSupportFragmentManager(), skuItem, "limited_time_offer",
                                presenter != null ? presenter.extras : new Bundle());
                    }
                }
            }
        });

        Point point = CountDownManager.getInstance().getPoint();

        startX = point.x;
        // Shifts the point up by half the height-width difference; for example, with a 1920×1080
        // screen and point.y 500, startY is 500 − 420 = 80.
        startY = point.y - (UIHelper.getScreenHeight() - UIHelper.getScreenWidth(this)) / 2;

        resultReceiver = getIntent().getParcelableExtra("resultReceiver");
        autoFinish = getIntent().getBooleanExtra("auto", false);
        source = getIntent().getStringExtra("source");

        if (TextUtils.equals(source, "liveroom")) {
            App.instance.isInitialized = true;
        }

        // Auto-opened dialogs appear at full size with no entry animation.
        if (!autoFinish) {
            animateDialog(false);
        }
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void restorePurchases(Holder<String> result) {

    }

    @Override
    public void queryInventory(Holder<Map<String, Purchase>> result) {

    }

    @Override
    public void purchaseItem(SkuItem item) {

    }

    public final void trackOfferShown(String productId) {
        // The flag limits the event to one send per dialog, even if SKUs load more than once.
        if (!offerShown) {
            offerShown = true;
            boolean auto = autoFinish;
            Map<String, String> paramMap = EventTracker.createEventParams();
            paramMap.put("sku", productId);
            paramMap.put("type", auto ? "passive" : "initiative");
            EventTracker.sendEvent("event_limited_time_offer_show", paramMap);
        }
    }

    @Override
    public void setReady(boolean ready) {

    }

    @Override
    public void onSkusLoaded(Map<Integer, List<SkuItem>> skuResult) {
        // Only the first item of the FIRST_RECHARGE list is used. A missing or empty list logs
        // "empty" and leaves the card as laid out.
        List<SkuItem> skuItems = skuResult.get(PaymentScene.FIRST_RECHARGE.value);
        if (skuItems != null && !skuItems.isEmpty()) {
            skuItem = skuItems.get(0);
            trackOfferShown(skuItem.getProductId());

            binding.tvContent.setText(String.valueOf(skuItem.getCounts()));
            int rewardCount = skuItem.getRewardCounts();
            // The bonus line is hidden when the reward is zero or negative.
            if (rewardCount > 0) {
                binding.tvAction.setVisibility(View.VISIBLE);
                binding.tvAction.setText(getString(R.string.give_coins, String.valueOf(rewardCount)));
            } else {
                binding.tvAction.setVisibility(View.GONE);
            }

            binding.tvInfo.setText(String.valueOf(skuItem.getPrice()));
            float discount = skuItem.getDiscount();
            // A discount of 0.5 shows "50.0". A discount of zero or less leaves rootFrame's
            // visibility unchanged.
            if (discount > 0) {
                binding.rootFrame.setVisibility(View.VISIBLE);
                binding.tvSubtitle.setText(String.valueOf(discount * 100));
            }

        } else {
            trackOfferShown("empty");
        }
    }


    @Override
    public void handleVerifyResult(VCProto.IABVerifyResponse result,
                                   boolean lifeTime, ProductType productType, Purchase errorRecord) {
        dismissLoadingDialog();
        // For lifetime purchases this callback only dismisses the loading dialog.
        if (!lifeTime) {
            boolean verifySuccess = app.billing.IabVerifyHelper.isVerifySuccess(result);
            if (verifySuccess) {
                // The timers stop before the dialog closes, so no tick can call finish a second
                // time.
                CountDownManager.getInstance().stopTimers();
                ImageBindingAdapter.makeToast(this, getString(R.string.purchase_success),
                        Gravity.CENTER, Toast.LENGTH_SHORT).show();
                resultReceiver.send(Activity.RESULT_OK, null);
                finish();
            } else {
                ImageBindingAdapter.makeToast(this, getString(R.string.purchase_failed),
                        Gravity.CENTER, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
