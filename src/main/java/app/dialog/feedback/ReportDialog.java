/*
 * Report dialog in which the user picks one of four reasons and may add up to 200 characters of
 * text. The user can then either report the target or report and block it. The submit and block
 * buttons each set a flag that makes the other button ignore clicks until the matching result
 * handler clears it. The result actions in this package read this dialog's public fields directly.
 * Their subscriptions are collected in one CompositeDisposable, which is cleared on dismiss.
 */
package app.dialog.feedback;

import androidx.databinding.DataBindingUtil;
import app.util3.ChatUtils;

import app.databinding2.ReportDialogBaseBinding;
import app.call.connect.VideoChatDialog;
import app.analytics3.EventTracker;
import app.util2.DpUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.Map;

public class ReportDialog extends VideoChatDialog {
  /**
   * Holds the report and block subscriptions; it is created in onCreateView and cleared in
   * onDismiss.
   */
  public CompositeDisposable disposables;

  /**
   * Target id taken from the "target_jid" argument; it stays null when there are no arguments.
   */
  public String targetJid;
  public String source;
  /**
   * Reason labels in radio-button order. The checked index selects the label that gets logged and
   * is also sent as the reason code.
   */
  public String[] reasons;
  /**
   * True from a submit click until a report handler clears it. While it is set, block clicks are
   * ignored and the report handlers act on results.
   */
  public boolean reporting;
  /**
   * True from a block click until a block handler clears it; while it is set, submit clicks are
   * ignored.
   */
  public boolean blocking;

  public ReportDialogBaseBinding binding;
  public RadioButton[] radioButtons;
  public LinearLayout[] reasonLayouts;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    applyTransparentWindow();
    reasons = new String[] {
        getString(R.string.provided_information_is_unmatched),
        getString(R.string.sexual_content),
        getString(R.string.harassment_or_repulsive_language),
        getString(R.string.unreasonable_demands),
    };

    if (getArguments() != null) {
      targetJid = getArguments().getString("target_jid");
      source = getArguments().getString("source");
      Map<String, String> eventParams = EventTracker.createEventParams();
      eventParams.put("source", source);
      EventTracker.sendEvent("event_report_dialog_show", eventParams);
    }

    disposables = new CompositeDisposable();
    binding = (ReportDialogBaseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_report, container, false);

    binding.closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ReportDialog.this.dismissAllowingStateLoss();
      }
    });
    binding.submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (blocking) {
          return;
        }

        reporting = true;
        binding.submitButton.setEnabled(false);
        reportUser(ReportDialog.this);
      }
    });
    binding.blockButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (reporting) {
          return;
        }
        blocking = true;
        binding.blockButton.setEnabled(false);
        // Blocking also files a report with the selected reason
        reportUser(ReportDialog.this);
        // reporting stays false on this path, so the report handlers return at once. Only the
        // block result shows a toast, logs, and re-enables the button, and only a successful block
        // closes the dialog.
        blockJid(ReportDialog.this);
      }
    });

    radioButtons = new RadioButton[] {binding.radio0, binding.radio1, binding.radio2, binding.radio3};
    reasonLayouts = new LinearLayout[] {binding.reasonLayout0, binding.reasonLayout1, binding.reasonLayout2, binding.reasonLayout3};
    for (int i = 0; i < reasonLayouts.length; i++) {
      final int index = i;
      reasonLayouts[index].setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          selectReason(index);
        }
      });
    }
    // Starts with the first reason checked so that the result handlers find a checked index.
    selectReason(0);

    binding.reasonInput.setFilters(new InputFilter[]{
        new InputFilter.LengthFilter(200)
    });
    binding.reasonInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against the 200-character cap set by the filter above.
        binding.counterText.setText(String.format(getString(R.string.report_reason_max_count), s.length()));
      }
      @Override public void afterTextChanged(Editable s) { }
    });

    // Back presses and outside touches do not close the dialog; it closes through the close button
    // or a result handler.
    this.setCancelable(false);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    UIHelper.fixInputMethodManagerLeak(getActivity());
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Disposes the pending report and block subscriptions before the dialog is torn down.
    disposables.clear();
    super.onDismiss(dialog);
  }

  @Override public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      int width = UIHelper.getScreenWidth(App.instance) - DpUtils.dpToPx(30.0F) * 2;
      dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }

  /**
   * Acts as a radio group by hand: unchecks all buttons, then checks the one at index. An index
   * out of range is ignored, so selectReason(4) with four buttons changes nothing.
   */
  public void selectReason(int index) {
    if (index < 0 || index >= radioButtons.length) {
      return;
    }
    for (RadioButton radioButton : radioButtons) {
      radioButton.setChecked(false);
    }
    radioButtons[index].setChecked(true);
  }

  /**
   * Returns the first checked position, or -1 if no button is checked.
   */
  public int getCheckedReasonIndex() {
    for (int i = 0; i < radioButtons.length; i++) {
      if (radioButtons[i].isChecked()) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Sends the target, the checked reason index (0 to 3, matching reasons) and the trimmed text as
   * a report. The subscription is added to the dialog's disposables.
   */
  public static void reportUser(ReportDialog reportDialog) {
    Disposable handler = ImageBindingAdapter
        .subscribeWithHandlers(
            ChatUtils.getWebIQ()
                .reportYou(reportDialog.targetJid, reportDialog.getCheckedReasonIndex(), reportDialog.binding.reasonInput.getText().toString().trim()),
            new ReportSuccessAction(reportDialog),
            new ReportFailureAction(reportDialog)
        );
    reportDialog.disposables.add(handler);
  }

  /**
   * Blocks targetJid, with the result going to BlockSuccessAction or BlockFailureAction.
   */
  private void blockJid(ReportDialog reportDialog) {
    Disposable handler = ImageBindingAdapter
        .subscribeWithHandlers(
            ChatUtils.getBlocking().blockUser(targetJid),
            new BlockSuccessAction(reportDialog),
            new BlockFailureAction(reportDialog)
        );
    disposables.add(handler);
  }
}
