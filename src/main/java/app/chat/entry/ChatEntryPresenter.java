/*
 * Decides whether to show an entry icon over a screen, builds it once its image info is ready, and
 * handles taps on it. showEntry and removeView lead into showEntryForState, which checks
 * canShowEntry, marks loading and subscribes for the image with a MessageEntryCallback or an
 * EntryIconLoadCallback. The message callback then calls showChatEntry to position the view, load
 * its image and attach it. Taps go to onChatEntryClicked, which branches on whether an anchor is
 * logged in. Two volatile flags are shared with the callbacks: readyToRequest gates repeated
 * requests, and introPending lets the tip bubble be faded out once.
 */
package app.chat.entry;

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

import app.account.SessionManager;
import app.activitypage.callback.CancelableCallback;
import app.activitypage.callback.FailureCallback;
import app.activitypage.callback.StateProvider;
import app.activitypage.callback.WebViewCallback;
import app.callbacks.CallbackDispatcher;
import app.callbacks.MultiCallback;
import app.callbacks.RxTaskDispatcher;
import app.databinding.ChatEntryBinding;
import app.databinding2.MessageChatEntryBinding;
import app.activity.entry.EntryHost;
import app.entry.Frame;
import app.activity.entry.ActivityInfo;
import app.entry.IconLoader;
import com.live.videochat.module.home.ProfileEditCallbacks;
import app.imagecore.CircleFilter;
import app.imageload.ImageOptions;
import app.lifecycle.LifecycleEvent;
import mainthread.SchedulerProvider;
import reactive.ApiCall;
import app.callback2.EmptyAction;
import schedulers.SchedulerHolder;
import app.ui.ImageHelper;

import com.bumptech.glide.Glide;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.activities.view.ChatEntryView;
import com.live.videochat.utility.UIHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

public final class ChatEntryPresenter extends IconLoader implements CancelableCallback {
    // false while a new request from the entry has to wait
    public volatile boolean readyToRequest = false;
    // true while the text bubble beside the entry may still be hidden by animateOut
    public volatile boolean introPending = true;

    public ChatEntryPresenter(Frame frame, ProfileEditCallbacks iIconLoadListener) {
        super(frame, iIconLoadListener);
    }

    @Override
    public final boolean isCancelable() {
        // Reports readyToRequest, so the entry counts as cancelable exactly while an anchor tap
        // would send a request instead of showing the interval toast.
        return readyToRequest;
    }

