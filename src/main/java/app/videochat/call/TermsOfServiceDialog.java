/*
 * Shows a terms-of-service dialog that the user cannot dismiss by back press or by an outside
 * touch. initViews builds the description text and makes the terms-of-use phrase inside it a link
 * that opens the service URL. Agreeing stores a flag in AppConfig and dismisses the dialog, while
 * refusing finishes the host activity. onCreateDialog makes the dialog non-cancelable, shows it,
 * and then sizes its window to full width with horizontal padding.
 */
package app.videochat.call;

import app.config.AppConfig;
import app.databinding2.CardScrollBaseBinding;
import app.base.ui.BindingFragment;
import app.analytics3.EventTracker;
import app.core.common.util.Dimens;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public class TermsOfServiceDialog extends BindingFragment<CardScrollBaseBinding> implements View.OnClickListener {

    /**
     * Swallows IllegalStateException from the superclass dismiss, for example when it is called
     * after the state was saved.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalStateException ignore) {
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_term_of_service_dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        binding.setClickHandler(this);
        // The description is formatted with the app name; the link phrase is looked up inside it.
        String phoneX = App.instance.getResources().getString(R.string.terms_of_service_desc, App.instance.getResources().getString(R.string.app_name));
        String result = App.instance.getResources().getString(R.string.terms_of_use);
        // When the translated description does not contain the phrase, this is -1 and the text is
        // shown without a link.
        int agreementStart = phoneX.indexOf(result);
        SpannableString spannable = new SpannableString(phoneX);

        if (agreementStart >= 0) {
            try {
                // Example: start 10, phrase length 12 and text length 40 give 22 ≤ 40, so
                // characters 10 to 21 become the link.
                if (agreementStart + result.length() <= phoneX.length()) {
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            UIHelper.openUrl(getContext(), getString(R.string.service_url));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#FFFB4E40")); // 字体颜色
                            ds.setUnderlineText(true);       // 字体加下划线
                        }
                    }, agreementStart, agreementStart + result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    // The text view needs LinkMovementMethod for ClickableSpan to receive taps; it
                    // is set only when a span was added.
                    binding.descText.setMovementMethod(LinkMovementMethod.getInstance());
                }

            } catch (Exception | Error igore) {
            }
        }

        // Set in all cases, so the description appears even when no link could be made.
        binding.descText.setText(spannable);

        EventTracker.logSingleEvent("event_terms_dialog_show");

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_agree) {
            EventTracker.logSingleEvent("event_terms_dialog_agree_click");

            // The flag is written before the dialog is dismissed.
            AppConfig.getInstance().putBoolean("agreed_to_terms_of_service", true);
            this.dismiss();
        } else if (id == R.id.btn_refuse) {
            EventTracker.logSingleEvent("event_terms_dialog_refuse_click");

            // Only the activity is finished; this dialog is not dismissed separately.
            if (UIHelper.isActivityAlive(getActivity())) {
                getActivity().finish();
            }
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) {
            // ColorDrawable(0) makes the window background fully transparent.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Returns true for the back key, consuming it, and false for every other key.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> i == KeyEvent.KEYCODE_BACK);

        dialog.show();

        try {
            Window window = dialog.getWindow();

            View decorView = window.getDecorView();

            // Pads the window 30 on each side via Dimens.getDimenPixelSize, while the width fills
            // the parent and the height wraps the content.
            decorView.setPadding(Dimens.getDimenPixelSize(30), 0, Dimens.getDimenPixelSize(30), 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(attributes);
        } catch (Exception ignore) {
        }


        return dialog;
    }


}
