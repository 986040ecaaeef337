/*
 * Runs the waiting screen before a match. When the view is ready, it marks the app as MATCHING,
 * shows the avatar and marquee, and wires a MatchCountViewModel. Unless opened for quick chat, it
 * also starts matching. Results come back through skipToCall, which restarts matching, or
 * openCallPage, which pushes the live call fragment. Leaving goes through exitMatch, reached from
 * the back-press dialog or the recharge callbacks. The view model must be set before skipToCall or
 * exitMatch runs.
 */
package app.match;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import com.live.videochat.module.discovery.ReceiveCoinDialog;
import app.callbacks.MultiCallback;
import params.EventParams;
import app.databinding.AvatarMarqueeBinding;
import app.live.call.callback.CallState;
import app.format.GiftHelper;
import app.observers.MatchCancelObserver;
import app.ui.web.BaseFragment;
import app.util3.ChatUtils;

import chat.model.WebIQResult;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.coin.LiveRechargeDialogFragment;
import com.live.videochat.module.billing.ui.coin.RechargeCallback;
import com.live.videochat.module.billing.ui.intent.ActionClickListener;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.module.live.fragment.MatchLiveFragment;
import com.live.videochat.ui.widgets.BackPressable;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.UIHelper;

/**
 *主页预匹配的界面页面
 */
public class MatchFragment extends BaseFragment<AvatarMarqueeBinding> implements BackPressable, MatchCountViewModel.MatchFallbackListener {

    /**
     * Wall-clock millis when the current match attempt began. It is the base for elapsed-time
     * reports and is reset on each restart.
     */
    public long matchStartTime;

    /**
     * Assigned in markViewCreated. skipToCall, exitMatch and the recharge callbacks use it without
     * a null check.
     */
    public MatchCountViewModel viewModel;

    /**
     * 跳过本次匹配，重新开始匹配
     * @param manager
     * @param call
     */
    public static void skipToCall(MatchFragment manager, Call call) {
        String peerJid = call.getCallee();
        // The elapsed time is read before matchStartTime is reset below, so the skip event reports
        // how long the skipped attempt took.
        long time = GiftHelper.millisSince(manager.matchStartTime);
        EventParams params = (EventParams) EventTracker.newEventParams();
            params.put("target_jid", peerJid);
            params.put("match_time", String.valueOf(time));
        EventTracker.trackEventWithParams("event_matching_success_data_skip", params);
        // The skipped call is cancelled before a new match starts and the free-match count is
        // reloaded.
        XMPPCallManager.shared().sendMatchCallCancel(call, call.getCallee());
        manager.viewModel.startMatch();
        manager.viewModel.fetchFreeMatchCount();
        manager.matchStartTime = System.currentTimeMillis();
    }

