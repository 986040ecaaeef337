/*
 * Dialog fragment that reports a finished migration. Its arguments must supply text1 and text2,
 * which fill the two placeholders of migrate_success_desc. The confirm listener must be set before
 * the view is created, because onCreateView attaches it to textThird once. The dialog cannot be
 * cancelled, and onStart sizes it to nearly the full screen width.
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

import app.databinding.ThreeTextBinding;

import util.CountryFlags;
public class MigrateSuccessDialog extends SafeDialogFragment {
    public ThreeTextBinding binding;
    public View.OnClickListener onConfirmClickListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogStyle();
        ThreeTextBinding threeTextBinding = (ThreeTextBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_migrate_success, null, false);
        this.binding = threeTextBinding;
        Bundle arguments = getArguments();
        // getArguments is dereferenced without a check, so the fragment must be created with an
        // arguments bundle. A missing key yields null for that placeholder.
        String text1 = arguments.getString("text1");
        String text2 = arguments.getString("text2");
        this.binding.textFirst.setText(getString(R.string.migrate_success_desc, text1, text2));
        this.binding.textThird.setOnClickListener(this.onConfirmClickListener);
        // A back press or a touch outside does not close the dialog. Only the listener on
        // textThird can close it.
        setCancelable(false);
        return this.binding.getRoot();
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
