/*
 * Dialog that inflates dialog_star_info through data binding. It also declares the confirm and
 * cancel callbacks used by its click listeners.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

import app.databinding.ItemDetailBinding;

public final class StarInfoDialog extends app.ui.dialog2.BaseDialog {

    /**
     * This stays null until onCreateView runs. ConfirmWorkClickListener reads priceText from it.
     */
    public ItemDetailBinding binding;

    public StarInfoDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_star_info, parent, false);
        return binding.getRoot();
    }

    /**
     * onConfirm is called after a successful confirm request, and onCancel is called before a
     * cancel dismissal.
     */
    public interface DialogActionListener {

        void onConfirm();

        void onCancel();
    }

}
