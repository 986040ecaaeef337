/*
 * A dialog where the user types a quick reply and submits it. Typing updates a character count
 * label and enables the subtitle view only for non-blank text. The confirm button trims the input
 * and asks ReplyRepository.canAddPeldaRio whether another add is allowed. It then shows a progress
 * dialog and sends the text through ApiProvider.requestAddPeldaRio on an IO thread, with results
 * delivered on the main thread. The request subscription is kept in disposables, which dismiss
 * disposes and then drops.
 */
package app.peldario;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;


import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.ui.widgets.ProgressDialog;
import com.live.videochat.utility.DeviceUtils;

import java.util.Objects;

import app.ui.web.BaseDataBindingFragment;

import app.databinding.InputFormBinding;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;


import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

import app.callbacks.DispatchCallback;

public class AddReplyDialog extends BaseDataBindingFragment<InputFormBinding> implements View.OnClickListener, TextWatcher {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the add request subscription; dismiss disposes it, cancelling an add still in flight,
     * and sets the field to null.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public AddReplyDialog() {
    }

    @Override
    public final void dismiss() {
        if (this.disposables != null) {
            this.disposables.dispose();
            this.disposables = null;
        }

        // super.dismiss can throw IllegalStateException when the fragment manager has already
        // saved its state; it is swallowed so a late close does nothing instead of crashing.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            ;
        }
    }

    @Override
    public void onClick(View view) {
        if (this.binding != null) {
            int id = view.getId();
            // Cancel closes the dialog, confirm submits, and any other id is ignored.
            if (id != R.id.btn_cancel) {
                if (id == R.id.btn_confirm) {
                    try {
                        String reply = this.binding.inputField.getText().toString().trim();
                        // Blank or whitespace-only input is ignored without a toast.
                        if (TextUtils.isEmpty(reply)) {
                            return;
                        }

                        // canAddPeldaRio checks both the feature config and the daily add limit.
                        if (ReplyRepository.canAddPeldaRio()) {
                            this.addPeldaRio(reply);
                        } else {
                            Toast.makeText(App.instance, this.getResources().getText(R.string.can_not_add_reply), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception while reading the input, checking the limit or starting
                        // the request is reported as an add failure.
                        this.showAddFailure();
                    }
                }
            } else {
                this.dismiss();
            }

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        return super.onCreateView(inflater, parent, bundle);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.setCancelable(true);
        // Back press closes the dialog, but a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Window sizing runs after show(); any failure in it is swallowed, leaving the default
        // window size.
        try {
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(DeviceUtils.dpToPxApp(30), 0, DeviceUtils.dpToPxApp(30), 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is MATCH_PARENT and height is WRAP_CONTENT, inset by 30dp padding on each side.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        } catch (Exception e) {
            ;
        }

        return dialog;
    }

    @Override
    public final void initViews() {
        this.binding.setClickListener(this);
        this.binding.inputField.addTextChangedListener(this);
        // InputFocusRunnable goes onto the input field's message queue, so it runs after initViews
        // returns rather than during it.
        this.binding.inputField.post(new InputFocusRunnable(this));
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        if (this.binding != null) {
            String input = "";
            if (text != null) {
                input = text.toString().trim();
            }

            // The count uses the trimmed text, so "  hi " reports 2.
            String lengthText = App.instance.getResources().getString(R.string.add_reply_length, input.length());
            this.binding.actionOne.setText(lengthText);
            // subtitleText is enabled only while the trimmed input is non-empty; setEnabled(true)
            // is called only when it was disabled.
            if (TextUtils.isEmpty(input)) {
                this.binding.subtitleText.setEnabled(false);
            } else if (!this.binding.subtitleText.isEnabled()) {
                this.binding.subtitleText.setEnabled(true);
            }

            // actionThree is hidden again on every text change.
            this.binding.actionThree.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_add_reply_dialog;
    }

    public final void showAddFailure() {
        // Hides the progress dialog before the failure toast, so this can follow addPeldaRio
        // having shown it.
        this.dismissLoading();
        Toast.makeText(App.instance, this.getResources().getText(R.string.add_reply_failed), Toast.LENGTH_SHORT).show();
    }

    public final void addPeldaRio(String reply) {
        // The progress dialog is created once and reused across submissions.
        if (this.loadingView == null) {
            this.loadingView = new ProgressDialog(this.getActivity());
        }

        this.loadingView.show(false);
        Observable request = ApiProvider.requestAddPeldaRio(reply);
        Objects.requireNonNull(request);
        // DispatchCallback receives the response and MultiActionCallback the error, both on the
        // main thread; completion does nothing.
        this.disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchCallback(this, 7),
                new MultiActionCallback(this, 7), Functions.EMPTY_ACTION));
    }
}
