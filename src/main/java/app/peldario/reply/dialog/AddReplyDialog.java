/*
 * A dialog fragment where the user types a reply text and adds it on the server. initViews wires
 * clicks and text changes to this class and focuses the input with the keyboard open, and
 * onTextChanged keeps the length label and the subtitle's enabled state in step with the trimmed
 * text. Confirm checks AppContext.canAddReply, then submitReply sends the request off the main
 * thread and handles the status on the main thread. On success it prepends the reply to the stored
 * list, updates the daily request counter, reports an event and closes. The shared disposables
 * field is disposed when the dialog is dismissed.
 */
package app.peldario.reply.dialog;

import app.common.chat.util.AppContext;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.base.ui.BindingFragment;
import app.config.AppConfig;
import app.databinding2.InputBaseBinding2;
import com.live.videochat.ui.widgets.ProgressDialog;
import app.core.common.util.Dimens;
import io.reactivex.disposables.CompositeDisposable;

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

import com.google.gson.Gson;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.utility.UIHelper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AddReplyDialog extends BindingFragment<InputBaseBinding2> implements View.OnClickListener,TextWatcher {
    /**
     * Disposing first cancels any pending add request, so its handlers do not run against a closed
     * dialog; nulling the field makes a repeated dismiss skip this step.
     */
    @Override public void dismiss() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        // An IllegalStateException from closing, such as after the fragment state is saved, is
        // ignored.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * 绑定接口点击事件监听方法
     */
    @Override public void onClick(View v) {
        // With no binding the views are gone, so clicks do nothing.
        if (binding == null) return;

        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                try {
                    String msg = binding.inputEdit.getText().toString().trim();
                    // The text is trimmed, so an input of only spaces sends nothing and shows no
                    // message.
                    if (TextUtils.isEmpty(msg)) return;
                    if (AppContext.canAddReply()) {
                        // Otherwise the app-side reply limit is reached, and a toast explains that
                        // no reply can be added.
                        submitReply(msg);
                    } else {
                        Toast.makeText(App.context, getResources().getText(R.string.can_not_add_reply), Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception e) {
                    // Any exception while reading or submitting shows the same failure toast as a
                    // failed request.
                    showAddFailed();
                }
                break;
        }
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Failures while sizing the window are ignored, and the dialog keeps its default layout:
        // full width minus 30-dimen padding on each side, with wrap-content height.
        try {
            Window window = dialog.getWindow();
            window.getDecorView()
                    .setPadding(Dimens.getDimenPixelSize(30), 0, Dimens.getDimenPixelSize(30), 0);
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attrs);
        } catch (Exception e) {
        }
        return dialog;
    }

    @Override public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_add_reply_dialog;
    }

    @Override public void initViews() {
        binding.setClickListener(this);
        binding.inputEdit.addTextChangedListener(this);
        // Posted so focus and the keyboard request run after the input view is attached.
        binding.inputEdit.post(() -> {
            binding.inputEdit.requestFocus();
            UIHelper.showSystemKeyBoard(getContext(), binding.inputEdit);
        });
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (binding == null) return;
        // For an input of "  hi " the trimmed text is "hi", so the label shows length 2. The
        // subtitle is enabled only while the trimmed text is non-empty.
        String input = (s == null ? "" : s.toString().trim());
        String textLength =
                App.context.getResources().getString(R.string.add_reply_length, input.length());
        binding.labelText.setText(textLength);
        if (TextUtils.isEmpty(input)) {
            binding.subtitleText.setEnabled(false);
        } else {
            if (!binding.subtitleText.isEnabled()) binding.subtitleText.setEnabled(true);
        }
        // The hint is hidden on the first change and is not shown again here.
        binding.hintText.setVisibility(View.GONE);
    }

    @Override public void afterTextChanged(Editable s) {

    }

    /**
     * Holds the add-request subscriptions; dismiss disposes it and sets it to null.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public final void submitReply(String replyStr) {
        // One progress dialog is created on first submit and reused for later ones.
        if (loadingDialog == null) loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.show(false);
        // The request runs on the io scheduler and its result is handled on the main thread. A
        // thrown error shows the failure toast.
        disposables.add(ApiProvider.requestAddPeldaRio(replyStr)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // A null response counts as a failure.
                    if (data == null) {
                        showAddFailed();
                        return;
                    }
                    switch (data.status) {
                        case 1:
                            ReplyItem reply = null;
                            // Status 1 counts as success only when peldaRioInfo is present;
                            // otherwise the failure toast shows.
                            if (data.status == 1 && data.peldaRioInfo != null) {
                                reply = new ReplyItem();
                                reply.text = data.peldaRioInfo.text;
                                reply.replyId = data.peldaRioInfo.id;
                                reply.status = data.peldaRioInfo.status;
                            }
                            if (reply != null) {
                                hideLoading();
                                ReplyListInfo res = AppContext.loadReplyListInfo();
                                // Inserted at index 0, so the new reply is first in the saved
                                // list.
                                res.replyList.add(0, reply);
                                AppContext.saveReplyListInfo(res);

                                ReplyRateLimit limit = AppContext.getReplyRateLimit();
                                // Days are counted since the epoch. If the last request was on day
                                // 19000 and now is day 19001, the count resets to 1; on the same
                                // day, a count of 2 becomes 3.
                                long lastDay = TimeUnit.MILLISECONDS.toDays(limit.latestAddRequestTime);
                                long currentDay = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
                                if (Math.abs(lastDay - currentDay) > 0) {
                                    limit.requestCount = 1;
                                } else {
                                    limit.requestCount++;
                                }
                                limit.latestAddRequestTime = System.currentTimeMillis();
                                // The updated limit is saved as JSON under this key.
                                AppConfig.getInstance().putString2("query_ice_break_info" , new Gson().toJson(limit));

                                Toast.makeText(App.context, getResources().getText(R.string.add_reply_success), Toast.LENGTH_SHORT)
                                        .show();
                                reportSuccessEvent(reply.text);
                                dismiss();
                            } else {
                                showAddFailed();
                            }
                            break;
                        // The server refused because the maximum was reached. Loading is hidden
                        // and the dialog stays open.
                        case -2:
                            hideLoading();
                            Toast.makeText(App.context, getResources().getText(R.string.add_reply_max_limit), Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        default:
                            // Any other status is treated as a failure.
                            showAddFailed();
                            break;
                    }
                }, throwable -> showAddFailed()));
    }

    /**
     * Hides the loading dialog and shows the failure toast. The dialog stays open, so the user can
     * retry.
     */
    public final void showAddFailed(){
        hideLoading();
        Toast.makeText(App.context, getResources().getText(R.string.add_reply_failed), Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Sends the success event with the user's jid and the added text.
     */
    private void reportSuccessEvent(String text) {
        Map<String, String> params = EventTracker.createEventParams();
        params.put("user_jid", SessionManager.getUserJid());
        params.put("text", text);
        EventTracker.sendEvent("event_added_success", params);
    }

}
