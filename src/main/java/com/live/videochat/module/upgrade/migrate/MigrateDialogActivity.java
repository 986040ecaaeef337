/*
 * Guides the user to install another app, named by package in the intent, and then launch it with
 * a migrate code. onCreate sets up the MigrateViewModel with fresh LiveData, a clipboard holder
 * and a package-added receiver; it must run first, because the observers in onResume throw if that
 * LiveData is missing. onResume checks whether the package is installed, which starts the code
 * request, then builds the dialog on the first resume and binds observers for install state and
 * migrate code. Dismissing the dialog finishes the activity.
 */
package com.live.videochat.module.upgrade.migrate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.analytics3.EventTracker;
import app.databinding2.MigrateDialogBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.ui.coin.TagClickListener;
import com.live.videochat.module.billing.ui.intent.ActionClickListener;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.LocaleSetter;

import java.util.Locale;

public class MigrateDialogActivity extends AppCompatActivity {
    public static final int DEFAULT_RESULT = 0;

    public MigrateViewModel viewModel;
    public AlertDialog dialog;

    public String packageName;
    public String scheme;
    public String appName;
    public String description;
    public String downUrl;
    public boolean forceMigrate;

    @Override
    public final void attachBaseContext(Context newBase) {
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
        // The model is scoped to this activity and survives configuration changes; the fields
        // below are reassigned on each onCreate.
        viewModel = new ViewModelProvider(this).get(MigrateViewModel.class);

        packageName = intent.getStringExtra("update_info_pkgname");
        MigrateViewModel model = viewModel;
        model.migrateCodeLiveData = new MutableLiveData<>();
        model.installedLiveData = new MutableLiveData<>();
        // Install state starts as false and is only re-checked in onResume or by the receiver.
        model.installedLiveData.setValue(Boolean.FALSE);
        model.clipboardHolder = new ClipboardHolder(this);
        // The application context is used because the model, and the receiver it registers, can
        // outlive this activity instance.
        model.context = getApplicationContext();
        model.packageName = packageName;
        // Registers only once per model instance; onCleared unregisters it.
        if (model.installReceiver == null) {
            model.installReceiver = model.new AppInstallReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            model.context.registerReceiver(model.installReceiver, filter);
        }

        scheme = intent.getStringExtra("update_info_scheme");
        appName = intent.getStringExtra("update_info_appname");
        description = intent.getStringExtra("update_info_description");
        downUrl = intent.getStringExtra("update_info_down_url");
        // Defaults to true, so without the extra the dialog cannot be cancelled (see setCancelable
        // below).
        forceMigrate = intent.getBooleanExtra("update_info_force_migrate", true);

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (dialog == null || !dialog.isShowing()) {

            MigrateViewModel model = viewModel;
            // Re-checked on every resume so an install made while the app was away is noticed;
            // migrateCode returns the cached code if one already exists.
            if (DeviceUtils.getPackageInfoSafe(model.context, packageName) != null) {
                model.installedLiveData.setValue(Boolean.TRUE);
                model.migrateCode();
            }

            // Reaching here with a non-null dialog means it exists but is hidden, so it is
            // re-shown rather than rebuilt.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            } else {
                MigrateDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.migrate_dialog, null, false);

                binding.setDescription(description);
                binding.titleText.setText(getString(R.string.upgrade_progress_one, appName));
                binding.hintText.setText(getString(R.string.migrate_hint, appName));

                // Lifecycle-bound observer; LiveData delivers the current value once the activity
                // is started, so the initial state is applied right away.
                viewModel.getInstalledLiveData().observe(this, new MigrateStateObserver(this, binding));

                LiveData<String> migrateCodeLiveData = viewModel.migrateCodeLiveData;
                if (migrateCodeLiveData == null) {
                    throw new RuntimeException("Call init before");
                }
                // An empty code means not ready: the waiting view shows and launch stays disabled.
                // A failed request stores an empty string, so it lands in the same state.
                migrateCodeLiveData.observe(MigrateDialogActivity.this, s -> {
                    binding.statusText.setText(s);
                    binding.waitingView.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
                    binding.launchButton.setBackgroundResource(TextUtils.isEmpty(s) ? R.drawable.upgrade_btn_bg_normal : R.drawable.upgrade_btn_bg);
                    binding.launchButton.setEnabled(!TextUtils.isEmpty(s));
                });

                binding.contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ResizeLayoutListener(binding));

                binding.downloadButton.setOnClickListener(new TagClickListener(this, binding, 6));

                binding.launchButton.setOnClickListener(new ActionClickListener(this, 13));

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = binding.getRoot();
                builder.setView(view);
                builder.setCancelable(!forceMigrate);

                dialog = builder.create();
                // A transparent window background lets only the inflated layout's own background
                // show.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setOnDismissListener(new FinishOnDismissListener(this));
                dialog.show();
                EventTracker.trackEvent("event_upgrade_force_dialog_show");
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (dialog != null) {
            // The dismiss listener is cleared first so tearing the dialog down here does not call
            // finish() again on an activity already being destroyed.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        super.onDestroy();
    }

}
