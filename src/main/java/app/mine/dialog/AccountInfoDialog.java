/*
 * Shows the account's ID and password, each prefixed with a localized label, in a transparent
 * dialog with copy actions and a close button. onCreateView reads the session's main info and
 * stores accountInfo, and onStart sets the window to the screen width minus side margins. onClick
 * reads accountInfo back to copy the tapped value, after logging an event.
 */
package app.mine.dialog;

import androidx.databinding.DataBindingUtil;

import app.databinding2.AbstractAccountInfoBinding;
import app.call.connect.VideoChatDialog;
import app.account.SessionManager;
import app.util2.DpUtils;
import app.analytics3.EventTracker;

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

public class AccountInfoDialog extends VideoChatDialog implements View.OnClickListener {

    /**
     * Assigned in onCreateView and relied on by onClick; the copy listeners are attached only when
     * it is non-null.
     */
    public VCProto.AccountInfo accountInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyTransparentWindow();
        AbstractAccountInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_info, null, false);
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo != null) {
            accountInfo = mainInfo.accountInfo;
            if (accountInfo != null) {
                // The text is the localized label, a colon and a space, then the value; for
                // example, "UID: 12345" if the label resource reads "UID".
                binding.idText.setText(getString(R.string.user_uid) + ": " + accountInfo.id);
                binding.passwordText.setText(getString(R.string.user_password) + ": " + accountInfo.passwd);
                binding.idCopyView.setOnClickListener(this);
                binding.passwordCopyView.setOnClickListener(this);
            }
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Plain dismiss() commits the removal normally, so it expects the host's state not
                // to have been saved yet.
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Leaves a 30 dp margin on each side: on a 720 px screen at 2x density this is 720 -
            // 60*2 = 600 px.
            int width = UIHelper.getScreenWidth(App.instance) - DpUtils.dpToPx(30.0F) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Each copy view maps to one field; a click on any other view is ignored.
        if (v.getId() == R.id.view_copy_id) {
            EventTracker.logAccountCopyClick("ID");
            ImageBindingAdapter.copyToClipboard(v.getContext(), "id", accountInfo.id);
        } else if (v.getId() == R.id.view_copy_password) {
            EventTracker.logAccountCopyClick("Password");
            ImageBindingAdapter.copyToClipboard(v.getContext(), "pw", accountInfo.passwd);
        }
    }
}
