/*
 * Shows a dialog that cannot be cancelled, with an avatar and a name read from its arguments and
 * two actions whose click handlers come from the caller. Both listener fields are read once in
 * onCreateView, so they must be set before the dialog's view is created; values set later do not
 * reach the views. The width is the screen width less 30 dp on each side, and the height wraps the
 * content.
 */
package app.login.flow;

import app.databinding2.AvatarCardBindingBase;
import app.call.connect.VideoChatDialog;
import app.util2.DpUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import support.binding.BindingInflater;

public class FacebookMigrateDialog extends VideoChatDialog {

    public View.OnClickListener skipListener;
    public View.OnClickListener loginListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyTransparentWindow();


        AvatarCardBindingBase binding =
                (AvatarCardBindingBase) BindingInflater.inflate(inflater, R.layout.dialog_facebook_migrate, null, false);

        // If skipListener or loginListener is null, that view gets no click action.
        binding.buttonLayout.setOnClickListener(skipListener);

        binding.actionView.setOnClickListener(loginListener);

        // Without arguments, the avatar and name stay as the layout defines them. With arguments,
        // a missing "avatar" or "name" key yields null, and that null is passed on unchanged.
        Bundle arguments = getArguments();
        if (arguments != null) {

            String avatarUrl = arguments.getString("avatar");
            ImageBindingAdapter.loadAvatar(binding.avatarView,
                    avatarUrl);

            String name = arguments.getString("name");
            binding.subtitleView.setText(name);
        }



        // Back presses and outside taps cannot close the dialog, so the user must pick one of the
        // two actions.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                int screenWidth = UIHelper.getScreenWidth(App.instance);
                int dialogWidth = screenWidth - DpUtils.dpToPx(30.0F) * 2;
                window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
