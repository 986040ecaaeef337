/*
 * Applies install-state changes to the migrate dialog. Before install only the download button is
 * enabled. After install the launch button is enabled, the progress view is hidden and an
 * installed icon is set. If no migrate code has arrived yet, launch is disabled again and the
 * waiting view shown, matching the migrate-code observer.
 */
package com.live.videochat.module.upgrade.migrate;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.databinding2.MigrateDialogBinding;

import com.live.videochat.india.R;

public final class MigrateStateObserver implements Observer {


    public final MigrateDialogActivity activity;
    public final MigrateDialogBinding binding;

    public MigrateStateObserver(MigrateDialogActivity activity, MigrateDialogBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object value) {
        // Unboxed directly; the shown code only ever sets non-null values, starting with FALSE in
        // onCreate.
        Boolean installed = (Boolean) value;

        binding.downloadButton.setEnabled(!installed);
        binding.launchButton.setEnabled(installed);

        binding.updateProgress(installed);

        if (installed) {
            binding.progressView.setVisibility(View.GONE);

            binding.launchButton.setBackgroundResource(R.drawable.upgrade_btn_bg);
            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                    activity.getResources().getDrawable(
                            R.drawable.upgrade_reminder_pop_installed),
                    null, null, null
            );

            LiveData<String> migrateCodeLiveData = activity.viewModel.migrateCodeLiveData;
            if (migrateCodeLiveData == null) {
                throw new RuntimeException("Call init before");
            }
            // The migrate-code observer re-enables launch once a non-empty code arrives.
            if (TextUtils.isEmpty(migrateCodeLiveData.getValue())) {
                binding.waitingView.setVisibility(View.VISIBLE);
                binding.launchButton.setEnabled(false);
                binding.launchButton.setBackgroundResource(R.drawable.upgrade_btn_bg_normal);
            }
        }
    }
}
