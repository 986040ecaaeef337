/*
 * Dialog that shows the reward_sms_rule_2 text filled with four values from
 * SessionManager.getRewardIncome. When arguments exist, it logs a show event carrying the given
 * source. The close icon dismisses it, and onStart sizes the window to the screen width less a
 * margin on each side, with the height wrapping the content.
 */
package app.dialog.feedback;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ImageTextBaseBinding2;
import app.call.connect.VideoChatDialog;
import app.analytics3.EventTracker;
import app.account.SessionManager;
import app.util2.DpUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

import java.util.Map;

public class RewardSmsRuleDialog extends VideoChatDialog {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    applyTransparentWindow();
    if (getArguments() != null) {
      String sms_Source = getArguments().getString("source");
      Map<String, String> eventParams = EventTracker.createEventParams();
      eventParams.put("source", sms_Source);
      EventTracker.sendEvent("event_message_reward_sms_rules_show", eventParams);
    }

    ImageTextBaseBinding2 binding = (ImageTextBaseBinding2) DataBindingUtil.inflate(inflater, R.layout.dialog_reward_sms_rule, null, false);

    // The four placeholders take getRewardIncome(1) through getRewardIncome(4) as strings, in that
    // order.
    binding.label.setText(getString(R.string.reward_sms_rule_2,
            (String.valueOf(SessionManager.getRewardIncome(1))),
            (String.valueOf(SessionManager.getRewardIncome(2))),
            (String.valueOf(SessionManager.getRewardIncome(3))),
            (String.valueOf(SessionManager.getRewardIncome(4)))));

    binding.icon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        RewardSmsRuleDialog.this.dismiss();
      }
    });

    return binding.getRoot();
  }

  @Override public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      // Screen width minus 30 dp on each side, with the height wrapping content; this is the same
      // sizing as ReportDialog and MessageDialog.
      int width = UIHelper.getScreenWidth(App.instance) - DpUtils.dpToPx(30.0F) * 2;
      dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }
}
