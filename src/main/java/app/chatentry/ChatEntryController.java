/*
 * Decides whether a chat entry icon may be shown, binds the floating icon and its tip bubble once
 * page data is loaded, and throttles requests made through it. showEntry checks canShowEntry,
 * marks the entry shown and passes a bind callback built from this controller to
 * AppContext.loadPage. The static bindChatEntry attaches the icon, keeps the chat root beside it
 * as it moves, and shows a timed tip for non-anchor users. The intervalElapsed flag works as a
 * 10-second gate shared by isReady, reset, refresh and requestEntry, and animationPending lets the
 * tip fade out at most once per controller. Which listener interface is required depends on
 * whether an anchor is logged in.
 */
package app.chatentry;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Observable;

import app.account.SessionManager;
import app.activity.entry.ActivityConfig;
import app.activity.entry.ActivityEntry;
import app.activity.entry.ActivityInfo;
import app.activity.entry.EntryHost;
import app.activity.entry.ActivityEntryInfo;
import app.activity.page.CachedFile;
import app.databinding2.ChatEntryBaseBinding;
import app.databinding2.ChatEntryBinding3;
import app.home.webview.callback.IntProvider;
import app.home.webview.callback.PageLifecycle;
import app.home.webview.callback.UrlListener;
import app.home.webview.callback.WebPageLoader;
import app.util.DeviceUtils;
import app.common.chat.util.AppContext;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.activities.view.ChatEntryView;
import com.live.videochat.utility.UIHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

public class ChatEntryController extends ActivityEntry implements PageLifecycle {

    // The chat tip is hidden only once
    public volatile boolean animationPending = true;

    public ChatEntryController(ActivityEntryInfo info, ActivityConfig config) {
        super(info, config);
    }

    /**
     * Both show variants ignore parentView and cast the listener to IntProvider, so a listener of
     * any other type throws ClassCastException here.
     */
    @Override
    public void showWithTitle(ViewGroup rootView, ViewGroup parentView, Object listener, String title) {
        showEntry(rootView, (IntProvider) listener, title);
    }

    @Override
    public void show2(ViewGroup rootView, ViewGroup parentView, Object listener) {
        showEntry(rootView, (IntProvider) listener, null);
    }

    /**
     * Available only when the info is a visible EntryHost with status 0 whose priority object has
     * a non-empty entryIcon; any other info type gives false.
     */
    @Override
    public boolean isAvailable() {
        if (info instanceof EntryHost && ((EntryHost) info).isVisible()) {
            return ((ActivityInfo) info).status == 0
                    && ((EntryHost) info).getPriority() != null
                    && !TextUtils.isEmpty(((EntryHost) info).getPriority().entryIcon);
        }
        return false;
    }

    @Override
    public boolean isReady() {
        return intervalElapsed;
    }

    // Cleared on each request and set again after the waiting interval
    public volatile boolean intervalElapsed;

