/*
 * Dialog whose content is inflated from dialog_edit_exit through data binding, and which closes
 * itself from onClicked.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

import app.databinding.TripleTextBinding2;

public final class EditExitDialog extends app.ui.dialog2.BaseDialog {

    public TripleTextBinding2 binding;

    public EditExitDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // The view is inflated without attaching it to parent, and the root is returned for
        // BaseDialog to place. The binding stays null until this runs.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_edit_exit, parent, false);
        return binding.getRoot();
    }

    /** A button of the dialog was tapped: the dialog closes. */
    public void onClicked() {
        dismiss();
    }
}
