/*
 * Shows one WorkReport as a dialog. onCreateView logs event_fast_explain_show and inflates
 * dialog_income_report. It then wires the image view's click and fills binding.linearLayout from
 * the "workReport" argument, returning the inflated root. onStart, which runs after the view
 * exists, resizes the dialog window to nearly the full screen width.
 */
package com.live.videochat.module.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.weldania.core.types.ReportItem;
import co.weldania.core.types.WorkReport;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.ui.intent.ActionClickListener;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import com.live.videochat.ui.widgets.DualTextView;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import app.analytics3.EventTracker;

import app.databinding.ImageLinearTextBinding;

import util.CountryFlags;
/**
 * Dialog that lists the WorkReport passed under the "workReport" argument, one row per item. Items
 * whose category is "line" become separator rows.
 */
public class IncomeReportDialog extends SafeDialogFragment {
    public static final int FLAG_NONE = 0;
    public ImageLinearTextBinding binding;

    public LinearLayout.LayoutParams itemLayoutParams;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        EventTracker.sendEvent("event_fast_explain_show", EventTracker.newEventParams());
        applyDialogStyle();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Shared by every text row, with a 14 dp top margin. Separator rows are added without it.
        this.itemLayoutParams = layoutParams;
        layoutParams.topMargin = DeviceUtils.dpToPxApp(14);
        // Inflated with no parent. The root is returned as the dialog's content.
        this.binding = (ImageLinearTextBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.dialog_income_report, null, false);
        this.binding.imageView.setOnClickListener(new ActionClickListener(this, 12));
        // Requires arguments to be set. A dialog created without them fails here. A missing
        // "workReport" key only leaves the dialog empty.
        WorkReport workReport = (WorkReport) getArguments().getParcelable("workReport");
        if (workReport != null && workReport.items != null) {
            for (ReportItem reportItem : workReport.items) {
                if ("line".equals(reportItem.category)) {
                    View separator = LayoutInflater.from(getContext()).inflate(R.layout.line_income_report, this.binding.linearLayout, false);
                    this.binding.linearLayout.addView(separator);
                } else {
                    DualTextView dualTextView = new DualTextView(getContext());
                    TextView leftText = dualTextView.getLeftText();
                    TextView rightText = dualTextView.getRightText();
                    // A blank name or value shows a single space. leftText is set before text is
                    // reassigned, so the left side never gets the item's value.
                    String text = " ";
                    leftText.setText(TextUtils.isEmpty(reportItem.name) ? text : reportItem.name);
                    if (!TextUtils.isEmpty(reportItem.value)) {
                        text = reportItem.value;
                    }
                    rightText.setText(text);
                    this.binding.linearLayout.addView(dualTextView, this.itemLayoutParams);
                }
            }
        }
        return this.binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment does not show as a dialog, and the window can
        // be null before attachment. Either case skips resizing.
        if (dialog != null && dialog.getWindow() != null) {
            // Screen width minus dpToPx(30) on each side. With 90 px per side, a 1080 px screen
            // gives 1080 - 2*90 = 900 px. Height wraps content.
            dialog.getWindow().setLayout(UIHelper.getScreenWidth(App.instance) - (CountryFlags.dpToPx(30.0f) * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
