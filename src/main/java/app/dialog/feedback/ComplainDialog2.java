/*
 * Shows a full-screen complaint form. The user picks one reason tag, built from the session's main
 * info, may type up to 200 characters, and submits through ApiProvider.requestComplain for the
 * target jid read from the arguments. Submitting is possible only while a tag is selected, because
 * selectTag switches the edit text and the submit button through setSubmitEnabled.
 * ComplainCallback receives the result, dismisses the dialog and calls resultCallback. onDestroy
 * logs a review-close event only when submit was never tapped, then drops resultCallback.
 */
package app.dialog.feedback;

import androidx.databinding.DataBindingUtil;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.call.connect.VideoChatDialog;
import app.databinding2.EditDialogBinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Map;

public class ComplainDialog2 extends VideoChatDialog {

    /**
     * The tag view currently chosen, or null; at submit its text becomes the label and its view
     * tag becomes the tag id.
     */
    public TextView selectedTag;
    /**
     * Stays empty when no arguments were passed; otherwise it holds the target_jid argument, which
     * is null if that key is absent.
     */
    public String targetJid = "";
    public EditDialogBinding binding;
    /**
     * Set on the first submit tap; onDestroy reads it to decide whether closing counts as leaving
     * without a report.
     */
    public boolean submitted = false;

    public ResultCallback resultCallback;

    /**
     * Logs a back-close event on key up only, so one press logs once, and returns false so the
     * back key still gets its default handling.
     */
    public static boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                EventTracker.trackEventWithPairs("event_message_feedback_close", new String[][]{{"type", "back"}});
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventTracker.logSingleEvent("event_message_feedback_show");
        applyTransparentWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_complain_message, null, false);
        Bundle arguments = getArguments();
        // Without arguments the bare layout is returned: no listeners are set, no tags are built
        // and the controls keep their layout defaults.
        if (arguments == null) {
            return binding.getRoot();
        }
        targetJid = arguments.getString("target_jid");
        binding.closeView.setOnClickListener(v -> {
            EventTracker.trackEventWithPairs("event_message_feedback_close", new String[][]{{"type", "close"}});
            dismissAllowingStateLoss();
        });
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo != null && mainInfo.complainInfo != null) {
            VCProto.ComplainTag[] tags = mainInfo.complainInfo.messageTags;
            if (tags != null && tags.length > 0) {
                // The selection and any old tag views are cleared first, so exactly one view per
                // server tag is shown.
                selectedTag = null;
                binding.flexboxLayout.removeAllViews();
                for (VCProto.ComplainTag tag : tags) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.live_rating_tag, binding.flexboxLayout, false);
                    tv.setText(tag.tag);
                    // The tag id is kept as the view's tag; at submit a tag that is not a String
                    // turns into an empty id.
                    tv.setTag(tag.id);
                    tv.setOnClickListener(v -> selectTag(tv));
                    binding.flexboxLayout.addView(tv);
                }
            }
        }
        // The edit text and submit stay disabled until a tag is selected.
        setSubmitEnabled(false);
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length in the title through the report_reason_max_count
                // format; the length filter keeps it at 200 or less.
                binding.titleText.setText(String.format(getString(R.string.report_reason_max_count), s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.submitText.setOnClickListener(v -> {
            // The flag and the disabled controls stop a second tap from sending another request;
            // selectedTag is non-null here because submit is enabled only while a tag is selected.
            submitted = true;
            setSubmitEnabled(false);
            dismissActivityWindow();
            String tag = selectedTag.getText().toString().trim();
            Object tagTag = selectedTag.getTag();
            String tagId = tagTag instanceof String ? (String) tagTag : "";
            String description = binding.editText.getText().toString().trim();
            String targetUrl = "";
            // The target url is always empty; the callback keeps the tag id, text and description
            // so the submit-result event can report them.
            ApiProvider.requestComplain(targetJid, 4, tagId, description, targetUrl, 0,
                    new ComplainCallback(this, tagId, tag, description));
        });
        if (getDialog() != null) {
            // When getDialog returns null, no key listener is set and back presses are not logged.
            getDialog().setOnKeyListener(ComplainDialog2::onBackKey);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Closing without submitting logs the close event together with the target jid.
        if (!submitted) {
            Map<String, String> params = EventTracker.createEventParams();
            params.put("star_jid", targetJid);
            EventTracker.sendEvent("event_video_review_close", params);
        }
        // Cleared so that a later ComplainCallback sees null and skips the result call.
        resultCallback = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // Done after super.onStart, once the dialog window exists, so the form fills the
                // screen.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public final void setSubmitEnabled(boolean enabled) {
        binding.editText.setEnabled(enabled);
        binding.submitText.setEnabled(enabled);
    }

    /**
     * Logs success or failed with the given tag id, tag text and description.
     */
    public static void trackSubmitResult(ComplainDialog2 dialog, boolean isSuccess, String tagId, String tagText, String description) {
        String result = isSuccess ? "success" : "failed";
        EventTracker.trackEventWithPairs("event_message_feedback_submit_result",
                new String[][]{
                        {"label_id", tagId},
                        {"label", tagText},
                        {"description", description},
                        {"result", result}});
    }

    // Tapping the selected tag again clears the selection and disables submitting
    public final void selectTag(TextView tag) {
        // Tap A: A is selected and submit is enabled; tap B: A is cleared, B is selected and
        // submit stays on; tap B again: nothing is selected and submit is off.
        if (selectedTag != null) {
            selectedTag.setSelected(false);
            if (selectedTag == tag) {
                selectedTag = null;
                setSubmitEnabled(false);
            } else {
                selectedTag = tag;
                selectedTag.setSelected(true);
            }
        } else {
            selectedTag = tag;
            selectedTag.setSelected(true);
            setSubmitEnabled(true);
        }
    }

    /**
     * Gets true after a successful complaint and false after a failed one.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }
}
