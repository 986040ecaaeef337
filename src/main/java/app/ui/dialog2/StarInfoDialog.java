/*
 * Dialog showing the dialog_star_info layout, with its binding public so that the package's click
 * listeners can reach its views.
 */
package app.ui.dialog2;

import androidx.databinding.DataBindingUtil;

import app.databinding2.MultiTextBaseBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.india.R;

public class StarInfoDialog extends BaseDialog {

    /**
     * This stays null until createView runs.
     */
    public MultiTextBaseBinding binding;

    public StarInfoDialog(Context context) {
        super(context);
    }

    @Override
    public View createView(ViewGroup container) {
        binding = (MultiTextBaseBinding) DataBindingUtil.inflate(LayoutInflater
                        .from(container.getContext()),
                R.layout.dialog_star_info,
                container, false);
        return binding.getRoot();
    }

    /**
     * WorkConfirmClickListener calls onConfirm after a successful request, and
     * WorkInfoClickListener calls onCancel.
     */
    public interface StarInfoListener {

        void onConfirm();

        void onCancel();
    }
}
