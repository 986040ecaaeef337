/*
 * Observes a Boolean from the migrate dialog and restyles the progress card to match it. The
 * progress container and body container are enabled in opposite ways, and the same flag sets the
 * binding's loading state. When the flag is true, the observer hides the secondary progress bar
 * and gives the body its active background, and it puts the installed icon on the detail text. It
 * then reads the view model's migrate code: a null or empty code disables the body again, restores
 * the normal background and shows the main progress bar.
 */
package app.upgrade.layout;

import app.databinding2.ProgressCardBinding;

import androidx.lifecycle.Observer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.live.videochat.india.R;
import com.live.videochat.module.upgrade.migrate.MigrateDialogActivity;

public class MigrateButtonObserver implements Observer<Boolean> {

    public final MigrateDialogActivity activity;
    public final ProgressCardBinding holder;

    public MigrateButtonObserver(MigrateDialogActivity activity, ProgressCardBinding holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onChanged(Boolean cancellable) {
        // The Boolean is auto-unboxed here, so a null value from the LiveData throws a
        // NullPointerException.
        holder.progressContainer.setEnabled(!cancellable);
        holder.bodyContainer.setEnabled(cancellable);
        holder.setLoading(cancellable.booleanValue());
        // When the flag is false nothing further changes, so views hidden or restyled by an
        // earlier true call keep that state.
        if (cancellable) {
            holder.secondaryProgressBar.setVisibility(View.GONE);
            holder.bodyContainer.setBackgroundResource(R.drawable.upgrade_btn_bg);
            holder.detailText.setCompoundDrawablesWithIntrinsicBounds(
                    activity.getResources().getDrawable(R.drawable.upgrade_reminder_pop_installed),
                    null, null, null);
            LiveData<String> uiString = activity.viewModel.migrateCodeLiveData;
            if (uiString == null) {
                // migrateCodeLiveData must be set up on the view model before this observer
                // receives true; otherwise this exception is thrown.
                throw new RuntimeException("Call init before");
            }
            String value = uiString.getValue();
            // Without a value the button stays disabled.
            if (TextUtils.isEmpty(value)) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.bodyContainer.setEnabled(false);
                holder.bodyContainer.setBackgroundResource(R.drawable.upgrade_btn_bg_normal);
            }
        }
    }
}
