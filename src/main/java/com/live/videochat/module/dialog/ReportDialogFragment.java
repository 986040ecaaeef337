/*
 * Report dialog for a user identified by a JID. The user picks one of seven reasons, may add a
 * description of up to 200 characters, and then either reports or reports and blocks. submitReport
 * sends the reason index and trimmed text through the web IQ, and the block path also sends a
 * block request. Each RxJava subscription goes into a CompositeDisposable that onDismiss clears.
 * The reportSent and blockSent flags keep the two actions apart. imageUrl and headerText must be
 * set before the view is created for the header to show.
 */
package com.live.videochat.module.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.UIHelper;

import java.util.Map;

import app.analytics3.Analytics;
import app.databinding.ProfileEditBinding3;
import util.CountryFlags;
import params.EventParams;
import app.util3.ChatUtils;

public class ReportDialogFragment extends SafeDialogFragment {
    /**
     * Read only in onCreateView, so it must be assigned before the view is created to take effect.
     */
    public String imageUrl;
    public String headerText;
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Set when the report button is tapped; while it is set, taps on the block button do nothing.
     */
    public boolean reportSent;
    /**
     * Set when block is tapped, which makes the report button's handler return early;
     * ReportFailureConsumer clears it when the block request fails.
     */
    public boolean blockSent;
    public ProfileEditBinding3 binding;
    public RadioButton[] reasonButtons;
    public LinearLayout[] reasonRows;
    /**
     * Reason labels in the same order as reasonButtons, so a checked index maps directly to its
     * label, as ReportFailureConsumer uses it.
     */
    public String[] reasonTexts;
    public String targetJid;
    public String source;
    public ReportCallback listener;

    public interface ReportCallback {
        void onReportDone();
    }

    public ReportDialogFragment() {
    }

    /**
     * Reads targetJid, the checked reason index and the trimmed description at the moment of the
     * call, and adds the subscription to disposables so that dismissal disposes it. binding and
     * disposables come from onCreateView, so it must run after that.
     */
    public static void submitReport(ReportDialogFragment fragment) {
        io.reactivex.disposables.Disposable d = request.RequestHelper.subscribe(ChatUtils.getWebIQ().
                        reportYou(fragment.targetJid, fragment.getSelectedReason(), fragment
                                .binding.editText.getText().toString().trim()),
                new ReportSuccessRunnable(fragment),
                new ReportFailConsumer(fragment));
        fragment.disposables.add(d);
    }

    /**
     * The JID and source travel in the arguments Bundle, which onCreateView reads back; the
     * framework keeps arguments across fragment recreation, unlike the directly set imageUrl and
     * headerText.
     */
    public static ReportDialogFragment newInstance(String targetJid, String source) {
        ReportDialogFragment fragment = new ReportDialogFragment();
        Bundle args = new Bundle();
        args.putString("target_jid", targetJid);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater inflater,
                                                android.view.ViewGroup container, Bundle savedInstanceState) {
        applyDialogStyle();
        this.reasonTexts = new String[]{
                this.getString(R.string.report_sex_content),
                this.getString(R.string.report_hate_speech),
                this.getString(R.string.report_violent_content),
                this.getString(R.string.report_spam_rumors),
                this.getString(R.string.report_harmful_content),
                this.getString(R.string.report_ip_infrigement),
                this.getString(R.string.report_breaching_content),
        };
        // Without arguments, targetJid and source stay null and no show event is sent.
        if(this.getArguments() != null) {
            this.targetJid = this.getArguments().getString("target_jid");
            this.source = this.getArguments().getString("source");
            Map<String, String> map;
            Map eventParams = map = Analytics.newEventParams();
            ((EventParams)map).put("source", this.source);
            Analytics.sendEvent("event_report_dialog_show", eventParams);
        }

        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_report, container, false);

