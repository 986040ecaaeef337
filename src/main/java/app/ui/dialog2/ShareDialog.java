/*
 * Lets the user share a bundled image with one app from a fixed list. createView logs a show
 * event, inflates dialog_share and binds a ShareClickListener. Its onItemClick checks storage
 * permission, maps the clicked view's tag to a package, logs the choice, checks that the app is
 * present, dismisses the dialog and passes a cached PNG to startShareIntent. If the PNG is not
 * there yet, it is first written inside an Observable.
 */
package app.ui.dialog2;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ItemBaseBinding;
import app.analytics.events.AnalyticsLogger;
import app.util.DeviceUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class ShareDialog extends BaseDialog {

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    public View createView(ViewGroup container) {

        AnalyticsLogger.logSingleEvent("event_me_share_show");

        ItemBaseBinding binding = (ItemBaseBinding) DataBindingUtil.inflate(LayoutInflater
                        .from(container.getContext()),
                R.layout.dialog_share, container, false);
        binding.setItem(new ShareClickListener() {
            @Override
            public void onItemClick(View v) {

                // Without storage permission, the click only requests it (when the context is an
                // Activity) and returns, so the user must tap again after granting it.
                if (!ImageBindingAdapter.hasPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (context instanceof Activity) {
                        ImageBindingAdapter.requestPermissionsSafely((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                    return;
                }

                // share_apps and share_app_names are parallel arrays indexed by the view's tag,
                // which is a decimal string: tag "2" picks the third package and its name. A
                // non-numeric tag, or one past the end of either array, throws.
                String[] pkgs = v.getResources().getStringArray(R.array.share_apps);
                String[] sources = v.getResources().getStringArray(R.array.share_app_names);
                String tag = (String) v.getTag();
                String pkg = pkgs[Integer.parseInt(tag)];
                String appName = sources[Integer.parseInt(tag)];

                Map<String, String> params = AnalyticsLogger.createEventParams();
                params.put("channel", appName);
                // The choice is logged before the installed check, so taps on missing apps are
                // counted too.
                AnalyticsLogger.sendEvent("event_me_share_click", params);

                // A null result shows a toast naming the app and returns, so the dialog stays
                // open.
                if (DeviceUtils.getPackageInfo2(context, pkg) == null) {
                    Toast.makeText(context, context.getString(R.string.share_app_not_found, appName),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                dismiss();

                // Once written, share_img.png in the external cache is reused, so later shares
                // skip re-encoding the drawable.
                final File shareImage = new File(context.getExternalCacheDir(), "share_img.png");
                if (shareImage.exists()) {
                    startShareIntent(ShareDialog.this, pkg, shareImage);
                    return;
                }
                ImageBindingAdapter.subscribeIoToMain(new io.reactivex.Observable<File>() {
                    @Override
                    protected void subscribeActual(io.reactivex.Observer<? super File> emitter) {
                        try {
                            // The share drawable must be a BitmapDrawable; otherwise the cast
                            // throws and lands in the catch below.
                            Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.share)).getBitmap();
                            try (FileOutputStream out = new FileOutputStream(shareImage)) {
                                // A false result from compress is turned into an exception, so the
                                // catch deletes the incomplete file.
                                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                                    throw new IOException("compress failed");
                                }
                            }
                            // On an exception, the partial file is deleted and the stack trace is
                            // printed. No share starts and the emitter is never called.
                            startShareIntent(ShareDialog.this, pkg, shareImage);
                        } catch (Exception ignored) {
                            shareImage.delete();
                            ignored.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onCancel(View v) {
                dismiss();
            }
        });

        return binding.getRoot();
    }

    public static void startShareIntent(ShareDialog dialog, String pkg, File shareImage) {
        Intent intent = new Intent();
        intent.setPackage(pkg);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, UIHelper.getUriForFile(shareImage));
        intent.setType("image/png");
        // When resolveActivity returns null, no activity in that package handles an image/png
        // ACTION_SEND, and nothing starts; a failing startActivity is ignored as well.
        if (intent.resolveActivity(dialog.context.getPackageManager()) != null) {
            try {
                dialog.context.startActivity(intent);
            } catch (Exception ignore) {
            }
        }
    }

    public interface ShareClickListener {

        void onItemClick(View v);

        void onCancel(View v);
    }
}
