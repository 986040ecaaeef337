/*
 * Shows a retry dialog that cannot be cancelled. Its second and third text views receive the left
 * and right click listeners. These are read only in onCreateView, so they must be assigned before
 * the view is created. On start, the window is resized to the screen width minus a 30 dp margin on
 * each side.
 */
package app.migrate;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import com.live.videochat.utility.UIHelper;

import app.databinding.TripleCaptionBinding;

import util.CountryFlags;
public class RetryDialogFragment extends SafeDialogFragment {
    public TripleCaptionBinding binding;
    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogStyle();

        binding = (TripleCaptionBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_retry, null, false);
        binding.secondText.setOnClickListener(leftClickListener);
        binding.thirdText.setOnClickListener(rightClickListener);
        // With cancel off, back and outside touches do not close the dialog; it closes only
        // through code such as the listeners.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // For example, on a 1080 px wide screen where 30 dp converts to 90 px, the width is
            // 1080 - 180 = 900 px.
            final int width = UIHelper.getScreenWidth(App.instance) - CountryFlags.dpToPx(30.0F) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
