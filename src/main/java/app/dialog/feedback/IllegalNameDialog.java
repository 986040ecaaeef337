/*
 * Dialog shown when an edited profile field is rejected; the requestCode argument picks which
 * analytics events its show, cancel and re-edit actions log. Cancel closes the dialog and finishes
 * the host activity. Re-edit only closes the dialog, so the user stays on the edit screen. onStart
 * makes it non-cancelable and sets its width to the screen width less a side margin.
 */
package app.dialog.feedback;

import androidx.databinding.DataBindingUtil;

import app.databinding2.TextPairBinding;
import app.call.connect.VideoChatDialog;
import app.analytics3.EventTracker;
import app.util2.DpUtils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public class IllegalNameDialog extends VideoChatDialog {

    // 修改的内容：2 名字，3 关于我，4 打招呼语，5 才艺
    public int requestCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without arguments, or without the key, requestCode stays 0; codes outside 2 to 5 log no
        // events in any of the three switches.
        if(getArguments()!=null){
            requestCode = getArguments().getInt("requestCode", 0);
        }
        switch (requestCode){
            case 2:
                EventTracker.logSingleEvent("event_rechange_name_failed_show");
                break;
            case 3:
                EventTracker.logSingleEvent("event_rechange_aboutme_failed_show");
                break;
            case 4:
                EventTracker.logSingleEvent("event_rechange_greetings_failed_show");
                break;
            case 5:
                EventTracker.logSingleEvent("event_rechange_talent_failed_show");
                break;
        }
        TextPairBinding binding = (TextPairBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_illegal_name, container, false);
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (requestCode){
                    case 2:
                        EventTracker.logSingleEvent("event_rechange_name_failed_cancel_click");
                        break;
                    case 3:
                        EventTracker.logSingleEvent("event_rechange_aboutme_failed_cancel_click");
                        break;
                    case 4:
                        EventTracker.logSingleEvent("event_rechange_greetings_failed_cancel_click");
                        break;
                    case 5:
                        EventTracker.logSingleEvent("event_rechange_talent_failed_cancel_click");
                        break;
                }

                // The activity is finished only if it still exists and is not already finishing,
                // since getActivity() returns null once the fragment is detached.
                dismiss();
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        });
        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (requestCode){
                    case 2:
                        EventTracker.logSingleEvent("event_rechange_name_failed_re-edit_click");
                        break;
                    case 3:
                        EventTracker.logSingleEvent("event_rechange_aboutme_failed_re-edit_click");
                        break;
                    case 4:
                        EventTracker.logSingleEvent("event_rechange_greetings_failed_re-edit_click");
                        break;
                    case 5:
                        EventTracker.logSingleEvent("event_rechange_talent_failed_re-edit_click");
                        break;
                }
                // Only the dialog closes, leaving the host activity open for another edit.
                dismiss();
            }
        });
        applyTransparentWindow();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Back presses and outside taps cannot close it, so the two buttons are the only way
            // out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The width is the screen width minus 30dp on each side; for example, if 30dp converts
            // to 90px on a 1080px-wide screen, the window is 1080 - 180 = 900px wide.
            int width = UIHelper.getScreenWidth(App.instance) - DpUtils.dpToPx( 30) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
