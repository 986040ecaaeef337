/*
 * Reminder dialog whose content is the dialog_reminder layout. It records a show event each time
 * its view is created and keeps the binding in a public field so callers can reach its views.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

import app.databinding.TripleTextBinding3;

import app.analytics3.EventTracker;

public final class ReminderDialog extends app.ui.dialog2.BaseDialog {

    public TripleTextBinding3 binding;

    public ReminderDialog(Context context) {
        super(context);
    }

    @Override
    public final View onCreateView(ViewGroup parent) {
        EventTracker.trackEvent("event_details_visitor_dialog_show");
        // The parent supplies layout parameters only; the root is returned to the caller rather
        // than attached here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dialog_reminder, parent, false);
        return binding.getRoot();
    }
}
