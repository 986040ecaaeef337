/*
 * Handles a tap on a report text bound with the "dialog" action. It logs the tapped text under
 * event_income_report_icon_click, then opens an IncomeReportDialog with the stored data passed as
 * the "workReport" parcelable argument.
 */
package com.live.videochat.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.analytics3.EventTracker;

import app.mine.dialog.IncomeReportDialog;

import co.weldania.core.types.WorkReport;

import java.util.Map;
import java.util.Objects;

public final class IncomeReportClickListener implements View.OnClickListener {
    public final DailyReportFragment fragment;
    public final TextView textView;
    public final Object data;

    public IncomeReportClickListener(DailyReportFragment dailyReportFragment, TextView textView, Object data) {
        this.fragment = dailyReportFragment;
        this.textView = textView;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        DailyReportFragment dailyReportFragment = this.fragment;
        // A null fragment fails here, before any event is logged.
        Objects.requireNonNull(dailyReportFragment);
        String text = this.textView.getText().toString();
        Map<String, String> params = EventTracker.newEventParams();
        params.put("text", text);
        EventTracker.sendEvent("event_income_report_icon_click", params);
        // data must be a WorkReport or null. A null report reaches the dialog, which then shows no
        // rows.
        WorkReport workReport = (WorkReport) this.data;
        IncomeReportDialog incomeReportDialog = new IncomeReportDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("workReport", workReport);
        incomeReportDialog.setArguments(bundle);
        // The child fragment manager of the report fragment hosts the dialog.
        incomeReportDialog.show(dailyReportFragment.getChildFragmentManager(), "IncomeReportDialog");
    }
}
