/*
 * Anchor version of the "me" page, built on MineFragment's loading and listener wiring. It swaps
 * the viewer section for the anchor section, shows charms instead of tycoon value, and fetches up
 * to three top-fan avatars whenever profile data is reloaded. The workInfo that updateAge stores
 * from main-info responses feeds the account dialog. A main-info response with editStatus 1
 * triggers a full reload. On first visibility, a one-time guide overlay is placed over the anchor
 * status item.
 */
package app.mine.dialog;

import androidx.databinding.DataBindingUtil;

import app.config.AppConfig;
import app.databinding2.HollowBinding;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.chat.message.ChatSessionManager;
import app.garrimex.GarriMexManager;
import app.chat.core.ui.guide.hollow.GuideStep;
import app.util.TimeFormatter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.live.videochat.base.WebActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.mine.TopFansActivity;
import com.live.videochat.module.mine.WorkReportActivity;
import com.live.videochat.module.mine.evtaren.EvtaRenActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

public class MineAnchorFragment extends MineFragment {
    /**
     * Set from each main-info response passed to updateAge and handed to the account dialog; it
     * stays null until updateAge gets a non-null response while userProfile is already loaded.
     */
    public VCProto.WorkInfo workInfo;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The activity is cast to HomeActivity because the guide is inflated into that activity's
        // container and shown through its showTipView.
        if (isVisibleToUser && getActivity() != null) {
            HomeActivity act = ((HomeActivity) getActivity());
            GuideStep[] steps = new GuideStep[2];
            GuideStep guide = new GuideStep(R.id.anchor_point_status,
                                            binding.statusItem.getGuideView(0));
            // Positions the guide step relative to the scroll view, so the highlight matches where
            // the status item currently sits.
            ImageBindingAdapter.positionGuideStep(guide, getActivity(), binding.scrollView);
            steps[0] = guide;
            // the anchor guide is shown only once
            if (!AppConfig.getInstance().getBooleanOrDefault("guide_mine_anchor_album_show")) {
                EventTracker.logSingleEvent("event_new_user_guide_me_show");
                AppConfig.getInstance().saveBoolean("guide_mine_anchor_album_show", true);
                View oldGuideView = act.guideView;
                // Any guide view left on the activity is removed first so two overlays never
                // stack; a failed removal is swallowed and the reference is still cleared.
                if (oldGuideView != null) {
                    try {
                        act.binding.container.removeView(oldGuideView);
                    } catch (Exception e) {
                        // ignored
                    }
                    act.guideView = null;
                }
                HollowBinding guideBinding = DataBindingUtil.inflate(LayoutInflater.from(act),
                        R.layout.guide_mine_anchor, act.binding.container, true);
                (act.tipView = guideBinding.getRoot()).post(() -> act.showTipView(guideBinding, steps));
            }
        }
    }

    @Override
    public void updateAccountInfo(VCProto.AccountInfo info) {
        if (info == null) return;
        binding.layoutUser.idText.setText("ID:" + info.id);

        // Without an anchorAccount only the ID changes and the value text keeps whatever it showed
        // before.
        if (info.anchorAccount != null) {
            long charms = info.anchorAccount.charms;
            binding.layoutUser.valueText.setText(String.valueOf(charms));
        }
    }

    @Override
    public void updateAge(VCProto.MainInfoResponse result) {
        if (result == null || userProfile == null) {
            return;
        }
        final int age = TimeFormatter.getAge(result.serverTime, userProfile.getBirthday());
        TextView tv = binding.layoutUser.ageText;
        if (age == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(age));
        }
        workInfo = result.workInfo;
    }

    @Override
    public void loadData() {
        super.loadData();

        TopFansCallback topFansCallback = new TopFansCallback(this);
        if (callbacks != null) {
            callbacks.add(topFansCallback);
        }
        ApiProvider.requestTopFans(lifecycleBinder(), 0, topFansCallback);

        // Extra bottom padding is added to the scroll view only when the session reports work info
        // as editable.
        if (SessionManager.isWorkInfoEditable()) {
            UIHelper.addPaddingBottom4List(binding.scrollView);
        }
        final String managerJid = SessionManager.getInstance().getManagerJid();
        if (!TextUtils.isEmpty(managerJid)) {
            // the fetched result is not used here
            ChatSessionManager.getInstance().getResourceFactory().getOrCreateThread(managerJid)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(result -> {}, error -> {});
        }
    }

    @Override
    public void onFourthViewAction(View view) {
        // my help manager
        GarriMexManager.reportHelpClickWithSuffix(
                SessionManager.getUserJid(),
                "my_manager",
                "anchor");
        EventTracker.logSingleEvent("event_my_manager_click");
    }

    @Override
    public void onFifthViewAction(View view) {
        TopFansActivity.start(getActivity());
    }

    @Override
    public void onSeventhViewAction(View view) {
        EvtaRenActivity.start(getActivity());
    }

    @Override
    public void onTenthViewAction(View view) {
        EventTracker.logSingleEvent("event_me_account_click");
        // Uses the anchor dialog and passes the cached workInfo, which may still be null if no
        // main-info response has been processed.
        AccountInfoAnchorDialog dialog = new AccountInfoAnchorDialog();
        dialog.workInfo = workInfo;
        dialog.show(getFragmentManager(), "AccountInfoAnchorDialog");
    }

    @Override
    public void onEleventhViewAction(View view) {
        EventTracker.sendEvent("event_policy_entrance_click", EventTracker.createEventParams());
        VCProto.MainInfoResponse result = SessionManager.getInstance().getMainInfo();
        // The policy page opens only when cached main info has a workInfo with a non-empty
        // policyUrl; otherwise only the click event is sent.
        if (result != null && result.workInfo != null && !TextUtils.isEmpty(result.workInfo.policyUrl)) {
            WebActivity.start(getContext(), getString(R.string.mine_policy), result.workInfo.policyUrl, false);
        }
    }

    @Override
    public void onFifteenthViewAction(View view) {
        WorkReportActivity.start(getActivity());
    }

    @Override
    public void lazyInit() {
        // super.lazyInit registers the receiver and listeners and starts the first load before the
        // anchor layout tweaks below.
        super.lazyInit();
        binding.llViewer.setVisibility(View.GONE);
        binding.llAnchor.setVisibility(View.VISIBLE);
        binding.phoneBindingItem.setVisibility(View.GONE);
        binding.phoneBindingDivider.setVisibility(View.GONE);
    }

    @Override
    public void onMainInfo(VCProto.MainInfoResponse result) {
        updateAge(result);
        if (result != null && result.workInfo != null) {
            // Only editStatus 1 triggers a reload, which refreshes the profile, follow counts and
            // top fans. Any other value, or a missing workInfo, only updates age and workInfo.
            if (result.workInfo.editStatus == 1) {
                loadData();
            }
        }
    }
}
