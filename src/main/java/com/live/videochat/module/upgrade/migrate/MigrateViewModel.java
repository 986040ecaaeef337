/*
 * Holds migrate state that outlives the dialog activity: the install flag, the migrate code, the
 * target package and a receiver for package-added broadcasts. The activity fills these fields in
 * onCreate; migrateCode and getInstalledLiveData throw if called before that. When the target
 * package appears, detected by the receiver or the activity's resume check, installed becomes true
 * and migrateCode requests a code from the server, puts a Base64 JSON payload on the clipboard and
 * publishes the code.
 */
package com.live.videochat.module.upgrade.migrate;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.DeviceUtils;

import java.io.UnsupportedEncodingException;

import request.RequestHelper;
import app.account.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class MigrateViewModel extends ViewModel {
    public Context context;
    public MutableLiveData<String> migrateCodeLiveData;

    public String packageName;
    public MutableLiveData<Boolean> installedLiveData;
    public ClipboardHolder clipboardHolder;
    public AppInstallReceiver installReceiver;

    public final LiveData<Boolean> getInstalledLiveData() {
        if (installedLiveData == null) {
            throw new RuntimeException("Call init before");
        }
        return installedLiveData;
    }

    public class AppInstallReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This broadcast fires for any package, so the target is confirmed by looking up its
            // package info.
            if (TextUtils.equals(action, Intent.ACTION_PACKAGE_ADDED)) {
                MigrateViewModel model = MigrateViewModel.this;
                if (DeviceUtils.getPackageInfoSafe(model.context, model.packageName) != null) {
                    model.installedLiveData.setValue(Boolean.TRUE);
                    model.migrateCode();
                }
            }
        }
    }

    public final void migrateCode() {
        if (migrateCodeLiveData == null) {
            throw new RuntimeException("Call init before");
        }
        // A non-empty cached code is re-published without a new request; a failed request stores
        // an empty string, so the next call tries again.
        final String cache = migrateCodeLiveData.getValue();
        if (!TextUtils.isEmpty(cache)) {
            migrateCodeLiveData.setValue(cache);
            return;
        }
        RequestHelper.subscribe(ApiProvider.requestMigrate(), res -> {
            // Hands the migrate data to the target app as Base64 JSON on the clipboard
            JSONObject object = new JSONObject();
            try {
                object.put("migrateCode", res.migrateCode);
                object.put("channel", res.channel);
                object.put("doLogin", res.doLogin);
                object.put("userAvatarUrl", SessionManager.getInstance().userProfile.getAvatarUrl());
                object.put("userName", SessionManager.getInstance().userProfile.getName());
                object.put("packageName", packageName);
                String json = object.toString();
                String encoded = null;
                try {
                    byte[] bytes = json.getBytes("UTF-8");
                    // Base64.DEFAULT wraps output lines every 76 characters and ends with a
                    // newline.
                    encoded = new String(Base64.encode(bytes, Base64.DEFAULT));
                } catch (UnsupportedEncodingException e) {
                }
                ClipData clip = ClipData.newPlainText("text_label", encoded);
                clipboardHolder.clipboardManager.setPrimaryClip(clip);
            } catch (JSONException e) {
            }
            // The code is published even if building or copying the JSON payload failed.
            migrateCodeLiveData.setValue(res.migrateCode);
        }, throwable -> {
            migrateCodeLiveData.setValue("");
        });
    }

    @Override
    public final void onCleared() {
        // Exceptions are swallowed, for example when the receiver was never registered.
        try {
            context.unregisterReceiver(installReceiver);
        } catch (Exception ex) {
        }
    }


}
