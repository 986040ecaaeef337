/*
 * Share sheet dialog that sends a bundled image to a chosen app. Each button's tag picks a package
 * and a label from two parallel string arrays. A tap checks storage permission and that the app is
 * installed, dismisses the dialog, makes sure share_img.png exists in the external cache
 * directory, then calls shareImageTo. Cancel only dismisses.
 */
package com.live.videochat.ui.widgets;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.PermissionUtils;
import com.live.videochat.utility.UIHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import app.databinding2.TabBarBindingBase;

import app.analytics3.EventTracker;

import reactive.ApiCall;
import reactive.FileEmitter;


public final class ShareDialog extends app.ui.dialog2.BaseDialog {

    public interface ShareListener {

        void onShareClick(View view);

        void onCancel();
    }

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    public final View onCreateView(ViewGroup parent) {
        EventTracker.trackEvent("event_me_share_show");
        TabBarBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dialog_share, parent, false);
        binding.setListener(new ShareListener() {

            @Override
            public final void onShareClick(final View v) {
                // Without write permission, the tap only requests it (code 1, and only from an
                // Activity context) and returns, so the user must tap again once it is granted.
                if (!PermissionUtils.isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (context instanceof Activity) {
                        PermissionUtils.requestPermissionsSafely((Activity) context,
                                new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                1);
                    }
                    return;
                }
                // The view tag holds the index into the share app arrays
                final String[] shareAppPkgNames = v.getResources().getStringArray(R.array.share_apps);
                String[] shareAppNames = v.getResources().getStringArray(R.array.share_app_names);
                // The tag must be a numeric string within both arrays' bounds; for example, tag
                // "2" picks the third package and its matching name.
                int index = Integer.parseInt((String) v.getTag());
                final String packageName = shareAppPkgNames[index];
                String appName = shareAppNames[index];
                Map<String, String> params = EventTracker.newParams();
                params.put("channel", appName);
                EventTracker.sendEvent("event_me_share_click", params);

                // If the app is not installed, a toast names it and the dialog stays open.
                if (DeviceUtils.getPackageInfoSafe(context, packageName) == null) {
                    Toast.makeText(context,
                            context.getString(R.string.share_app_not_found,
                                    appName), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The dialog is dismissed before the image is written or sent, so it is gone even
                // while the write is still running.
                dismiss();
                final File imageFile = new File(context.getExternalCacheDir(), "share_img.png");
                // The cached image is reused on later shares, so it is written only while the file
                // is absent.
                if (imageFile.exists()) {
                    shareImageTo(ShareDialog.this, packageName, imageFile);
                } else {
                    // Write the bundled share image to the cache first, then share it
                    io.reactivex.schedulers.Schedulers.io().scheduleDirect(new Runnable() {

                        @Override
                        public final void run() {
                            try {
                                Drawable drawable = context.getResources().getDrawable(R.drawable.share);
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                // Try-with-resources closes the stream before sharing, so the file
                                // is complete when the target app reads it. A false compress
                                // result is turned into an exception so that it reaches the
                                // cleanup below.
                                try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                                        throw new IOException("compress failed");
                                    }
                                }

                                // On this path the share starts from the io thread; the cached
                                // path starts it on the calling thread.
                                shareImageTo(ShareDialog.this, packageName, imageFile);
                            } catch (Exception e) {
                                // A failed write deletes the partial file and is only logged, and
                                // no share happens.
                                imageFile.delete();
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public final void onCancel() {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    /**
     * Builds an explicit ACTION_SEND intent for the package, with the file's URI as the stream and
     * image/png as the type. The dialog is used only for its context.
     */
    public static void shareImageTo(ShareDialog dialog, String packageName, File imageFile) {
        Intent shareIntent = new Intent();
        shareIntent.setPackage(packageName);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, UIHelper.getUriForFile(imageFile));
        shareIntent.setType("image/png");

        // A null resolveActivity result means no activity in that package takes the intent, so
        // nothing starts. A failing startActivity is ignored.
        if (shareIntent.resolveActivity(dialog.context.getPackageManager()) != null) {
            try {
                dialog.context.startActivity(shareIntent);
            } catch (Exception ignored) {
            }
        }
    }
}
