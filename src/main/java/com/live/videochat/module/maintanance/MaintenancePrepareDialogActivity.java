/*
 * launch and its alias show do nothing while MaintenanceManager's maintenanceDialogShowing flag is
 * set; otherwise they put the title and description into the intent. onCreate moves these values
 * into the fragment's arguments under the same keys, and onDestroy clears the same flag. The
 * locale is fixed in attachBaseContext before any layout is inflated.
 */
package com.live.videochat.module.maintanance;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.LocaleSetter;

import java.util.Locale;

import app.maintenance.dialog.MaintenanceManager;
import app.maintenance.dialog.ComingSoonMaintenanceDialogFragment;

/**
 * Hosts ComingSoonMaintenanceDialogFragment in its own activity so the notice can be started from the application
 * context.
 */
public class MaintenancePrepareDialogActivity extends AppCompatActivity {
    /** The name TaskDispatcher's maintenance-notice handler uses. */
    public static void show(String title, String desc) {
        launch(title, desc);
    }

    public static void launch(String title, String desc) {
        if (MaintenanceManager.getInstance().maintenanceDialogShowing.get()) {
            return;
        }
        Intent intent = new Intent(App.instance, MaintenancePrepareDialogActivity.class);
        // The activity is started from the application context, which has no task, so a new task
        // is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        App.instance.startActivity(intent);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // On API 24 and above, the context uses the user's chosen locale, or the system locale
        // when the user has set none. Older versions keep the context as given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale optionLocal = LocaleSetter.getInstance().userLocale;
            if (optionLocal == null) {
                optionLocal = LocaleSetter.getInstance().systemLocale;
            }
            super.attachBaseContext(LocaleSetter.createLocaleContext(newBase, optionLocal));
            return;
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintanance_prepare_dialog);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("desc");
        ComingSoonMaintenanceDialogFragment dialog = new ComingSoonMaintenanceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        dialog.setArguments(bundle);
        try {
            // The fragment is tagged with its class name, so the fragment manager can find it
            // under that name.
            dialog.show(getSupportFragmentManager(), ComingSoonMaintenanceDialogFragment.class.getName());
        } catch (Exception ignore) { }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MaintenanceManager manager = MaintenanceManager.getInstance();
        // The flag is cleared under the manager's lock so the change is ordered with other code
        // that synchronizes on that instance.
        synchronized (manager) {
            manager.maintenanceDialogShowing.set(false);
        }
    }
}
