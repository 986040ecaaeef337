/*
 * Builds the rows of one daily work report inside a fragment. markViewCreated reads the "position"
 * argument and looks up that index in the hosting WorkReportActivity's workReports list. For each
 * ReportItem it adds either a separator or a DualTextView row into binding.container. bindIcon and
 * bindClickAction then decorate each row's two texts from the item's fields. Nothing is drawn
 * unless there are arguments, the host is a WorkReportActivity, the index is in range and the
 * report has items.
 */
package com.live.videochat.module.mine;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.weldania.core.types.ReportItem;
import co.weldania.core.types.WorkReport;

import com.live.videochat.base.WebActivity;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.DualTextView;
import com.live.videochat.utility.DeviceUtils;

import java.util.List;
import java.util.Map;

import app.analytics3.EventTracker;
import app.base.ui.BaseFragment;
import app.databinding.LinearContainerBinding;

public class DailyReportFragment extends BaseFragment<LinearContainerBinding> {
    public static final int FLAG_NONE = 0;
    /**
     * Icons are drawn as squares of this size, 14 dp, through the bounds set in bindIcon.
     */
    public int iconSizePx = DeviceUtils.dpToPxApp(14);
    /**
     * One instance is shared by every DualTextView row. It is built at the start of
     * markViewCreated, before any row uses it.
     */
    public LinearLayout.LayoutParams itemLayoutParams;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_daily_report;
    }

    @Override
    public final void markViewCreated() {
        this.itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 14 dp top margin spaces the text rows only. Separator rows are added without these
        // params.
        this.itemLayoutParams.topMargin = DeviceUtils.dpToPxApp(14);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing, so a missing position shows the
            // first report.
            int i = getArguments().getInt("position");
            WorkReport workReport = null;
            if (getActivity() instanceof WorkReportActivity) {
                WorkReportActivity activity = (WorkReportActivity) getActivity();
                List<WorkReport> list = activity.workReports;
                // An index at or beyond the list size leaves workReport null, so the container is
                // left untouched.
                if (list != null && i < list.size()) {
                    workReport = activity.workReports.get(i);
                }
            }
            if (workReport != null && workReport.items != null) {
                // Clears earlier rows so that running this again does not add duplicate rows.
                this.binding.container.removeAllViews();
                for (ReportItem reportItem : workReport.items) {
                    // Putting the constant first lets a null category fall through to the text-row
                    // branch.
                    if ("line".equals(reportItem.category)) {
                        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.line_income_report, this.binding.container, false);
                        this.binding.container.addView(inflate);
                    } else {
                        DualTextView dualTextView = new DualTextView(getContext());
                        TextView leftText = dualTextView.getLeftText();
                        TextView rightText = dualTextView.getRightText();
                        // A null or empty name or value shows as an empty string.
                        leftText.setText(TextUtils.isEmpty(reportItem.name) ? "" : reportItem.name);
                        rightText.setText(TextUtils.isEmpty(reportItem.value) ? "" : reportItem.value);
                        // The left text gets its icon on its right side and the right text on its
                        // left side, as chosen by the atStart flag in bindIcon.
                        bindIcon(reportItem.description, leftText, false);
                        bindIcon(reportItem.hint, rightText, true);
                        // The left text is wired by code and extra, and the right text by label
                        // and payload.
                        bindClickAction(leftText, reportItem.code, reportItem.extra);
                        bindClickAction(rightText, reportItem.label, reportItem.payload);
                        this.binding.container.addView(dualTextView, this.itemLayoutParams);
                    }
                }
            }
        }
    }

    /**
     * Only "webview" and "dialog" attach a listener. Any other value, including null, leaves the
     * text without a click handler. payload reaches the listener unchanged.
     */
    public final void bindClickAction(TextView textView, String action, Object payload) {
        if (TextUtils.equals("webview", action)) {
            textView.setOnClickListener(v -> {
                // Logs the tapped text, then opens the payload url (a String) in WebActivity.
                Map<String, String> params = EventTracker.newEventParams();
                params.put("text", textView.getText().toString());
                EventTracker.sendEvent("event_income_report_icon_click", params);
                WebActivity.start(getContext(), getString(R.string.income_report_web_title), (String) payload, false);
            });
        } else if (TextUtils.equals("dialog", action)) {
            // For "dialog", IncomeReportClickListener casts the payload to WorkReport when the
            // text is tapped.
            textView.setOnClickListener(new IncomeReportClickListener(this, textView, payload));
        }
    }

    /**
     * A null or empty iconName adds no icon. "icon2" gets the exclamation mark, while "icon1" and
     * any other name get the question mark. setCompoundDrawables sets all four slots, so any
     * drawable already on the text is cleared.
     */
    public final void bindIcon(String iconName, TextView textView, boolean atStart) {
        if (!TextUtils.isEmpty(iconName)) {
            Drawable drawable;
            if (TextUtils.equals("icon1", iconName)) {
                drawable = getResources().getDrawable(R.drawable.ic_question_mark);
            } else if (TextUtils.equals("icon2", iconName)) {
                drawable = getResources().getDrawable(R.drawable.ic_exclamation_mark);
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_question_mark);
            }
            if (drawable != null) {
                // Bounds are required because setCompoundDrawables draws using the drawable's own
                // bounds and does not apply its intrinsic size.
                drawable.setBounds(0, 0, this.iconSizePx, this.iconSizePx);
                textView.setCompoundDrawables(atStart ? drawable : null, null, atStart ? null : drawable, null);
            }
        }
    }
}
