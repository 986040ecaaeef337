/*
 * Dialog that lets the user spend gems to unlock a private image or video message. It builds its
 * view from an UnlockMessageModel in the arguments, logs a show event and fills its texts with the
 * price. A click goes through UnlockClickListener, which calls requestUnlock either directly or
 * after a recharge. requestUnlock disables the button and tracks the request. On success the
 * dialog dismisses, deducts the gems and runs the chat's unlock action; on failure it re-enables
 * the button and shows a toast.
 */
package app.chat.message;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.model.UnlockMessageModel;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import com.live.videochat.utility.UIHelper;

import java.util.Map;
import java.util.Objects;

import app.account.AccountHelper;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.databinding.FrameImageTextBinding;

import util.CountryFlags;
import params.EventParams;
import app.request.RequestGroup;
import app.request.RequestHandle;

public class UnlockMessageDialog extends SafeDialogFragment {
    public static final int REQUEST_CODE;
    public FrameImageTextBinding binding;
    public UnlockListener listener;
    public UnlockMessageModel messageModel;
    /**
     * Holds in-flight unlock requests so that onDismiss can clear them.
     */
    public RequestGroup requestTracker;
    public String targetJid;

    static {
        REQUEST_CODE = 0;
    }

    public interface UnlockListener {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (FrameImageTextBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_unlock_message, viewGroup, false);
        this.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnlockMessageDialog.this.dismiss();
            }
        });
        // Created before the arguments are read, so onDismiss can clear it even when no model was
        // given.
        this.requestTracker = new RequestGroup();
        if (getArguments() != null) {
            this.messageModel = (UnlockMessageModel) getArguments().getParcelable("unlock_message_model");
            // With no model, the view is returned unstyled and the unlock click is never wired.
            if (this.messageModel != null) {
                Map<String, String> newEventParams = EventTracker.newEventParams();
                String valueOf = String.valueOf(this.messageModel.code);
                EventParams eventParams = (EventParams) newEventParams;
                // The model's fields are logged under other keys: title as message_id, subtitle as
                // targetJid, buttonText as category.
                eventParams.put("price", valueOf);
                eventParams.put("message_id", this.messageModel.title);
                eventParams.put("targetJid", this.messageModel.subtitle);
                eventParams.put("category", this.messageModel.buttonText);
                eventParams.put("url", this.messageModel.imageUrl);
                eventParams.put("jid", SessionManager.getCurrentJid());
                EventTracker.sendEvent("event_unlock_message_show", newEventParams);
                // buttonText picks the wording: "private_img" gives the image text and any other
                // value the video text, both formatted with the price.
                this.binding.textSecond.setText(TextUtils.equals(this.messageModel.buttonText, "private_img") ? getString(R.string.unlock_message_image, Integer.valueOf(this.messageModel.code)) : getString(R.string.unlock_message_video, Integer.valueOf(this.messageModel.code)));
                this.binding.textFirst.setText(getString(R.string.unlock_message, Integer.valueOf(this.messageModel.code)));
                this.binding.frameRoot.setOnClickListener(new UnlockClickListener(this));
                // targetJid comes from its own argument rather than from the model, and is passed
                // to the recharge dialog.
                this.targetJid = getArguments().getString("targetJid");
                applyDialogStyle();
            }
        }
        return this.binding.mRoot;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Tracked requests are cleared however the dialog closes, including the dismiss that
        // follows a successful unlock.
        this.requestTracker.clear();
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The width is the screen width minus 40 dp on each side, and -2 is wrap-content
            // height. For example, a 1080 px screen at 3x density gives 1080 - 240 = 840 px.
            dialog.getWindow().setLayout(UIHelper.getScreenWidth(App.instance) - (CountryFlags.dpToPx(40.0f) * 2), -2);
        }
    }

    public final void requestUnlock() {
        notifyActivityShown();
        // The button is disabled so a second request can't start while one is pending; only onFail
        // enables it again.
        this.binding.frameRoot.setEnabled(false);
        RequestHandle requestUnlockMessage = ApiProvider.requestUnlockMessage(this.messageModel, new ApiCallback() {
            @Override
            public final void onSuccess(Object obj) {
                VCProto.UnlockPrivateResponse unlockPrivateResponse = (VCProto.UnlockPrivateResponse) obj;
                EventTracker.reportUnlockMessageResult(UnlockMessageDialog.this.messageModel, true, null);
                UnlockMessageDialog.this.notifyActivityHidden();
                UnlockMessageDialog.this.dismiss();
                Objects.toString(unlockPrivateResponse);
                // Gems are deducted locally only after the server confirms, using the same price
                // that UnlockClickListener checked.
                AccountHelper.getInstance().subtractGems(UnlockMessageDialog.this.messageModel.code);
                UnlockListener unlockListener = UnlockMessageDialog.this.listener;
                if (unlockListener != null) {
                    // The listener is cast to MessageChatFragment.RunnableCallback; after the
                    // success toast, its unlockAction runs if it is set.
                    MessageChatFragment.RunnableCallback callback = (MessageChatFragment.RunnableCallback) unlockListener;
                    Toast.makeText(App.instance, R.string.successfully_unlocked, 0).show();
                    Runnable runnable = callback.unlockAction;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            }

            @Override
            public final void onFail(String str) {
                EventTracker.reportUnlockMessageResult(UnlockMessageDialog.this.messageModel, false, str);
                UnlockMessageDialog.this.notifyActivityHidden();
                UnlockMessageDialog.this.binding.frameRoot.setEnabled(true);
                UnlockListener unlockListener = UnlockMessageDialog.this.listener;
                if (unlockListener != null) {
                    // On failure only a toast is shown; the dialog stays open with the button
                    // enabled for another try.
                    Objects.requireNonNull((MessageChatFragment.RunnableCallback) unlockListener);
                    Toast.makeText(App.instance, R.string.unlock_failed, 0).show();
                }
            }
        });
        this.requestTracker.add(requestUnlockMessage);
    }
}
