/*
 * Shows a maintenance notice from anywhere in the app by starting an activity that only hosts the
 * dialog fragment. launch does nothing while MaintenanceManager's prepareDialogShowing flag is
 * set; otherwise it passes the title and description as intent extras. onCreate copies the extras
 * into the fragment's arguments under the same keys, and onDestroy clears the same flag.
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
import app.maintenance.dialog.MaintenanceDialogFragment;

/**
 * Hosts MaintenanceDialogFragment in its own activity so it can be started from the application context.
 */
public class MaintenanceDialogActivity extends AppCompatActivity {
    public static void launch(String title, String desc) {
        if (MaintenanceManager.getInstance().prepareDialogShowing.get()) {
            return;
        }
        Intent intent = new Intent(App.instance, MaintenanceDialogActivity.class);
        // This flag is required because the activity is started from the application context,
        // which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        App.instance.startActivity(intent);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // On API 24 and above, the base context is wrapped with the user's chosen locale, falling
        // back to the system locale when none is chosen. Older versions keep the context
        // unchanged.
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
        setContentView(R.layout.activity_maintanance_dialog);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("desc");
        MaintenanceDialogFragment dialog = new MaintenanceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        dialog.setArguments(bundle);
        try {
            // The fragment's class name is used as the tag, so the dialog can be found under that
            // name.
            dialog.show(getSupportFragmentManager(), MaintenanceDialogFragment.class.getName());
        } catch (Exception ignore) { }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MaintenanceManager manager = MaintenanceManager.getInstance();
        // The reset takes the manager's lock, which orders it with other code that synchronizes on
        // the same instance.
        synchronized (manager) {
            manager.prepareDialogShowing.set(false);
        }
    }
}
