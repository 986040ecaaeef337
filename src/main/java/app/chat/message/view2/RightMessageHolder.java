/*
 * Fills a right-side chat row. bindViews resolves views by resource name, and for image messages
 * it also resolves the upload progress views and the activity's window manager. bindData then
 * fills those views, so bindViews must run first. For images, the universal image loader loads the
 * message into the progress image through a rounded displayer. The nested ImageLoadCallback then
 * shows or hides the spinner, drives or finishes the upload progress, and attaches a click
 * listener that carries the loaded bitmap and the screen size. A drawable named by the model, if
 * any, is shown in the picture view.
 */
package app.chat.message.view2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.message.util.CommonUtils;
import app.chat.message.util.ResourceUtils;
import app.chat.message.util.RoundedDisplayer;
import app.chat.ui.ImageClickListener;
import app.daltelio.util.ProgressTask;
import com.miraro.chatbot.view.ProcessImageView;
import app.chat.message.model.ChatMenuItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Holder for right-side messages. When model.imageFlag is 1, model.message is used as the image URI to
 * load. Otherwise it is shown as plain text.
 */
public class RightMessageHolder extends BaseLayoutView {

    public TextView nameView;
    public TextView contentView;
    /**
     * upload bitmap 使用
     */
    public ProcessImageView progressImage;
    /**
     * Spinner whose AnimationDrawable is started in bindData and hidden when loading completes. It
     * is bound only for image messages.
     */
    public ImageView progressAnimView;
    /**
     * Set only for image messages. It supplies the display size for the rounded displayer and for
     * the click listener.
     */
    public WindowManager windowManager;
    public ImageView pictureView;

    /**
     * Inner, non-static class that reads the outer holder's model, progressImage and
     * windowManager, so bindViews must have set these before loading starts.
     */
    public class ImageLoadCallback extends SimpleImageLoadingListener {

        public ImageView imageView;
        public Bitmap bitmap;


        /**
         * bindData passes the spinner view here, not the progress image.
         */
        public ImageLoadCallback(ImageView progressImage) {
            this.imageView = progressImage;

        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            imageView.setVisibility(View.VISIBLE);
            // While the model is still progressing, a background ProgressTask drives the bar.
            // Otherwise the bar is set directly and the progress entry for model.message is removed.
            if (model.progressing) {
                (new Thread(new ProgressTask(progressImage, model.message))).start();
            } else {
                progressImage.setProgress(101);
                CommonUtils.removeProgress(model.message);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            imageView.setVisibility(View.GONE);
            this.bitmap = loadedImage;
            // Clearing the flag makes a later rebind of this model take the direct branch in
            // onLoadingStarted instead of starting another ProgressTask.
            if (model.progressing) {
                model.progressing = false;
            }
            Display display = windowManager.getDefaultDisplay();
            // The click listener is attached only after the bitmap exists. It gets the screen
            // width and height and the image URI.
            progressImage.setOnClickListener(new ImageClickListener(this.bitmap, display.getWidth(), display.getHeight(), model.message));
        }

    }

    public RightMessageHolder(Context context, ChatMenuItem model) {
        super(context, model, "ab__msg_right");
    }


    @Override
    public void bindViews() {
        nameView = (TextView) rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "ab__msg_right_name"));
        contentView = (TextView) rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "ab__msg_right_content"));
        // These views are looked up only for image messages, so for text messages progressImage,
        // progressAnimView and windowManager stay null. The cast requires context to be an
        // Activity.
        if (model.imageFlag == 1) {
            progressImage = (ProcessImageView) rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "ab__upload_img"));
            progressAnimView = (ImageView) rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", ("upload_image_prog")));
            windowManager = ((Activity) context).getWindowManager();
        }
        pictureView = (ImageView) rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "imageView1"));
    }

    @Override
    public void bindData() {

        nameView.setText(model.senderName);
        if (1 == model.imageFlag) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(model.message);
        }

        if (1 == model.imageFlag) {

            progressImage.setVisibility(View.VISIBLE);
            // The cast assumes the spinner's drawable is an AnimationDrawable. Starting it is
            // posted with a 100 ms delay rather than called at once.
            final AnimationDrawable animation = (AnimationDrawable) progressAnimView.getDrawable();
            progressAnimView.postDelayed(new Runnable() {
                public void run() {
                    animation.start();
                }
            }, 100);
            int imageWidth = windowManager.getDefaultDisplay().getWidth();
            int imageHeight = windowManager.getDefaultDisplay().getHeight();
            DisplayImageOptions.Builder b;
            b = new DisplayImageOptions.Builder();
            // RoundedDisplayer receives half the display width, for example 540 on a screen 1080
            // pixels wide.
            b.displayer(new RoundedDisplayer(imageWidth / 2));
            DisplayImageOptions options = b.build();
            ImageLoadCallback listener = new ImageLoadCallback(progressAnimView);
            ImageLoader.getInstance().displayImage(model.message, progressImage, options, listener);
        }


        // The picture is set only when drawableName is non-empty and resolves to a non-zero
        // resource id. Otherwise the picture view is left as it is.
        if (null != model.drawableName && !"".equals(model.drawableName)) {
            int id = ResourceUtils.getResourceId(context, "drawable", model.drawableName);
            if (id != 0) {
                try {
                    Resources res = context.getResources();
                    Drawable d = res.getDrawable(id);
                    pictureView.setImageDrawable(d);
                } catch (Exception ex) {
                }
            }

        }
    }
}
