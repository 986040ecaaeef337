/*
 * Terms-of-service dialog fragment that the user can leave only through its two buttons. Agreeing
 * saves a flag in AppConfig and dismisses, which also fires the optional dismissListener. Refusing
 * clears that listener and finishes the host activity. initViews builds the description text and
 * turns the terms-of-use phrase inside it into a link to the service URL.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import app.ui.web.BaseDataBindingFragment;

import app.config.AppConfig;

import app.databinding.ClickableTextBinding;

import app.analytics3.EventTracker;

public class TermsOfServiceDialog extends BaseDataBindingFragment<ClickableTextBinding> implements View.OnClickListener {

    public static final int RESULT_CODE = 0;
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public final void dismiss() {
        // An IllegalStateException from the fragment dismissal is swallowed so the dismissListener
        // still runs, with a null DialogInterface.
        try {
            super.dismiss();
        } catch (IllegalStateException e) { }
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_agree:
            EventTracker.trackEvent("event_terms_dialog_agree_click");
            AppConfig.getInstance().saveBoolean("agreed_to_terms_of_service", true);
            dismiss();
            break;
        case R.id.btn_refuse:
            // Cleared so that any later dismiss() call does not notify the listener after a
            // refusal.
            dismissListener = null;
            EventTracker.trackEvent("event_terms_dialog_refuse_click");
            if (UIHelper.isActivityAlive(getActivity())) {
                getActivity().finish();
            }
            break;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow;
        if (dialog.getWindow() != null) {
            // Color 0 is fully transparent, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Making the dialog non-cancelable, blocking outside-touch cancel and consuming Back
        // together leave the buttons as the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(BackKeyListener.INSTANCE);
        dialog.show();

        // Window adjustments are best effort: any exception, such as a null window, is ignored and
        // the dialog is returned as it is.
        try {
            dialogWindow = dialog.getWindow();
            // 30 dp of side padding on the decor view keeps the full-width window away from the
            // screen edges.
            dialogWindow.getDecorView().setPadding(DeviceUtils.dpToPxApp(30), 0, DeviceUtils.dpToPxApp(30), 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = lp.MATCH_PARENT;
            lp.height = lp.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) { }

        return dialog;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_term_of_service_dialog;
    }

    @Override
    public final void initViews() {
        binding.setClickListener(this);

        // The app name is substituted into the description before the link phrase is searched for.
        String terms_of_service = App.instance.getResources().getString(R.string.terms_of_service_desc,
                App.instance.getResources().getString(R.string.app_name));
        String url = App.instance.getResources().getString(R.string.terms_of_use);
        // indexOf returns -1 when the phrase is absent, and then the text is shown without a link.
        int start = terms_of_service.indexOf(url);

        SpannableString span = new SpannableString(terms_of_service);
        if (start >= 0) {
            try {
                // The span covers start up to start plus the phrase length; a phrase at 10 with
                // length 12 marks characters 10 through 21.
                if (start + url.length() <= terms_of_service.length()) {
                    span.setSpan(new ClickableSpan() {
                                     @Override
                                     public final void updateDrawState(TextPaint ds) {
                                         super.updateDrawState(ds);
                                         ds.setColor(Color.parseColor("#FFFB4E40"));
                                         ds.setUnderlineText(true);
                                     }

                                     @Override
                                     public void onClick(View widget) {
                                         UIHelper.openUrl(getContext(), getString(R.string.service_url));
                                     }
                                 }, start, url.length() + start,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                    binding.actionText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } catch (Exception e) {
            } catch (Error e) {
            }
        }
        // The text is set whether or not a link was added.
        binding.actionText.setText(span);
        EventTracker.trackEvent("event_terms_dialog_show");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onResume() {
        super.onResume();
    }
}
