/*
 * Shows a non-cancelable retry dialog whose retry and cancel buttons run listeners the caller puts
 * in the public fields. The listeners are read when the view is created, so they have to be set
 * before the dialog is shown. On start, the window is sized to the screen width minus a fixed side
 * margin.
 */
package app.login.flow;

import app.call.connect.VideoChatDialog;
import app.databinding2.RetryBaseBinding;
import app.util2.DpUtils;

import androidx.databinding.DataBindingUtil;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public class RetryDialog extends VideoChatDialog {

    public RetryBaseBinding binding;
    public View.OnClickListener retryClickListener;
    public View.OnClickListener cancelClickListener;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyTransparentWindow();
        binding = (RetryBaseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_retry, null, false);
        // A listener still null at this point leaves its button with no click handler.
        binding.retryButton.setOnClickListener(retryClickListener);
        binding.cancelButton.setOnClickListener(cancelClickListener);
        // With cancel turned off, back and outside touches do not close the dialog, so only the
        // two listeners can end it.
        setCancelable(false);
        // root view of the inflated binding
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // This is the screen width minus 30 dp on each side. For example, if dpToPx(30) gives
            // 90 px on a 1080 px screen, the width is 1080 − 180 = 900 px.
            int width = UIHelper.getScreenWidth(App.instance) - (DpUtils.dpToPx(30.0F) * 2);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
