/*
 * Shows the signed-in account's ID and password from the session's main info, plus the work info
 * set by the caller, in a transparent dialog sized to the screen. onCreateView fills the text
 * views and wires the close, copy and wrong-info clicks. onStart then sets the window width, and
 * onClick logs an analytics event before copying the chosen value to the clipboard. workInfo is
 * read only once, in onCreateView, so it must be assigned before the view is created or it will
 * not appear.
 */
package app.mine.dialog;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ReportDialogBindingBase;
import app.call.connect.VideoChatDialog;
import app.garrimex.GarriMexManager;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.util2.DpUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

public class AccountInfoAnchorDialog extends VideoChatDialog implements View.OnClickListener {

    /**
     * Set in onCreateView from the session's main info and read again by onClick when a copy
     * control is tapped; the copy listeners are attached only when it is non-null.
     */
    public VCProto.AccountInfo accountInfo;

    /**
     * Assigned by the caller; when it is null, the belong-to and report-to texts keep whatever the
     * layout gives them.
     */
    public VCProto.WorkInfo workInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyTransparentWindow();
        ReportDialogBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_info_anchor, null, false);
        // May be null before the session has loaded; then no account text is set and the copy
        // controls get no listener.
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo != null) {
            // account info
            accountInfo = mainInfo.accountInfo;
            if (accountInfo != null) {
                binding.idText.setText(accountInfo.id);
                binding.passwordText.setText(accountInfo.passwd);

                binding.copy1Text.setOnClickListener(this);
                binding.copy2Text.setOnClickListener(this);
            }
        }

        // close image
        binding.closeImage.setOnClickListener(v -> dismissAllowingStateLoss());

        // report wrong info
        binding.wrongText.setOnClickListener(v -> GarriMexManager.reportHelpClickWithSuffix(SessionManager.getUserJid(), "wrong_info", "anchor"));

        if (workInfo != null) {
            binding.belongText.setText(workInfo.belongTo);
            binding.reportText.setText(workInfo.reportTo);
        }

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The width is the screen width less a 30 dp margin on each side: on a 1080 px screen
            // at 3x density this is 1080 - 90*2 = 900 px, with the height wrapping the content.
            int width = UIHelper.getScreenWidth(App.instance) -
                    DpUtils.dpToPx(30.0F) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Routes by view ID, and each branch passes its own clipboard label, "id" or "pw", along
        // with the matching field.
        if (v.getId() == R.id.copy1) {
            EventTracker.logAccountCopyClick("ID");
            ImageBindingAdapter.copyToClipboard(v.getContext(), "id", accountInfo.id);
        } else if (v.getId() == R.id.copy2) {
            EventTracker.logAccountCopyClick("Password");
            ImageBindingAdapter.copyToClipboard(v.getContext(), "pw", accountInfo.passwd);
        }
    }

}
