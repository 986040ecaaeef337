/*
 * Dialog built on BaseDialog whose content is the dialog_unblock layout. createView inflates that
 * layout, keeps the binding in a field for callers and returns its root.
 */
package com.live.videochat.module.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;
import app.ui.dialog2.BaseDialog;
import app.databinding.DualTextBinding2;

public final class UnblockDialogView extends BaseDialog {

    public DualTextBinding2 binding;

    public UnblockDialogView(Context context) {
        super(context);
    }

    @Override
    public final View createView(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Passing the container with false applies its layout params but leaves attaching the view
        // to BaseDialog; binding stays null until this runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_unblock, container, false);
        return binding.getRoot();
    }
}
