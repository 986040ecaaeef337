/*
 * Non-cancelable dialog with a title and two buttons, with all texts given as string resource ids.
 * newInstance stores the ids in the arguments. The caller must set leftClickListener and
 * rightClickListener before the view is created, because onCreateView reads them once when binding
 * the first and second text views. onStart then sizes the window.
 */
package app.login.flow;

import app.call.connect.VideoChatDialog;
import app.databinding2.ThreeTextBaseBinding;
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

public class TwoButtonDialog extends VideoChatDialog {

    public ThreeTextBaseBinding binding;

    public View.OnClickListener leftClickListener;

    public View.OnClickListener rightClickListener;

    /**
     * Takes resource ids, not strings. Each must name a valid string resource, because setText
     * with an int looks the id up.
     */
    public static TwoButtonDialog newInstance(int titleRes, int leftTextRes, int rightTextRes) {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("title", titleRes);
        bundle.putInt("leftText", leftTextRes);
        bundle.putInt("rightText", rightTextRes);
        twoButtonDialog.setArguments(bundle);
        return twoButtonDialog;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        applyTransparentWindow();
        this.binding = (ThreeTextBaseBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.dialog_skip, (ViewGroup) null, false);
        Bundle arguments = getArguments();
        // The title goes to the third text view, and the left and right labels go to the first and
        // second.
        this.binding.textThird.setText(arguments.getInt("title"));
        this.binding.textFirst.setText(arguments.getInt("leftText"));
        this.binding.textSecond.setText(arguments.getInt("rightText"));
        this.binding.textFirst.setOnClickListener(this.leftClickListener);
        this.binding.textSecond.setOnClickListener(this.rightClickListener);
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
            // For example, a 1080px screen at density 3 gives 900px.
            window.setLayout(UIHelper.getScreenWidth(App.instance) - (DpUtils.dpToPx(30.0f) * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
