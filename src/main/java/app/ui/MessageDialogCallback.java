/*
 * Receives the loaded title image from IconLoader and shows the activity message dialog for it.
 * show inflates the dialog layout, loads the title image from the manager's info and sizes it
 * using the image ratio. It wires both buttons to a kind-0 ClickHandler that can open the activity
 * page. Back presses and outside taps cannot cancel the dialog, so only its buttons close it. Load
 * errors are ignored, so no dialog appears in that case.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.live.videochat.india.R;

import app.databinding.ButtonClickBinding;

import app.activity.entry.ActivityInfo;
import app.entry.IconLoader;

public final class MessageDialogCallback implements IconLoader.IconLoadCallback {
    public final ActivityResponseHandler manager;
    public final Context context;
    public final String message;

    public MessageDialogCallback(ActivityResponseHandler activityResponseHandler, Context context, String message) {
        this.manager = activityResponseHandler;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void show(Object result) {
        // The result is cast to ImageInfo, the type that BITMAP_SIZE produces.
        ImageHelper.ImageInfo imageInfo = (ImageHelper.ImageInfo) result;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        final ButtonClickBinding buttonClickBinding = (ButtonClickBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_activity_message, null, false);
        // The manager's info must be an ActivityInfo, or this cast throws.
        Glide.with(this.context).load(((ActivityInfo) this.manager.info).dialogTitleUrl).into(buttonClickBinding.imageView);
        // The null provider skips the status-bar offset, so only the ratio is applied to the title
        // view.
        ImageHelper.applyStatusBarOffset(imageInfo, buttonClickBinding.container, R.id.dialog_title, null, null);
        buttonClickBinding.textView.setText(this.message);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setView(buttonClickBinding.getRoot());
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        buttonClickBinding.setClickListener(new ClickHandler(this, dialog, this.context, 0));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Window sizing is wrapped so that a failure there still lets the dialog show; the width
        // fills the screen and the height follows the content.
        try {
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        } catch (Exception unused) {
        }
        dialog.show();
        // Posting waits until the image view has been laid out, so getWidth returns its real width
        // instead of 0. The height is then set from that width by a fixed divisor below 1, which
        // makes the view taller than it is wide.
        buttonClickBinding.imageView.post(new Runnable() {
            public final void run() {
                int width = buttonClickBinding.imageView.getWidth();
                ViewGroup.LayoutParams layoutParams = buttonClickBinding.imageView.getLayoutParams();
                layoutParams.height = (int) (((double) width) / 0.5549450549450549d);
                buttonClickBinding.imageView.setLayoutParams(layoutParams);
            }
        });
    }
}
