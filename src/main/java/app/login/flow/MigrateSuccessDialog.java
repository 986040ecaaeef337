/*
 * Non-cancelable dialog reporting a successful migration, with a description filled from two
 * string arguments and one OK button. The caller must supply arguments holding text1 and text2 and
 * set okListener before the view is created, because onCreateView reads them once. onStart then
 * sizes the window.
 */
package app.login.flow;

import app.call.connect.VideoChatDialog;
import app.databinding2.TripleTextBaseBinding;
import app.util2.DpUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public class MigrateSuccessDialog extends VideoChatDialog {

    public TripleTextBaseBinding binding;

    /**
     * Read only in onCreateView, so setting it later does not change the shown button. A null
     * value leaves the button without a click handler.
     */
    public View.OnClickListener okListener;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        applyTransparentWindow();
        this.binding = (TripleTextBaseBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.dialog_migrate_success, (ViewGroup) null, false);
        Bundle arguments = getArguments();
        // getArguments must be non-null here, since the keys are read from it without a check.
        String text1 = arguments.getString("text1");
        String text2 = arguments.getString("text2");
        this.binding.descText.setText(getString(R.string.migrate_success_desc, text1, text2));
        this.binding.okText.setOnClickListener(this.okListener);
        setCancelable(false);
        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Width is the screen width minus 30dp on each side, and the height wraps the content.
            // For example, a 1080px screen at density 3 gives 1080 − 180 = 900px.
            window.setLayout(UIHelper.getScreenWidth(App.instance) - (DpUtils.dpToPx(30.0f) * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
