/*
 * Reminder dialog whose content is the dialog_reminder layout; CancelClickListener2 and
 * ConfirmClickListener log its button events and dismiss it.
 */
package app.ui.dialog2;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ReminderDialogBinding;
import app.analytics.events.AnalyticsLogger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.india.R;

public class ReminderDialog extends BaseDialog {

    /**
     * This stays null until createView runs.
     */
    public ReminderDialogBinding binding;

    public ReminderDialog(Context context) {
        super(context);
    }

    @Override
    public View createView(ViewGroup container) {

        // The show event is logged on each createView call, so every view creation counts once.
        AnalyticsLogger.logSingleEvent("event_details_visitor_dialog_show");

        binding = (ReminderDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.dialog_reminder, container, false);
        return binding.getRoot();
    }
}
