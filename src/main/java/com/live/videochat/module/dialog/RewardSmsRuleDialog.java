/*
 * Dialog explaining the reward-SMS rules. When arguments exist, it logs a show event with their
 * source. It fills one label with the reward income values for keys 1 to 4 and closes when the
 * icon is tapped. onStart sets the width to the screen width minus 30dp on each side, with the
 * height wrapping the content.
 */
package com.live.videochat.module.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import com.live.videochat.utility.UIHelper;

import java.util.Map;

import app.databinding2.DialogRewardSmsRuleBinding;

import app.analytics3.Analytics;

import app.account.SessionManager;

import util.CountryFlags;

public class RewardSmsRuleDialog extends SafeDialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogStyle();

        // analytics
        if(getArguments() != null){
            String source = getArguments().getString("source");
            Map<String, String> params = Analytics.newEventParams();
            params.put("source", source);
            Analytics.logEvent("event_message_reward_sms_rules_show", params);
        }

        // 内容区域
        DialogRewardSmsRuleBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_reward_sms_rule,
                null, false);
        // The four income values are passed as format arguments in the order 1, 2, 3, 4.
        binding.label.setText(getString(R.string.reward_sms_rule_2,
                String.valueOf(SessionManager.getRewardIncome(1)),
                String.valueOf(SessionManager.getRewardIncome(2)),
                String.valueOf(SessionManager.getRewardIncome(3)),
                String.valueOf(SessionManager.getRewardIncome(4)))
        );
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, so the size is set only
        // when a window exists.
        if(dialog != null && dialog.getWindow() != null){
            int screenWidth = UIHelper.getScreenWidth(App.instance);
            // Example: on a 720 px wide screen where dp(30) gives 60 px, the dialog is 720 - 120 =
            // 600 px wide.
            int dialogWidth = screenWidth - CountryFlags.dp(30.0F) * 2;
            dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }

    }
}