    @Override
    @SuppressLint("CheckResult")
    public final void onDismiss() {
        // Cleared before the timer starts, so taps in the next 10 seconds fall into the toast
        // branch of onChatEntryClicked. When the delay ends, a CallbackDispatcher of kind 3
        // receives this presenter on the main thread; unlike the click path, this timer is not
        // bound to an activity lifecycle.
        readyToRequest = false;
        ApiCall.schedule("")
                .delay(10, TimeUnit.SECONDS)
                .subscribeOn(SchedulerHolder.io)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Object>) new CallbackDispatcher(this, 3));
    }

    @Override
    public final boolean hasEntryText() {
        // Checks run left to right, so `getPriority()` is only dereferenced once `frame` is a
        // visible `EntryHost`. True only for status 0 with a non-empty `entryIcon`.
        return frame != null && frame instanceof EntryHost
                && ((EntryHost) frame).isVisible()
                && ((ActivityInfo) frame).status == 0
                && ((EntryHost) frame).getPriority() != null
                && !TextUtils.isEmpty(((EntryHost) frame).getPriority().entryIcon);
    }

    @Override
    public final void requestEntryIcon() {
        // Set before the visibility checks, so the flag turns true even when nothing is cached.
        // Unlike hasEntryText, there is no status 0 check, so any visible frame with a non-empty
        // entryIcon has its URL cached.
        readyToRequest = true;
        if (frame != null && frame instanceof EntryHost
                && ((EntryHost) frame).isVisible()
                && ((EntryHost) frame).getPriority() != null
                && !TextUtils.isEmpty(((EntryHost) frame).getPriority().entryIcon)) {
            cacheUrl(((EntryHost) frame).getPriority().entryIcon);
        }
    }

    @Override
    public final void removeView(ViewGroup parent, ViewGroup overlay, Object arg) {
        // This is the same path as showEntry, but with a null entry text; in the message entry
        // that null later reaches FailureCallback.onFailed when an anchor taps.
        showEntryForState(parent,  (StateProvider) arg, null);
    }

    @Override
    public final void showEntry(ViewGroup parent, Object arg, String entryText) {
        showEntryForState(parent, (StateProvider) arg, entryText);
    }

    /**
     * States other than 0 and 1 build nothing. Both cases run the same checks and differ only in
     * the load callback that receives the image info.
     */
    public final void showEntryForState(ViewGroup parent, StateProvider callbacks, String entryText) {
        // state 1 shows the message chat entry, state 0 the plain entry icon
        switch (callbacks.getState()) {
            case 1:
                if (canShowEntry(parent, callbacks)) {
                    Activity activity = UIHelper.getActivityFromView(parent);
                    if (activity != null) {
                        // Set before subscribing; the load callbacks and the Glide failure
                        // listeners clear it again when loading fails.
                        loading = true;
                        // This cast holds because canShowEntry returns true only for an EntryHost
                        // frame.
                        String url = ((EntryHost) this.frame).getPriority().entryIcon;
                        ImageHelper.subscribeData((RxAppCompatActivity) activity, url,
                                new MessageEntryCallback(this, parent, activity, callbacks, entryText, url));
                    }
                }
                break;
            case 0:
                if (canShowEntry(parent, callbacks)) {
                    Activity activity = UIHelper.getActivityFromView(parent);
                    if (activity != null) {
                        loading = true;
                        String url = ((EntryHost) this.frame).getPriority().entryIcon;
                        ImageHelper.subscribeData((RxAppCompatActivity) activity, url,
                                new EntryIconLoadCallback(this, parent, activity, callbacks, entryText, url));
                    }
                }
                break;
        }
    }

    /**
     * Requires an EntryHost frame and a parent view attached to an RxAppCompatActivity, then pairs
     * the login role with the callback type: a logged-in anchor needs a FailureCallback, and
     * anyone else needs a WebViewCallback. For example, an anchor with a WebViewCallback gets
     * false. This pairing is what lets showChatEntry and onChatEntryClicked cast callbacks by role
     * without checking.
     */
    public final boolean canShowEntry(final ViewGroup parent, StateProvider callbacks) {
        if (!(frame instanceof EntryHost)) return false;
        Activity activity = UIHelper.getActivityFromView(parent);
        if (activity == null
                || !(activity instanceof RxAppCompatActivity)) {
            return false;
        }
        return !(SessionManager.isAnchorLoggedIn() && !(callbacks instanceof FailureCallback))
                && !(!SessionManager.isAnchorLoggedIn() && !(callbacks instanceof WebViewCallback));
    }

    /**
     * Called from MessageEntryCallback.onSuccess once the image info is loaded. The positioner,
     * the Glide load and the status bar offset are all set up before root is added to the overlay,
     * and only after that can the tip bubble fade in.
     */
    public static void showChatEntry(final ChatEntryPresenter presenter, ChatEntryView chatEntryView,
                                      ViewGroup parent, final View root, ConstraintLayout container, final Activity activity,
                                      final StateProvider callbacks, final ViewDataBinding binding, final ViewGroup overlay, ImageHelper.ImageInfo info, String iconUrl) {
        // Right-to-left layouts get the left-side positioner and all others the right-side one;
        // only the right-side variant also receives the entry view.
        if (UIHelper.isRTL(activity)) {
            chatEntryView.setTranslationListener(new LeftSideEntryPositioner(presenter, callbacks, binding, parent, activity));
        } else {
            chatEntryView.setTranslationListener(new RightSideEntryPositioner(presenter, callbacks, binding, parent, chatEntryView, activity));
        }

        Glide.with(activity).load(iconUrl)
                .apply(ImageOptions.withTransform(CircleFilter.INSTANCE))
                .listener(new EntryImageLoadListener(presenter, chatEntryView, root))
                .into(chatEntryView);
        ImageHelper.applyStatusBarOffset(info, container, R.id.chat_entry, callbacks, chatEntryView);
        overlay.addView(root);

        // Only non-anchor users get the tip bubble, which matches MessageEntryCallback setting
        // introPending only for them. The WebViewCallback cast relies on canShowEntry's pairing.
        if (!SessionManager.isAnchorLoggedIn()) {
            RxAppCompatActivity rxActivity = ((RxAppCompatActivity) activity);
            WebViewCallback webViewCallback = ((WebViewCallback) callbacks);
            String text = ((EntryHost) presenter.frame).getPriority().entryTip;

            ViewGroup parentGroup = null;
            TextView textView = null;
            // Both binding types expose the same frameLayout and nameView. Any other binding
            // leaves both null, which skips the bubble and its timer.
            if (binding instanceof MessageChatEntryBinding) {
                MessageChatEntryBinding binding1 = (MessageChatEntryBinding) binding;
                parentGroup = binding1.frameLayout;
                textView = binding1.nameView;
            } else if (binding instanceof ChatEntryBinding) {
                ChatEntryBinding binding1 = (ChatEntryBinding) binding;
                parentGroup = binding1.frameLayout;
                textView = binding1.nameView;
            }

            if (textView != null && parentGroup != null) {
                textView.setText(text);
                parentGroup.setVisibility(View.VISIBLE);
                AnimatorSet set = new AnimatorSet();
                // The text and its frame fade in together, from alpha 0 to 1 over 600 ms after a
                // 500 ms delay, so the bubble is fully shown about 1.1 s after start.
                set.playTogether(ObjectAnimator.ofFloat(textView, View.ALPHA, 0F, 1F)
                        , ObjectAnimator.ofFloat(parentGroup, View.ALPHA, 0F, 1F));
                set.setInterpolator(new DecelerateInterpolator());
                set.setStartDelay(500);
                set.setDuration(600).start();

                // The 5-second delay counts from this subscription, right after start, so the
                // bubble stays fully visible for about 3.9 s before HideEntryListener kind 1 runs.
                // Binding to DESTROY drops the timer if the activity is destroyed first.
                ApiCall.schedule("")
                        .delay(5, TimeUnit.SECONDS)
                        .subscribeOn(SchedulerHolder.io)
                        .observeOn(SchedulerProvider.mainThread())
                        .compose(rxActivity.bindUntilEvent(LifecycleEvent.DESTROY))
                        .subscribe(new HideEntryListener(presenter, webViewCallback, binding, 1), RxTaskDispatcher.TYPE_7, EmptyAction.EMPTY);
            }
        }
    }

    /**
     * Does nothing for a finishing or destroyed activity or for null callbacks. An anchor sends
     * the entry text through FailureCallback.onFailed, and anyone else hands the frame's text to
     * WebViewCallback.onError.
     */
    public static void onChatEntryClicked(ChatEntryPresenter presenter, RxAppCompatActivity activity,
                                           StateProvider callbacks, String entryText) {
        if (activity.isDestroyed() || activity.isFinishing()) return;
        if (callbacks != null) {
            if (SessionManager.isAnchorLoggedIn()) {
                // Cleared before onFailed, so a second tap before the 10-second timer fires, for
                // example 4 s later, shows the toast. The timer is bound to the activity's DESTROY
                // event and then hands the presenter to MultiCallback kind 6.
                if (presenter.readyToRequest) {
                    presenter.readyToRequest = false;
                    ((FailureCallback) callbacks).onFailed(entryText);

                    ApiCall.schedule("")
                            .delay(10, TimeUnit.SECONDS)
                            .subscribeOn(SchedulerHolder.io)
                            .observeOn(SchedulerProvider.mainThread())
                            .compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                            .subscribe(new MultiCallback(presenter, 6)
                                    , EmptyAction.IGNORE_ERROR, EmptyAction.EMPTY);
                } else {
                    Toast.makeText(App.instance, R.string.anchor_request_gift_interval_tip, Toast.LENGTH_SHORT).show();
                }
            } else {
                ((WebViewCallback) callbacks).onError(presenter.frame.getText());
            }
        }
    }

    /**
     * Only the first call after introPending is set true does any work. The flag is cleared before
     * the binding checks, so an unknown binding also uses up the call and never reaches onReady.
     * The fade runs from alpha 1 to 0 over 800 ms after a 300 ms delay, and onReady is called
     * right after start, not when the fade ends.
     */
    public final void animateOut(final WebViewCallback callback, final ViewDataBinding binding) {
        if (!introPending) return;
        introPending = false;

        ViewGroup parentGroup = null;
        TextView textView = null;
        if (binding instanceof MessageChatEntryBinding) {
            MessageChatEntryBinding binding1 = (MessageChatEntryBinding) binding;
            parentGroup = binding1.frameLayout;
            textView = binding1.nameView;
        } else if (binding instanceof ChatEntryBinding) {
            ChatEntryBinding binding1 = (ChatEntryBinding) binding;
            parentGroup = binding1.frameLayout;
            textView = binding1.nameView;
        }

        if (textView != null && parentGroup != null) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(textView, View.ALPHA, 1F, 0F)
                    , ObjectAnimator.ofFloat(parentGroup, View.ALPHA, 1F, 0F));
            set.setInterpolator(new DecelerateInterpolator());
            set.setStartDelay(300);
            final ViewGroup group = parentGroup;
            set.addListener(new HideAnimatorListener(set, group));
            set.setDuration(800).start();
            callback.onReady();
        }
    }

    /**
     * Sets the bubble's frame to GONE whether the fade ends or is cancelled, so an interrupted
     * fade does not leave a half-transparent frame taking up layout space.
     */
    public static final class HideAnimatorListener extends AnimatorListenerAdapter {
        public final AnimatorSet set;
        public final ViewGroup group;

        public HideAnimatorListener(AnimatorSet set, ViewGroup group) {
            this.set = set;
            this.group = group;
        }

        @Override
        public final void onAnimationCancel(Animator animation) {
            super.onAnimationEnd(animation);
            set.removeAllListeners();
            group.setVisibility(View.GONE);
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            set.removeAllListeners();
            group.setVisibility(View.GONE);
        }
    }
}
