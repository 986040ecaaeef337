/*
 * Dialog fragment that offers a Facebook account migration, showing an avatar and a name taken
 * from its arguments. Callers set the two public click listeners before the view is created,
 * because onCreateView reads them once when wiring the layout. The dialog cannot be cancelled, so
 * it closes only through those listeners. onStart sizes it to nearly the full screen width.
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
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.UIHelper;

import app.databinding.LoginBaseBinding2;

import util.CountryFlags;
public class FacebookMigrateDialog extends SafeDialogFragment {
    public View.OnClickListener onCancelClickListener;
    public View.OnClickListener onConfirmClickListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogStyle();
        // The layout is inflated without a parent, so the dialog window's own layout parameters
        // govern its size. onStart sets them.
        LoginBaseBinding2 binding = (LoginBaseBinding2) DataBindingUtil.inflate(
                inflater, R.layout.dialog_facebook_migrate, null, false);
        // viewLogin gets the cancel listener and viewSkip gets the confirm listener. A listener
        // still null at this point leaves its view without a click handler.
        binding.viewLogin.setOnClickListener(onCancelClickListener);
        binding.viewSkip.setOnClickListener(onConfirmClickListener);
        // Arguments are optional. Without them the avatar and name are left as the layout defines
        // them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ImageLoader.loadAvatarImage(binding.avatar, bundle.getString("avatar"));
            binding.tvName.setText(bundle.getString("name"));
        }
        // With cancelling off, a back press or a touch outside does not close the dialog.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Width is the screen width less 30 dp on each side. The height wraps the content.
            int screenWidth = UIHelper.getScreenWidth(App.instance) - CountryFlags.dpToPx(30.0f) * 2;
            dialog.getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