    @Override
    public final boolean onBackPressed() {
        // A back press only opens the exit confirmation, and exitMatch runs from the dialog's
        // action. Returning true stops the default back handling from closing the page.
        final MatchExitDialog dialog = new MatchExitDialog(getContext(), v -> exitMatch());
        dialog.showDialog();
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if ( binding != null) {
            binding.lottieView.cancelAnimation();
            // Fades the marquee out over 300 ms. HideAnimatorListener then sets it to GONE when
            // the fade ends.
            binding.marqueeView.animate().alpha(0f).setDuration(300)
                    .setListener(new HideAnimatorListener(this)).start();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The animation resumes here and pauses in onStop, so it does not play while the page is
        // stopped.
        binding.lottieView.resumeAnimation();
    }

    @Override
    public final void onStop() {
        super.onStop();
        binding.lottieView.pauseAnimation();
    }


    @Override
    public final int getLayoutId() {
        return R.layout.match_page_initial;
    }

    @Override
    public final void markViewCreated() {
        super.markViewCreated();
        // Publishes the MATCHING state app-wide before any match request is sent.
        App.instance.connectionState.setValue(CallState.MATCHING);

        UIHelper.fixStatusBar2(binding.spacer);

        binding.lottieView.changeVisibility(View.VISIBLE);
        binding.iconView.setOnClickListener(new ActionClickListener(this, 10));

        //找到自己的头像
        SessionManager sessionManager = SessionManager.getInstance();
        VCProto.UserInfo selfInfo = sessionManager.getUserInfo();
        User currentUser = ChatUtils.getCurrentUser();

        // The avatar is loaded only when both the chat user and the session user info exist and
        // the avatar URL is non-empty.
        if (currentUser != null && selfInfo != null) {
            String avatarRef = currentUser.getAvatarURL();
            if (!TextUtils.isEmpty(avatarRef)) {
                ImageLoader.loadAvatarImage(binding.avatarView, avatarRef);
            }
        }

        // Scoped to this fragment, so the same view model instance is returned for this fragment
        // across configuration changes.
        MatchCountViewModel viewModel = new ViewModelProvider(this).get(MatchCountViewModel.class);
        this.viewModel = viewModel;

        // Registering as fallback listener lets MatchManager reach this fragment for the recharge
        // dialog and the call page.
        viewModel.fallbackListener = this;
        viewModel.fetchFreeMatchCount();
        viewModel.getSurplusCount().observe(this, new MultiCallback(this, 23));
        viewModel.receiveCountLive.observe(this, count -> {
            // A positive count opens ReceiveCoinDialog with that count in its arguments. Null or
            // non-positive counts are ignored.
            if (count != null && count > 0) {
                ReceiveCoinDialog receiveCoinDialog = new ReceiveCoinDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("count", count);
                receiveCoinDialog.setArguments(bundle);
                receiveCoinDialog.show(getChildFragmentManager(), "MatchGiveDialog");
            }
        });

        if (viewModel.getMatchPrice() > 0) {
            binding.titleText.setText(getString(R.string.filter_company_price, viewModel.getMatchPrice()));
        }

        binding.marqueeView.changeTextColor(Color.WHITE);
        binding.marqueeView.changeTextSize(16);
        // The marquee starts fully transparent and 400 px lower, then slides up and fades in over
        // 300 ms.
        binding.marqueeView.setAlpha(0);
        binding.marqueeView.setTranslationY(400);
        binding.marqueeView.animate().alpha(1f).translationY(0).setDuration(300).start();

        Bundle args = getArguments();
        boolean quickChat = false;
        if (args != null) {
            quickChat = args.getBoolean("quick_chat", false);
        }
        // In quick-chat mode matching is not started here, and matchStartTime keeps its current
        // value until skipToCall sets it.
        if (!quickChat) {
            viewModel.startMatch();
            matchStartTime = System.currentTimeMillis();
        }
        EventTracker.trackEvent("event_matching_process_page");
    }

    /**
     * 取消
     */
    public final void exitMatch() {
        // A server-side cancel is sent only when a heartbeat exists. The heartbeat is stopped
        // either way before the state returns to NORMAL and the activity finishes.
        MatchHeartbeat heartHandler = viewModel.heartbeat;
        if (heartHandler != null) {
            ChatUtils.getWebIQ().matchCancel("exit match").subscribe(new MatchCancelObserver());
        }
        viewModel.stopHeartbeat();
        App.instance.connectionState.setValue(CallState.NORMAL);
        finishActivity();
    }

    /**
     * 显示充值对话框
     */
    public final void showRechargeDialog() {
        LiveRechargeDialogFragment dialog = LiveRechargeDialogFragment.newInstance(null
                , getString(R.string.recharge_fast_match), 0, "matching", null, null, null, null);
        // Each callback acts only while the activity is alive. Retry exits, setLoading(true)
        // restarts matching, and setLoading(false) exits.
        dialog.dismissListener = new RechargeCallback() {
            @Override
            public void onRetry() {
                if (GiftHelper.isActivityAlive(getActivity())) {
                    exitMatch();
                }
            }

            @Override
            public void setLoading(boolean loading) {
                if (GiftHelper.isActivityAlive(getActivity())) {
                    if (loading) {
                        viewModel.startMatch();
                    } else {
                        exitMatch();
                    }
                }
            }
        };
        dialog.show(getChildFragmentManager(), "PreMatch");
    }

    public final void openCallPage(WebIQResult result, Call call, String region, VCProto.AnchorCardInfoResponse data) {
        //区分跳转到接通还是免费
        Integer freeCount = viewModel.getSurplusCount().getValue();
        String payType = "coins";
        if (freeCount != null && freeCount > 0) {
            payType = "free";
        }
        String jid = result.jid;
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ACCOUNT", SessionManager.getCurrentJid());
        bundle.putString("EXTRA_CONTACT", jid);
        bundle.putString("source", "fast_match");
        bundle.putString("source_type", "match_flash");
        bundle.putString("region", region);
        bundle.putString("matchId", call.getMatchId());
        bundle.putString("pay_type", payType);
        if (data != null) {
            bundle.putParcelable("extra_data", data);
        }
        MatchLiveFragment fragment = new MatchLiveFragment();
        fragment.setArguments(bundle);
        fragment.call = call;
        // The call fragment is shown only when the host is a LiveActivity. The heartbeat is
        // stopped whenever the view model exists.
        if (getActivity() instanceof LiveActivity) {
            ((LiveActivity) getActivity()).showTopFragment(fragment);
        }
        if (viewModel != null) {
            viewModel.stopHeartbeat();
        }
    }

}
