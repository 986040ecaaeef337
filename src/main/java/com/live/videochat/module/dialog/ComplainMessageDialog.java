/*
 * Shows a full-screen complaint dialog about a chat partner, with tag chips built from the
 * session's complaint info, a text box capped at 200 characters with a live count, and a submit
 * control. onCreateView reads the target jid from the arguments, builds the chips and starts with
 * input and submit disabled. onTagSelected enables both once a tag is picked and disables them
 * again when it is unpicked. Analytics events record the dialog being shown, the submit result,
 * and a close without a submit, which onDestroy sends only while feedbackSubmitted is false.
 */
package com.live.videochat.module.dialog;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.databinding.InputTagsBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.intent.ClickHandler;
import com.live.videochat.module.live.fragment.SafeDialogFragment;

import java.util.Map;

public class ComplainMessageDialog extends SafeDialogFragment {
    /**
     * The one chip currently selected, or null; onTagSelected keeps at most one chip selected at a
     * time.
     */
    public TextView selectedTagView;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Id of the reported user, taken from the "target_jid" argument; it stays empty when no
     * arguments are given and is sent with the close event.
     */
    public String targetJid = "";
    public boolean feedbackSubmitted = false;
    public ComplainListener complainListener;

    public interface ComplainListener {
        /** Told whether the complaint was submitted. */
        void updateSelection(boolean submitted);
    }


    public InputTagsBinding binding;

    /**
     * Logs the submit outcome with the chosen tag id, its label and the typed text; true maps to
     * "success" and false to "failed".
     */
    public static void reportSubmitResult(ComplainMessageDialog dialog, boolean success, String labelId,
                                          String label, String description) {
        String result = success ? "success" : "failed";
        EventTracker.reportEventWithParams("event_message_feedback_submit_result",
                new String[][]{{"label_id", labelId}, {"label", label}, {"description", description}, {"result", result}});
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventTracker.reportEvent("event_message_feedback_show");
        notifyActivityShown();
        // Inflated without a parent; the returned root is what the fragment shows.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_complain_message, null, false);
        BaseBundle args = getArguments();
        // Without arguments the bare layout is returned, with no close handler, no chips, no
        // length filter, and input and submit left as the layout defines them.
        if (args == null) {
            return binding.getRoot();
        }
        targetJid = args.getString("target_jid");
        binding.clearIcon.setOnClickListener(v -> dismiss());
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
        // The tags come from the cached main info; if any link in this chain is null or the list
        // is empty, the tag area keeps whatever the layout holds.
        if (mainInfoResponse != null
                && mainInfoResponse.complainInfo != null
                && mainInfoResponse.complainInfo.messageTags != null
                && mainInfoResponse.complainInfo.messageTags.length > 0) {
            selectedTagView = null;
            // Cleared before filling, so a rebuilt view never shows duplicate chips or a stale
            // selection.
            binding.tagsLayout.removeAllViews();
            for (VCProto.ComplainTag complainTag : mainInfoResponse.complainInfo.messageTags) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.live_rating_tag, binding.tagsLayout, false);
                tv.setText(complainTag.tag);
                // The tag id is stored on the view so the chosen id can be read back from
                // selectedTagView.
                tv.setTag(complainTag.id);
                tv.setOnClickListener(v -> onTagSelected(tv));
                binding.tagsLayout.addView(tv);
            }
        }
        // Nothing can be typed or submitted until a tag is chosen.
        setSubmitEnabled(false);
        binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length; for example, after 37 characters the format string
                // gets 37, and the filter above stops it at 200.
                binding.hintText.setText(String.format(getString(R.string.report_reason_max_count),
                                s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.errorText.setOnClickListener(new ClickHandler(this, 5));

        // getDialog() is null when the fragment is not shown as a dialog, so the key listener is
        // set only in dialog mode.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(DialogKeyListener.INSTANCE);
        }
        return binding.getRoot();
    }

    /** Toggles the selected tag; submitting is only possible while a tag is selected. */
    public final void onTagSelected(TextView tv) {
        if (selectedTagView != null) {
            selectedTagView.setSelected(false);
            // Tapping the selected chip again clears it and locks input; tapping another chip
            // moves the selection, and input stays enabled because a tag is still chosen.
            if (selectedTagView == tv) {
                selectedTagView = null;
                setSubmitEnabled(false);
            } else {
                selectedTagView = tv;
                selectedTagView.setSelected(true);
            }
            return;
        }
        selectedTagView = tv;
        selectedTagView.setSelected(true);
        setSubmitEnabled(true);
    }

    public final void setSubmitEnabled(boolean enabled) {
        // The input field and the errorText view, which carries the submit click handler, are
        // switched together.
        binding.input.setEnabled(enabled);
        binding.errorText.setEnabled(enabled);
    }

    @Override
    public void onDestroy() {
        if (!feedbackSubmitted) {
            Map<String, String> params = EventTracker.newEventParams();
            params.put("star_jid", targetJid);
            EventTracker.sendEvent("event_video_review_close", params);
        }
        // Dropped so the listener is not held past the fragment's life.
        complainListener = null;
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Set in onStart, once the dialog's window exists, so the dialog fills the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
