/*
 * Opens a tapped chat image in a full-size view. Two independent branches run in turn. When a
 * ChatMainActivity is registered and its full image view is hidden, the held bitmap is set on that
 * view while Universal Image Loader loads imageUrl into it, fitted to targetWidth. When a chat
 * fragment is registered and its full view is hidden, the held bitmap is scaled to the target size
 * and shown there. A completed load replaces the held bitmap, so later taps on this listener use
 * the loaded image.
 */
package app.chat.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.chat.message.util.Logger;
import app.chat.message.util.WidthFitDisplayer;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.ChatMainActivity;

public class ImageClickListener implements View.OnClickListener{

    public float targetWidth;
    public float targetHeight;
    public String imageUrl;

    public ImageClickListener(Bitmap bitmap,float twidth, float theight,String iurl) {
        this.bitmap = bitmap;
        targetWidth = twidth;
        targetHeight = theight;
        imageUrl = iurl;
    }

    public Bitmap bitmap;

    @Override
    public void onClick(View v) {
        ChatMainActivity activity = ImageBindingAdapter.getChatMainActivity();
        // The visibility check keeps a second tap from restarting the load while the full view is
        // already open.
        if (activity != null && activity.fullImageView.getVisibility() != View.VISIBLE) { // only chatmainactivity

            DisplayImageOptions.Builder biulder = new DisplayImageOptions.Builder();
            biulder.cacheInMemory(true);
            biulder.displayer(new WidthFitDisplayer((int) targetWidth));
            DisplayImageOptions option = biulder.build();

            ImageLoadListener imageLoadingListener = new ImageLoadListener();
            ImageLoader.getInstance().displayImage(imageUrl, activity.fullImageView, option, imageLoadingListener);

            activity.fullImageView.setImageBitmap(bitmap);

            // Hiding mainLayout and showing secondaryLayout switches the screen to the full-image
            // layer.
            activity.mainLayout.setVisibility(View.GONE);
            activity.secondaryLayout.setVisibility(View.VISIBLE);
            activity.fullImageView.setVisibility(View.VISIBLE);
        }

        app.chatbot.ui.task.ChatMainFragment fragment = ImageBindingAdapter.getChatFragment();
        if (fragment != null) { // only chat fragment

            if (fragment.fullImageView.getVisibility() == View.VISIBLE) {
                return;
            }

            // set scale
            Matrix matrix = new Matrix();
            // Width and height are scaled separately: a 200x100 bitmap with a 400x300 target gives
            // 2.0 and 3.0, so the result is 400x300 and the aspect ratio is not kept.
            float scalex = targetWidth/bitmap.getWidth();
            float scaley = targetHeight/bitmap.getHeight();
            matrix.postScale(scalex,scaley); //长和宽放大缩小的比例
            Bitmap resizeBmp = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
            fragment.fullImageView.setImageBitmap(resizeBmp);

            fragment.layoutRl1.setVisibility(View.GONE);
            fragment.layoutRl2.setVisibility(View.VISIBLE);
            fragment.fullImageView.setVisibility(View.VISIBLE);
        }

    }

    public class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            Logger.log("elvaChat","开始加载大图,Url:" + imageUri);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // Writes the outer bitmap field, so the next click on this listener uses the loaded
            // image.
            bitmap = loadedImage;
            Logger.log("elvaChat","加载大图完成,Url:" + imageUri);
        }
    }

}
