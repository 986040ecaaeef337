/*
 * Shows an app-upgrade prompt as a dialog hosted by its own activity, driven by intent extras.
 * onCreate copies the extras into fields, and onResume builds the AlertDialog once and reuses it
 * on later resumes. When there is nothing valid to show, onResume finishes the activity without
 * animation. A forced upgrade gets a single non-cancelable button, while an optional one adds a
 * cancel button and a cancel listener. attachBaseContext applies the user's chosen locale, or the
 * system locale if none is set.
 */
package com.live.videochat.module.upgrade.gpupgrade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.analytics3.EventTracker;
import app.upgrade.dialog.CancelClickListener;
import app.upgrade.dialog.DialogHost;
import app.upgrade.dialog.DismissCancelListener;
import app.upgrade.dialog.DownloadClickListener;
import app.upgrade.dialog.StoreClickListener;

import com.live.videochat.india.R;
import com.live.videochat.utility.LocaleSetter;

import java.util.Locale;

public class UpgradeDialogActivity extends Activity implements DialogHost {

    public String description;
    public boolean isForceUpgrade;
    public String downUrl;
    public int versionCode;
    public String versionName;

    public AlertDialog dialog;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Locale wrapping happens only on API 24 and up; older devices get the base context
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale userLocale = LocaleSetter.getInstance().userLocale;
            super.attachBaseContext(LocaleSetter.createLocaleContext(newBase, userLocale == null ? LocaleSetter.getInstance().systemLocale : userLocale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        isForceUpgrade = intent.getBooleanExtra("update_info_isforceupgrade", false);
        description = intent.getStringExtra("update_info_description");
        downUrl = intent.getStringExtra("update_info_down_url");
        // Defaults to -1 when the extra is missing, which fails the versionCode > 34 check in
        // onResume, so the activity closes.
        versionCode = intent.getIntExtra("update_info_version_code", -1);
        versionName = intent.getStringExtra("update_info_version_name");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped while the dialog is already visible, so regaining focus neither shows it twice
        // nor reports a second show event.
        if (dialog == null || !dialog.isShowing()) {
            // An empty or null description, or a versionCode of 34 or lower (including the -1
            // default), sends control to the finish branch instead.
            if (!TextUtils.isEmpty(description) && versionCode > 34) {
                if (dialog == null) {
                    LayoutInflater inflater = LayoutInflater.from(this);

                    View view = inflater.inflate(R.layout.upgrade_dialog_layout, null);
                    TextView descriptionText = view.findViewById(R.id.tv_description);
                    descriptionText.setText(description);

                    // This local copy shadows the field and is also the value passed to the show
                    // report below.
                    boolean isForceUpgrade = this.isForceUpgrade;
                    // If building throws, dialog stays null, so the block below is skipped and no
                    // show event is reported.
                    try {
                        if (isForceUpgrade) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setView(view);
                            builder.setCancelable(false);
                            builder.setPositiveButton(R.string.upgrade_dialog_update_now, new StoreClickListener(this));

                            dialog = builder.create();
                            descriptionText.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setView(view);
                            builder.setCancelable(true);
                            builder.setPositiveButton(R.string.upgrade_dialog_update_now, new DownloadClickListener(this, this));
                            builder.setNegativeButton(R.string.cancel, new CancelClickListener(this));
                            builder.setOnCancelListener(new DismissCancelListener(this, this));

                            dialog = builder.create();
                            descriptionText.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                        }
                    } catch (Exception ignored) {
                    }

                }
                // Also reached on later resumes with the already-built dialog, which is simply
                // shown again.
                if (dialog != null) {
                    dialog.show();
                    // Button views exist only once the dialog has been shown, so the cancel colour
                    // is set here rather than through the builder.
                    TextView negativeBtn = (TextView) dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (null != negativeBtn) {
                        negativeBtn.setTextColor(getResources().getColor(R.color.black_alpha_40));
                    }
                    // Reported on every show, including re-shows after the activity resumes.
                    EventTracker.reportUpgradeDialogShow(isForceUpgrade, versionCode, "GP", "");
                }
            } else {
                finish();
                // Zero animations make the close invisible when no dialog is shown.
                overridePendingTransition(0, 0);
            }
        }
    }

}
