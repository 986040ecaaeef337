/*
 * Dialog for unlocking a paid private image or video in chat. onCreateView reads an
 * UnlockMessageModel and a target jid from the arguments, logs a show event and fills in the price
 * texts. tryUnlock sends the unlock request when the account holds enough gems; otherwise it opens
 * a recharge dialog, and that dialog's UnlockRechargeCallback requests the unlock later. The
 * request's disposable lives in a CompositeDisposable that onDismiss disposes. On success the
 * price is deducted locally and the chat screen's unlock action runs.
 */
package app.chat.ui.handlers;

import androidx.databinding.DataBindingUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.account.AccountManager;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.call.connect.VideoChatDialog;
import app.databinding2.UnlockDialogBaseBinding;
import app.util2.DpUtils;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.coin.RechargeDialogFragment;
import com.live.videochat.module.chat.model.UnlockMessageModel;
import com.live.videochat.utility.UIHelper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.Map;

/**
 * Display a dialog for user to choose to unlock a image/video sent by chat contact,
 * if enough coin, deduct coin and unlocked, otherwise purchase coin and unlock.
 */
public class UnlockMessageDialog extends VideoChatDialog {

    public UnlockDialogBaseBinding binding;
    /**
     * Holds the pending unlock request; disposing it in onDismiss drops any response that arrives
     * after the dialog closes.
     */
    public CompositeDisposable tracker;
    /**
     * onUnlockSuccess casts this to MessageChatFragment.UnlockResultListener, so any other
     * implementation throws ClassCastException on success.
     */
    public UnlockListener listener;
    public UnlockMessageModel messageModel;
    public String targetJid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unlock_message, container, false);
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Created before the argument checks so onDismiss has something to dispose even when no
        // model was passed.
        tracker = new CompositeDisposable();
        if (getArguments() != null) {
            messageModel = getArguments().getParcelable("unlock_message_model");
            // Without a model the layout is returned unfilled, and the unlock area gets no click
            // handler.
            if (messageModel == null) {
                return binding.getRoot();
            }

            Map<String, String> params = EventTracker.createEventParams();
            // The model's fields are logged under different names: code as price, title as
            // message_id, subtitle as targetJid and buttonText as category.
            params.put("price", String.valueOf(messageModel.code));
            params.put("message_id", messageModel.title);
            params.put("targetJid", messageModel.subtitle);
            params.put("category", messageModel.buttonText);
            params.put("url", messageModel.imageUrl);
            params.put("jid", SessionManager.getUserJid());
            EventTracker.sendEvent("event_unlock_message_show", params);

            // A buttonText of private_img selects the image wording. Any other value, null
            // included, selects the video wording.
            binding.unlockText.setText(TextUtils.equals(messageModel.buttonText, "private_img") ?
                    getString(R.string.unlock_message_image, messageModel.code) :
                    getString(R.string.unlock_message_video, messageModel.code));
            binding.coinsText.setText(getString(R.string.unlock_message, messageModel.code));
            binding.unlockLayout.setOnClickListener(new ClickForwarder(this));
            targetJid = getArguments().getString("targetJid");
            refreshViews();
        }
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        tracker.dispose();

        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // For example, a 1080 px screen at density 3 gives 1080 - 120 * 2 = 840 px, leaving 40
            // dp on each side.
            final int width = UIHelper.getScreenWidth(App.instance) - DpUtils.dpToPx(40.0F) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * messageModel must be set, since its price decides between an immediate request and the
     * recharge dialog. The recharge dialog is shown from the dialog's own fragment manager.
     */
    public static void tryUnlock(UnlockMessageDialog dialog) {
        if (AccountManager.getInstance().hasGems(dialog.messageModel.code)) {
            dialog.requestUnlock();
        } else {
            RechargeDialogFragment fragment
                    = RechargeDialogFragment.newInstance("unlock_message", dialog.targetJid);
            fragment.listener = new UnlockRechargeCallback(dialog);
            fragment.show(dialog.getFragmentManager(), "tag_purchase_private_video");
        }
    }

    public final void requestUnlock() {

        dismissActivityWindow();
        // Disabling the unlock area blocks a second request while one is pending; onFail enables
        // it again, and success dismisses the dialog.
        binding.unlockLayout.setEnabled(false);

        Disposable disposable = ApiProvider.requestUnlockMessage(
                messageModel, new ApiCallback() {

                    @Override
                    public void onSuccess(Object protoResponse) {
                        VCProto.UnlockPrivateResponse result = (VCProto.UnlockPrivateResponse) protoResponse;

                        EventTracker.logUnlockMessageResult(messageModel, true, null);

                        minimizeCall();
                        dismiss();
                        String message = "requestUnlockMessage success: " + result;

                        // Gems are deducted only after the server reports success, never before
                        // the request.
                        onUnlockSuccess();
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        EventTracker.logUnlockMessageResult(messageModel, false, errorMessage);

                        minimizeCall();

                        binding.unlockLayout.setEnabled(true);

                        // The failure toast appears only when a listener is set; the event is
                        // logged either way.
                        if (listener != null) {
                            Toast.makeText(App.instance, R.string.unlock_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        tracker.add(disposable);
    }

    private void onUnlockSuccess() {
        // Lowers the local gem balance by the price; no balance is read from the server response.
        AccountManager.getInstance().deductGems(messageModel.code);
        if (listener != null) {
            // The chat screen's listener carries the action to run once the message is unlocked.
            MessageChatFragment.UnlockResultListener resultListener =
                    (MessageChatFragment.UnlockResultListener) listener;
            Toast.makeText(App.instance, R.string.successfully_unlocked, Toast.LENGTH_SHORT).show();
            Runnable runnable = resultListener.onUnlocked;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /** The unlock button shows as ready (selected) when the gems cover the price. */
    public final void refreshViews() {
        if (binding == null || messageModel == null) {
            return;
        }
        binding.unlockLayout.setSelected(AccountManager.getInstance().hasGems(messageModel.code));
    }

    /**
     * Has no methods; the concrete type the code needs is enforced by the cast in onUnlockSuccess.
     */
    public interface UnlockListener {
    }
}
