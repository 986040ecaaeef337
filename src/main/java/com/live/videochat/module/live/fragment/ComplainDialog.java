/*
 * Runs the post-call feedback screen. init reads an "extra" bundle (avatar, name, duration, call
 * sid, target jid) and formats the duration. It then picks a mode from the call length. Calls
 * under 30 s show short-call tags directly (complainType 3). Longer calls show a
 * satisfied/unsatisfied toggle backed by good and bad tag sets, plus an optional coin reward. Tag
 * taps lead to selectTag, which gates the input and submit container through setSubmitEnabled.
 * reportResult and trackClose send analytics whose event names depend on complainType.
 */
package com.live.videochat.module.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.databinding.FeedbackFormBaseBinding;
import app.ui.clicks.ClickDispatcher;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.coin.RechargeClickHandler;
import com.live.videochat.module.billing.ui.intent.ActionClickListener;
import com.live.videochat.utility.ImageLoader;

import java.util.Map;

public class ComplainDialog extends VideoChatActivity<FeedbackFormBaseBinding> {

    /**
     * Reads the selected chip's text and its stored tag id, so a tag must be selected before this
     * is called. Short-call feedback sends only the label and result, while other types also send
     * the satisfied flag and the trimmed comment.
     */
    public static void reportResult(ComplainDialog dialog, boolean success) {
        String tag = dialog.selectedTagView.getText().toString();
        String tagId = (String) dialog.selectedTagView.getTag();
        if (dialog.complainType == 3) {
            Map<String, String> params = EventTracker.newEventParams();

            params.put("label_id", tagId);
            params.put("label", tag);
            params.put("result", !success ? "Failure" : "Success");
            EventTracker.sendEvent("event_feedback_submit_result", params);
        } else {
            // Any type other than 1, including the default 0, is reported as "unsatisfied".
            boolean isSatisfied = dialog.complainType == 1;
            String comment = dialog.binding.inputView.getText().toString().trim();
            Map<String, String> params = EventTracker.newEventParams();

            params.put("type", isSatisfied ? "satisfied" : "unsatisfied");
            params.put("label_id", tagId);
            params.put("label", tag);
            params.put("description", comment);
            params.put("result", !success ? "Failure" : "Success");
            EventTracker.sendEvent("event_satisfied_submit_result", params);
        }
    }

    // 3: short call feedback, 1: satisfied, 2: unsatisfied
    public int complainType;
    /**
     * Set only on the long-call path. toggleTagPanel shows goodTags for type 1 and badTags for any
     * other type.
     */
    public VCProto.ComplainTag[] goodTags;
    public VCProto.ComplainTag[] badTags;
    public String targetJid = "";
    /**
     * The chip currently chosen, or null when none is chosen. Its view tag holds the tag id string
     * set in addTags.
     */
    public TextView selectedTagView;

