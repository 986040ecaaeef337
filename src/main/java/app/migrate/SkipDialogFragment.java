/*
 * Shows a dialog that cannot be cancelled and is built through newInstance. newInstance stores a
 * title string resource and fixed quit and retry label resources in the arguments. onCreateView
 * reads these back into three text views and attaches the left and right listeners. The listeners
 * must be set before the view is created. onStart sizes the window to the screen width less 30 dp
 * per side.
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

import app.databinding.ItemThreeTextBinding;

import util.CountryFlags;
public class SkipDialogFragment extends SafeDialogFragment {


    public ItemThreeTextBinding binding;
    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;


    /**
     * title is a string resource id, stored under the same key that onCreateView reads back.
     */
    public static SkipDialogFragment newInstance(int title){
        SkipDialogFragment fragment = new SkipDialogFragment();
        Bundle args = new Bundle();
        args.putInt("title",title);
        args.putInt("leftText", R.string.quit);
        args.putInt("rightText", R.string.retry);


        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogStyle();

        binding = (ItemThreeTextBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_skip, null, false);
        // This step needs the arguments set by newInstance; setText with an int treats each value
        // as a string resource id.
        binding.thirdText.setText(getArguments().getInt("title"));
        binding.firstText.setText(getArguments().getInt("leftText"));
        binding.secondText.setText(getArguments().getInt("rightText"));

        // firstText shows quit and secondText shows retry, so the left listener handles quit and
        // the right listener handles retry.
        binding.firstText.setOnClickListener(leftClickListener);
        binding.secondText.setOnClickListener(rightClickListener);

        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // For example, on a 720 px screen where 30 dp converts to 60 px, the window is 720 -
            // 120 = 600 px wide.
            final int width = UIHelper.getScreenWidth(App.instance) - CountryFlags.dpToPx(30.0F) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
