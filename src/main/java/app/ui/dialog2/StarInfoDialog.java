package app.ui.dialog2;

import OooO0Oo.OooOO0o.OooO0oO_2;

import app.databinding2.MultiTextBaseBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.india.R;

/**
 * The binding stays null until createView runs. WorkConfirmClickListener reads textFourth from it.
 */
public class StarInfoDialog extends BaseDialog {

    public MultiTextBaseBinding binding;

    public StarInfoDialog(Context context) {
        super(context);
    }

    @Override
    public View createView(ViewGroup container) {
        binding = (MultiTextBaseBinding) OooO0oO_2.ʻ(LayoutInflater
                        .from(container.getContext()),
                R.layout.dialog_star_info,
                container, false);
        return binding.ˆ;
    }

    /**
     * WorkConfirmClickListener calls onConfirm only after the server reports success.
     * WorkInfoClickListener calls onCancel.
     */
    public interface StarInfoListener {

        void onConfirm();

        void onCancel();
    }
}