    @Override
    public final void init() {
        // Disabling comes before the bundle check, so the input and submit container stay disabled
        // if init returns early for a missing bundle.
        setSubmitEnabled(false);

        Intent intent = getIntent();
        Bundle extra = intent.getBundleExtra("extra");
        if (extra == null) {
            return;
        }
        ImageLoader.loadImageSafely(this.binding.avatarView, extra.getString("url"));
        this.binding.nameView.setText(extra.getString("name"));

        long duration = extra.getLong("duration");
        // Example: 3,725,000 ms gives 3725 s, which is 5 s and 62 min, then 2 min and 1 h, shown
        // as "01:02:05". Hours are not wrapped, so 100 h or more shows three digits.
        long totalSeconds = duration / 1000L;
        long seconds = totalSeconds % 60L;
        long totalMinutes = totalSeconds / 60L;
        long minutes = totalMinutes % 60L;
        long hours = totalMinutes / 60L;
        binding.durationView.setText((hours < 10L ? "0" : "") + hours + ":"
                + (minutes < 10L ? "0" : "") + minutes + ":"
                + (seconds < 10L ? "0" : "") + seconds);

        String callSid = extra.getString("call_sid");
        targetJid = extra.getString("target_jid");

        binding.closeView.setOnClickListener(new RechargeClickHandler(
                this, 9));

        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo != null && mainInfo.complainInfo != null) {
            // 30000 ms is the cutoff, so any call shorter than 30 seconds gets short-call
            // feedback.
            if (duration < 30000L) {
                complainType = 3;
                VCProto.ComplainTag[] tags = mainInfo.complainInfo.shortTimeTags;
                // With null or empty short-call tags, no chips exist and no chip can be chosen, so
                // submit stays disabled.
                if (tags != null && tags.length > 0) {
                    addTags(tags, false);
                }
                binding.subtitleView.setVisibility(View.VISIBLE);
                binding.feedbackActView.setVisibility(View.VISIBLE);
            } else {
                goodTags = mainInfo.complainInfo.longTimeGoodTags;
                badTags = mainInfo.complainInfo.longTimeBadTags;
                int reward = mainInfo.complainInfo.longTimeReward;
                // The reward text appears only for a positive reward. coinsView's visibility later
                // decides whether setSubmitEnabled recolours it.
                if (reward > 0) {
                    binding.coinsView.setVisibility(View.VISIBLE);
                    binding.coinsView.setText(getString(
                            R.string.give_coins, String.valueOf(reward)));
                    binding.animView.setText(getString(
                            R.string.give_coins, String.valueOf(reward)));
                }
                binding.titleLayout.setVisibility(View.VISIBLE);
                binding.satisfyLayout.setVisibility(View.VISIBLE);

                // The satisfied/unsatisfied buttons get listeners here only when both tag sets are
                // non-empty.
                if (goodTags != null && goodTags.length > 0 &&
                        badTags != null && badTags.length > 0) {
                    binding.satisfiedView.setOnClickListener(v -> {
                        // complainType is set before toggling so that toggleTagPanel loads
                        // goodTags and hides the edit area.
                        complainType = 1;
                        toggleTagPanel(v, binding.unsatisfiedView);
                    });
                    binding.unsatisfiedView.setOnClickListener(
                            new ActionClickListener(this, 7));
                }
            }
            // Caps the comment at 200 characters. The counter below updates on every text change
            // with the current length.
            binding.inputView.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(200)});
            binding.inputView.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    binding.textSizeView.setText(String.format(
                            getString(R.string.report_reason_max_count),
                            s.length()));
                }
            });

            binding.containerLayout.setOnClickListener(new ComplainClickListener(
                    this, callSid, duration));

            // At this point complainType is 3 in short mode and still 0 otherwise, so long calls
            // report "event_satisfied_show".
            EventTracker.trackEvent(complainType == 3 ?
                    "event_feedback_show" : "event_satisfied_show");
        }
    }

    @Override
    public final void onBackPressed() {
        trackClose("back");
        super.onBackPressed();
    }

    /**
     * Any toggle clears the current chip and disables submit. Tapping an already selected button
     * closes the tag and edit panels. Otherwise the button is selected and the other one
     * (labelView) is deselected. The panel then refills with the set chosen by complainType, and
     * the edit area shows only for type 2.
     */
    public final void toggleTagPanel(View toggleView, View labelView) {
        selectedTagView = null;
        setSubmitEnabled(false);
        if (toggleView.isSelected()) {
            toggleView.setSelected(false);
            binding.flexboxLayout.setVisibility(View.GONE);
            binding.editLayout.setVisibility(View.GONE);
        } else {
            labelView.setSelected(false);
            toggleView.setSelected(true);
            binding.flexboxLayout.setVisibility(View.VISIBLE);
            binding.editLayout.setVisibility(complainType == 2 ?
                    View.VISIBLE : View.GONE);
            addTags(complainType == 1 ?
                    goodTags : badTags, false);
        }
    }

    /**
     * Removes the previous chips and clears the selection before inflating one chip per tag. Each
     * chip stores its tag id as the view tag and routes clicks through ClickDispatcher.
     */
    public final void addTags(VCProto.ComplainTag[] tags, boolean isPremium) {
        selectedTagView = null;
        binding.flexboxLayout.removeAllViews();
        for (VCProto.ComplainTag tag : tags) {
            TextView tagView = (TextView) LayoutInflater.from(this).inflate(
                    R.layout.live_rating_tag, binding.flexboxLayout, false);
            tagView.setTag(tag.id);
            tagView.setText(tag.tag);
            tagView.setOnClickListener(new ClickDispatcher(this, tagView, 3));
            binding.flexboxLayout.addView(tagView);
        }
    }

    /**
     * The first pick enables submit. Picking a different chip moves the selection and leaves
     * submit enabled. Tapping the selected chip again clears it and disables submit.
     */
    public final void selectTag(TextView tagView) {
        if (selectedTagView != null) {
            selectedTagView.setSelected(false);

            if (selectedTagView == tagView) {
                selectedTagView = null;
                setSubmitEnabled(false);
            } else {
                selectedTagView = tagView;
                tagView.setSelected(true);
            }
        } else {
            selectedTagView = tagView;
            tagView.setSelected(true);
            setSubmitEnabled(true);
        }
    }

    public final void setSubmitEnabled(boolean enabled) {
        binding.inputView.setEnabled(enabled);
        binding.containerLayout.setEnabled(enabled);
        // The colour follows containerLayout's enabled state set just above: yellow when enabled,
        // red when disabled. It changes only while the reward label is visible.
        if (binding.coinsView.getVisibility() == View.VISIBLE) {
            binding.coinsView.setTextColor(binding.containerLayout.isEnabled() ?
                    getResources().getColor(R.color.yellow_money) :
                    getResources().getColor(R.color.red));
        }
    }

    /**
     * The event name depends only on whether complainType is 3. The type argument, such as "back"
     * from onBackPressed, is sent as the "type" parameter.
     */
    public final void trackClose(String type) {
        if (complainType == 3) {
            Map<String, String> params = EventTracker.newEventParams();
            params.put("type", type);
            EventTracker.sendEvent("event_feedback_close", params);
        } else {
            Map<String, String> params = EventTracker.newEventParams();
            params.put("type", type);
            EventTracker.sendEvent("event_satisfied_close", params);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_complain;
    }
}