    /**
     * Closes the gate at once and reopens it 10 seconds later on the main thread; this
     * subscription is not tied to any activity lifecycle.
     */
    @SuppressLint("CheckResult")
    @Override
    public void reset() {
        intervalElapsed = false;
        Observable.just("").delay(10L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<String>) s -> {
            intervalElapsed = true;
        });
    }

    /**
     * Opens the gate immediately, then requests the icon URL again only if the host is visible and
     * has a non-empty entryIcon, as isAvailable checks apart from status.
     */
    @Override
    public void refresh() {
        intervalElapsed = true;
        if (info instanceof EntryHost) {
            EntryHost host = (EntryHost) info;
            if (host.isVisible() && host.getPriority() != null && !TextUtils.isEmpty(host.getPriority().entryIcon)) {
                requestUrl(host.getPriority().entryIcon);
            }
        }
    }

    /**
     * Chooses the bind callback by the listener's priority: 0 uses VideoEntryBindCallback, 1 uses
     * ChatEntryBindCallback, and any other value does nothing. shown is set before the
     * asynchronous page load starts, not when it completes.
     */
    public void showEntry(final ViewGroup rootView, final IntProvider listener, String title) {

        int priority = listener.getPriority();

        switch (priority) {
            case 0: {
                if (canShowEntry(rootView, listener)) {
                    Activity activity = UIHelper.getActivityFromView(rootView);
                    // A view with no activity ends the case without marking the entry shown.
                    if (activity == null) break;
                    shown = true;
                    // The cast holds because canShowEntry already checked that info is an
                    // EntryHost.
                    String imageUrl = ((EntryHost) info).getPriority().entryIcon;
                    AppContext.loadPage((RxAppCompatActivity) activity,
                            imageUrl,
                            new VideoEntryBindCallback(this, rootView, activity, listener, title, imageUrl));
                }
                break;
            }

            case 1: {
                if (canShowEntry(rootView, listener)) {
                    Activity activity = UIHelper.getActivityFromView(rootView);
                    if (activity == null) break;
                    shown = true;
                    final String iconUrl = ((EntryHost) info).getPriority().entryIcon;
                    AppContext.loadPage((RxAppCompatActivity) activity,
                            iconUrl,
                            new ChatEntryBindCallback(this, rootView, activity, listener, title, iconUrl));
                }
            }
            break;
        }
    }

    /**
     * Requires an EntryHost info and an RxAppCompatActivity host, which the casts in showEntry
     * rely on, plus a listener that matches the login role: UrlListener when an anchor is logged
     * in, WebPageLoader otherwise.
     */
    public final boolean canShowEntry(ViewGroup rootView, IntProvider listener) {
        if (!(info instanceof EntryHost)) return false;

        Activity activity = UIHelper.getActivityFromView(rootView);
        if (activity == null || !(activity instanceof RxAppCompatActivity)) return false;

        if (SessionManager.isAnchorLoggedIn() && !(listener instanceof UrlListener))
            return false;
        if (!SessionManager.isAnchorLoggedIn() && !(listener instanceof WebPageLoader)) return false;

        return true;
    }

    /**
     * The flag is cleared before the binding check, so even a binding of an unknown type uses up
     * the single hide. Both fades start after 300 ms and last 800 ms, and the frame becomes GONE
     * when they end or are cancelled, so it no longer takes layout space.
     */
    public final void hideEntry(final WebPageLoader listener, ViewDataBinding viewDataBinding) {

        if (!animationPending) return;

        animationPending = false;

        ViewGroup frameTip = null;
        TextView labelChatTip = null;

        // The two binding layouts name the tip views differently; each branch picks that layout's
        // frame and text.
        if (viewDataBinding instanceof ChatEntryBaseBinding) {
            ChatEntryBaseBinding viewBinding = (ChatEntryBaseBinding) viewDataBinding;
            frameTip = viewBinding.chatTipRoot;
            labelChatTip = viewBinding.chatTipText;
        } else if (viewDataBinding instanceof ChatEntryBinding3) {
            ChatEntryBinding3 viewBinding = (ChatEntryBinding3) viewDataBinding;
            frameTip = viewBinding.frame;
            labelChatTip = viewBinding.label;
        }
        if (labelChatTip == null || frameTip == null) return;

        final ViewGroup frame = frameTip;
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(labelChatTip, View.ALPHA, 1, 0),
                ObjectAnimator.ofFloat(frame, View.ALPHA, 1, 0)
        );
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setStartDelay(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSet.removeAllListeners();
                frame.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSet.removeAllListeners();
                frame.setVisibility(View.GONE);
            }
        });
        animatorSet.setDuration(800).start();
        listener.isVisible();
    }

    /**
     * Registers a translation listener on the icon, loads the icon image, binds the cached page
     * data to hostLayout and adds rootView to rootViewFrameLayout. Non-anchor users also get a tip
     * bubble that fades in and hides itself after 5 seconds.
     */
    public static void bindChatEntry(final ChatEntryController controller,
                                     final ChatEntryView chatEntryView,
                                     final ViewGroup chatRootView,
                                     final View rootView,
                                     final ConstraintLayout hostLayout,
                                     final Activity activity,
                                     final IntProvider listener,
                                     final ViewDataBinding viewBinding,
                                     final ViewGroup rootViewFrameLayout,
                                     final CachedFile cachedFile,
                                     final String url) {

        if (UIHelper.isRTL(activity)) {
            // In right-to-left layouts the chat root sits left of the icon: with state 300 and a
            // chat root 120 px wide, X becomes 180.
            chatEntryView.setTranslationListener((state, offsetY) -> {
                // For non-anchor users, any move while the tip is still pending hides the tip
                // early.
                if (!SessionManager.isAnchorLoggedIn()
                        && listener instanceof WebPageLoader
                        && controller.animationPending) {
                    controller.hideEntry((WebPageLoader) listener, viewBinding);
                }
                chatRootView.setX(state - chatRootView.getWidth());
                // offset
                chatRootView.setY(offsetY + DeviceUtils.dpToPxFloat(activity, 20f));
            });
        } else {
            chatEntryView.setTranslationListener((state, offsetY) -> {
                if (!SessionManager.isAnchorLoggedIn()
                        && listener instanceof WebPageLoader
                        && controller.animationPending) {
                    controller.hideEntry((WebPageLoader) listener, viewBinding);
                }
                // In left-to-right layouts the chat root sits right of the icon: with state 300
                // and an icon 80 px wide, X becomes 380.
                chatRootView.setX(state + chatEntryView.getWidth());
                // offset
                chatRootView.setY(offsetY + DeviceUtils.dpToPxFloat(activity, 20f));
            });
        }

        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, and
        // ChatEntryImageListener receives the load result.
        com.bumptech.glide.Glide.with(activity).load(url)
                .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .listener(new ChatEntryImageListener(controller, chatEntryView, rootView)).into(chatEntryView);

        AppContext.bindEntryView(cachedFile, hostLayout, R.id.chat_entry, listener, chatEntryView);
        rootViewFrameLayout.addView(rootView);

        // Only non-anchor users get the tip; canShowEntry requires their listener to be a
        // WebPageLoader, and the cast below relies on that.
        if (!SessionManager.isAnchorLoggedIn()) {

            RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
            final WebPageLoader pageLoader = (WebPageLoader) listener;

            String msg = ((EntryHost) controller.info).getPriority().entryTip;

            ViewGroup frameTip = null;
            TextView labelChatTip = null;

            if (viewBinding instanceof ChatEntryBaseBinding) {
                ChatEntryBaseBinding entryBinding = (ChatEntryBaseBinding) viewBinding;
                frameTip = entryBinding.chatTipRoot;
                labelChatTip = entryBinding.chatTipText;
            } else if (viewBinding instanceof ChatEntryBinding3) {
                ChatEntryBinding3 entryBinding = (ChatEntryBinding3) viewBinding;
                frameTip = entryBinding.frame;
                labelChatTip = entryBinding.label;
            }
            // With an unknown binding type the method returns here, so no tip is shown and no
            // auto-hide is scheduled.
            if (labelChatTip == null || frameTip == null) return;

            labelChatTip.setText(msg);

            // Made visible before the fade-in so the alpha animation, which starts from 0, can be
            // seen.
            frameTip.setVisibility(View.VISIBLE);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(labelChatTip, View.ALPHA, 0, 1),
                    ObjectAnimator.ofFloat(frameTip, View.ALPHA, 0, 1)
            );
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.setStartDelay(500);
            animatorSet.setDuration(600).start();

            // Hides the tip after 5 seconds. bindUntilEvent drops the callback if the activity is
            // destroyed first, and hideEntry does nothing if a move already hid the tip.
            Observable.just("").delay(5L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(rxActivity.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                    .subscribe(aVoid -> controller.hideEntry(pageLoader, viewBinding), ErrorIgnoringConsumer.instance);
        }

    }

    /**
     * Anchors are rate-limited by intervalElapsed: while the gate is open, a request closes it,
     * passes liveId to the UrlListener and reopens it 10 seconds later; while it is closed, a
     * toast is shown instead. Non-anchors load the entry info's gift id through the WebPageLoader
     * with no limit.
     */
    public static void requestEntry(final ChatEntryController controller, final RxAppCompatActivity activity,
                                    final IntProvider listener, String giftId, String liveId) {

        // Nothing happens for a destroyed or finishing activity or a null listener.
        if (activity.isDestroyed() || activity.isFinishing() || listener == null) return;

        if (SessionManager.isAnchorLoggedIn()) {
            if (controller.intervalElapsed) {
                controller.intervalElapsed = false;
                ((UrlListener) listener).onUrlReceived(liveId);

                // Bound to the activity's DESTROY event, so if the activity is destroyed within 10
                // seconds the gate stays closed for this controller.
                Observable.just("").delay(10L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .compose(activity.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                        .subscribe((io.reactivex.functions.Consumer<String>) aLong -> {
                    controller.intervalElapsed = true;
                });
            } else {
                Toast.makeText(App.instance, R.string.anchor_request_gift_interval_tip, Toast.LENGTH_SHORT).show();
            }
        } else {
            ((WebPageLoader) listener).loadUrl(controller.info.getGiftId());
        }
    }

    /**
     * Pops the icon from 10% to 110% and back to full size around its centre over 800 ms, with
     * BreathingAnimatorListener attached. The base view's scale is reset to 1 first.
     */
    public void playEntryAnimation(View chatEntryBase, ChatEntryView chatEntryView) {
        chatEntryBase.setScaleX(1);
        chatEntryBase.setScaleY(1);
        // The pivot uses integer division: a view from left 200 to right 301 gets pivot 50.
        chatEntryView.setPivotX((chatEntryView.getRight() - chatEntryView.getLeft()) / 2);
        chatEntryView.setPivotY((chatEntryView.getBottom() - chatEntryView.getTop()) / 2);
        AnimatorSet breakingAnimator = new AnimatorSet();
        breakingAnimator.playTogether(
                ObjectAnimator.ofFloat(chatEntryView, View.SCALE_X, 0.1f, 1.1f, 1),
                ObjectAnimator.ofFloat(chatEntryView, View.SCALE_Y, 0.1f, 1.1f, 1)
        );
        breakingAnimator.setInterpolator(new DecelerateInterpolator());
        breakingAnimator.addListener(new BreathingAnimatorListener(this, chatEntryView));
        breakingAnimator.setDuration(800).start();
    }

}
