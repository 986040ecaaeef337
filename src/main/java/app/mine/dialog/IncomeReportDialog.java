/*
 * Shows the items of a WorkReport passed in its arguments as a scrolling list of text rows and
 * separator lines in a transparent dialog. onCreateView logs a show event, wires the close image
 * and builds the rows once. onStart then sizes the window to the screen width less side margins.
 * Rows here have no icons or tap actions.
 */
package app.mine.dialog;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ScrollDialogBindingBase;
import app.call.connect.VideoChatDialog;
import app.util2.DpUtils;
import app.util.DeviceUtils;
import app.analytics3.EventTracker;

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
import com.live.videochat.ui.widgets.DualTextView;
import com.live.videochat.utility.UIHelper;

public class IncomeReportDialog extends VideoChatDialog {

    public ScrollDialogBindingBase binding;

    public LinearLayout.LayoutParams layoutParams;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventTracker.sendEvent("event_fast_explain_show", EventTracker.createEventParams());
        applyTransparentWindow();
        // One LayoutParams is shared by every text row, giving each a 14-unit top margin.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DeviceUtils.getDimenPixelSize(14);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_income_report, null, false);
        binding.imageView.setOnClickListener((v) -> dismissAllowingStateLoss());
        // Arguments must be set before the dialog is shown, as DailyReportFragment does under the
        // key "workReport".
        WorkReport workReport = getArguments().getParcelable("workReport");
        if (workReport != null && workReport.items != null) {
            for (ReportItem item : workReport.items) {
                // An item with category "line" adds a divider view instead of a text row.
                if ("line".equals(item.category)) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.line_income_report, binding.linearLayout, false);
                    binding.linearLayout.addView(view);
                    continue;
                }
                DualTextView textView = new DualTextView(getContext());
                TextView leftText = textView.getLeftText();
                TextView rightText = textView.getRightText();
                // Empty names or values become a single space, so the row still shows with blank
                // text.
                leftText.setText(TextUtils.isEmpty(item.name) ? " " : item.name);
                rightText.setText(TextUtils.isEmpty(item.value) ? " " : item.value);
                binding.linearLayout.addView(textView, layoutParams);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Leaves 30 dp on each side: on a 1440 px screen at 3x density this is 1440 - 90*2 =
            // 1260 px.
            int width = UIHelper.getScreenWidth(App.instance) -
                    DpUtils.dpToPx(30.0F) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