        this.binding.imageView.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // dismissAllowingStateLoss lets the close button work even after the host's state
                // has been saved.
                ReportDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        this.binding.viewReport.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // Once blocking has started, report taps are ignored, because the block path
                // already files a report.
                if (ReportDialogFragment.this.blockSent) {
                    return;
                }
                ReportDialogFragment.this.reportSent = true;
                // Disabling the button prevents repeated taps from sending duplicate reports.
                ReportDialogFragment.this.binding.viewReport.setEnabled(false);
                ReportDialogFragment.submitReport(ReportDialogFragment.this);
            }
        });
        this.binding.textView4.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                if (ReportDialogFragment.this.reportSent) {
                    return;
                }
                ReportDialogFragment.this.blockSent = true;
                ReportDialogFragment.this.binding.textView4.setEnabled(false);
                // Blocking also files the report before the block request
                ReportDialogFragment.submitReport(ReportDialogFragment.this);

                // The block request is sent right after the report request without waiting for it,
                // and both subscriptions share the same disposables.
                ReportDialogFragment self = ReportDialogFragment.this;
                io.reactivex.disposables.Disposable d = request.RequestHelper.subscribe(ChatUtils.getBlocking()
                                .blockUser(self.targetJid)
                        , new ReportBlockSuccessRunnable(self)
                        , new ReportFailureConsumer(self));
                self.disposables.add(d);
            }
        });

        this.reasonButtons = new android.widget.RadioButton[]{
                this.binding.radioButton1,
                this.binding.radioButton2,
                this.binding.radioButton3,
                this.binding.radioButton4,
                this.binding.radioButton5,
                this.binding.radioButton6,
                this.binding.radioButton7,
        };
        this.reasonRows = new LinearLayout[]{
                this.binding.layoutOne,
                this.binding.layoutTwo,
                this.binding.layoutThree,
                this.binding.layoutFour,
                this.binding.layoutFive,
                this.binding.layoutSix,
                this.binding.layoutSeven,
        };

        int i = 0;
        while(true) {
            if (i < this.reasonRows.length) {
                // A copy of the loop variable is needed because the anonymous listener can only
                // capture an effectively final local; each row gets its own index.
                int index = i;
                this.reasonRows[i].setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View v) {
                        ReportDialogFragment.this.selectReason(index);
                    }
                });

                ++i;
                continue;
            }

            break;
        }

        // Checking the first reason by default means a valid index is checked before any request
        // can be sent.
        this.selectReason(0);
        // The description is capped at 200 characters, and the watcher below shows the current
        // length in textSize.
        this.binding.editText.setFilters(new android.text.InputFilter[]{new android.text
                .InputFilter.LengthFilter(200)});
        this.binding.editText.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter string report_reason_max_count is formatted with the current length;
                // for example, 42 typed characters format it with 42.
                ReportDialogFragment.this.binding.textSize.setText(String.format
                        (ReportDialogFragment.this.getString(R.string.report_reason_max_count),
                                s.length()));
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // The dialog is not cancelable, so back presses and outside taps do not dismiss it; the
        // close image dismisses it instead.
        this.setCancelable(false);
        // reportMsgTitle is shown when either an avatar URL or a header text is set.
        if (!android.text.TextUtils.isEmpty(this.imageUrl)) {
            this.binding.reportMsgTitle.setVisibility(View.VISIBLE);
            this.binding.avatarImage.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatarImage(this.binding.avatarImage, this.imageUrl);
        }

        // When both imageUrl and headerText are set, the avatar and the header text are both
        // shown.
        if (!android.text.TextUtils.isEmpty(this.headerText)) {
            this.binding.reportMsgTitle.setVisibility(View.VISIBLE);
            this.binding.titleText.setVisibility(View.VISIBLE);
            this.binding.titleText.setText(this.headerText);
        }

        return this.binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Clearing disposes any pending report and block requests, so their callbacks do not run
        // against a dismissed dialog.
        this.disposables.clear();
        super.onDismiss(dialog);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Width is the screen width minus 30dp on each side. For example, a 1080px screen at
            // density 3 gives 1080 - 180 = 900px. The height is WRAP_CONTENT.
            int padding = CountryFlags.dpToPx(30.0f);
            int screenWidth = UIHelper.getScreenWidth(App.instance) - padding * 2;
            dialog.getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void selectReason(int index) {
        // Out-of-range indices are ignored and leave the current selection unchanged.
        if (index >= 0 && index < this.reasonButtons.length) {
            android.widget.RadioButton[] buttons = this.reasonButtons;
            for (RadioButton button : buttons) {
                // Every button is unchecked first, so only the button at index is left checked.
                button.setChecked(false);
            }
            this.reasonButtons[index].setChecked(true);
        }
    }

    /**
     * Returns the index of the first checked button, or -1 when none is checked; for example, with
     * the third button checked it returns 2.
     */
    public final int getSelectedReason() {
        int i = 0;
        while (true) {
            if (i >= this.reasonButtons.length) {
                return -1;
            }
            if (this.reasonButtons[i].isChecked()) {
                break;
            }
            ++i;
        }
        return i;
    }
}
