/*
 * Builds one page of the work report as rows in a vertical layout, taking the report from the
 * hosting WorkReportActivity by the page position in its arguments. lazyInit clears the layout and
 * turns each report item into either a separator line or a two-sided text row. applyIcon adds a
 * question or exclamation icon to one side. bindAction makes a side open a web page or an
 * IncomeReportDialog when tapped, logging a click event first.
 */
package app.mine.dialog;

import app.databinding2.LinearLayoutBinding;
import app.base.ui.BaseFragment;
import app.analytics3.EventTracker;
import app.util.DeviceUtils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.weldania.core.types.ReportItem;
import co.weldania.core.types.WorkReport;

import com.live.videochat.base.WebActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.mine.WorkReportActivity;
import com.live.videochat.ui.widgets.DualTextView;

import java.util.List;
import java.util.Map;

public class DailyReportFragment extends BaseFragment<LinearLayoutBinding> {

    /**
     * Icon edge length in pixels, used as both the width and the height of the drawable bounds.
     */
    public int iconSize = DeviceUtils.getDimenPixelSize(14);

    /**
     * Shared by every text row so each sits 14 units below the one before it; separator lines are
     * added without it.
     */
    public LinearLayout.LayoutParams layoutParams;

    public static DailyReportFragment newInstance(int position, WorkReport workReport) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        // The report also goes into the arguments, but lazyInit reads it from the activity's list
        // by position instead.
        args.putParcelable("workReport", workReport);
        DailyReportFragment fragment = new DailyReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyInit() {
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DeviceUtils.getDimenPixelSize(14);
        if (getArguments() == null) {
            return;
        }
        int position = getArguments().getInt("position");
        WorkReport workReport = null;
        if (getActivity() instanceof WorkReportActivity) {
            WorkReportActivity activity = (WorkReportActivity) getActivity();
            List<WorkReport> reports = activity.workReports;
            // A position past the end of the list, or a host that is not a WorkReportActivity,
            // leaves workReport null and the page empty.
            if (reports != null && position < reports.size()) {
                workReport = activity.workReports.get(position);
            }
        }
        if (workReport != null && workReport.items != null) {
            // Clears the old rows so that running lazyInit again does not duplicate them.
            binding.linearLayout.removeAllViews();
            for (ReportItem item : workReport.items) {
                // An item with category "line" becomes a divider and carries no text, icon or
                // action.
                if ("line".equals(item.category)) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.line_income_report, binding.linearLayout, false);
                    binding.linearLayout.addView(view);
                    continue;
                }
                DualTextView textView = new DualTextView(getContext());
                TextView leftText = textView.getLeftText();
                TextView rightText = textView.getRightText();
                // Missing names or values show as empty text.
                leftText.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
                rightText.setText(TextUtils.isEmpty(item.value) ? "" : item.value);
                // With false, the icon is drawn at the end of the left text; with true, at the
                // start of the right text. So both icons sit toward the middle of the row.
                applyIcon(item.description, leftText, false);
                applyIcon(item.hint, rightText, true);
                // The left side takes its action and content from code and extra, the right side
                // from label and payload.
                bindAction(leftText, item.code, item.extra);
                bindAction(rightText, item.label, item.payload);
                binding.linearLayout.addView(textView, layoutParams);
            }
        }
    }

    public final void applyIcon(String icon, TextView textView, boolean isLeft) {
        // An empty or null icon name leaves the text view's drawables untouched.
        if (TextUtils.isEmpty(icon)) {
            return;
        }
        Drawable drawable = null;
        // "icon2" gives the exclamation mark; "icon1" and any other non-empty name give the
        // question mark.
        if (TextUtils.equals("icon1", icon)) {
            drawable = getResources().getDrawable(R.drawable.ic_question_mark);
        } else if (TextUtils.equals("icon2", icon)) {
            drawable = getResources().getDrawable(R.drawable.ic_exclamation_mark);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_question_mark);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, iconSize, iconSize);
            // When isLeft is true the drawable goes in the start slot, otherwise in the end slot;
            // the other slots are cleared.
            textView.setCompoundDrawables(isLeft ? drawable : null, null, isLeft ? null : drawable, null);
        }
    }

    public final void bindAction(TextView textView, String action, Object actionContent) {
        // Only "webview" and "dialog" attach a listener; any other action leaves the text without
        // one from this method.
        if (TextUtils.equals("webview", action)) {
            textView.setOnClickListener((v) -> {
                String text = textView.getText().toString();
                Map<String, String> params = EventTracker.createEventParams();
                params.put("text", text);
                EventTracker.sendEvent("event_income_report_icon_click", params);
                // actionContent must be a String here; the cast runs only on tap, so a wrong type
                // fails only then.
                WebActivity.start(getContext(), getString(R.string.income_report_web_title), (String) actionContent, false);
            });
        } else if (TextUtils.equals("dialog", action)) {
            textView.setOnClickListener((v) -> {
                String text = textView.getText().toString();
                Map<String, String> params = EventTracker.createEventParams();
                params.put("text", text);
                EventTracker.sendEvent("event_income_report_icon_click", params);
                // For dialog actions, actionContent must be a WorkReport; it reaches
                // IncomeReportDialog through its arguments, under the key that dialog reads.
                WorkReport workReport = (WorkReport) actionContent;
                IncomeReportDialog dialog = new IncomeReportDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("workReport", workReport);
                dialog.setArguments(bundle);
                // Shown through the child fragment manager, so the dialog is tied to this
                // fragment.
                dialog.show(getChildFragmentManager(), "IncomeReportDialog");
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_report;
    }
}
