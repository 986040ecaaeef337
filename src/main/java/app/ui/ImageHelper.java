/*
 * Sizes and loads images for the activity UI. subscribeData reads an image in the background and
 * turns it into an ImageInfo holding the file and its height-to-width ratio. It delivers that
 * ImageInfo on the main thread to a callback until the activity is destroyed. applyStatusBarOffset
 * then uses the ratio to size a view in a ConstraintLayout. The remaining two methods load a url
 * into an ImageView and convert a fixed thumbnail size to pixels.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.live.videochat.App;
import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.utility.UIHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;

import app.dispatch.TaskDispatcher;

import app.callbacks.RxActionDispatcher;

import app.entry.IconLoader;

import app.activitypage.callback.StateProvider;

import app.lifecycle.LifecycleEvent;



import schedulers.SchedulerHolder;
import mainthread.SchedulerProvider;
public final class ImageHelper {

    public static final class ImageInfo {

        /**
         * Height divided by width, as computed by ResultTransformer.BITMAP_SIZE; for example, a
         * 400-wide, 800-high image gives 2.0.
         */
        public float aspectRatio;
        public File file;

        public ImageInfo(File file, float aspectRatio) {
            this.file = file;
            this.aspectRatio = aspectRatio;
        }
    }

    // Optionally pushes the view below the status bar, then sets the target's ratio from the image.
    public static void applyStatusBarOffset(ImageInfo imageInfo, ConstraintLayout constraintLayout, int targetId, StateProvider stateProvider, View targetView) {
        // Only state 0 adds the status-bar height to the existing top margin.
        // MessageDialogCallback passes null for both the provider and the view, which works only
        // because this block is then skipped.
        if (stateProvider != null && stateProvider.getState() == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) targetView.getLayoutParams();
            layoutParams.topMargin = UIHelper.getStatusBarHeight(App.instance) + layoutParams.topMargin;
            targetView.setLayoutParams(layoutParams);
        }
        StringBuilder sb = new StringBuilder();
        // ConstraintLayout reads the ratio string as width:height, so a ratio of 2.0 gives "1:2.0"
        // and the target becomes twice as tall as it is wide.
        sb.append("1:");
        sb.append(imageInfo.aspectRatio);
        String ratio = sb.toString();
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning the layout's current constraints first keeps every other view's constraints when
        // applyTo writes the set back.
        constraintSet.clone(constraintLayout);
        constraintSet.getConstraint(targetId).layout.dimensionRatio = ratio;
        constraintSet.applyTo(constraintLayout);
    }

    @SuppressLint({"CheckResult"})
    public static void subscribeData(final RxAppCompatActivity rxAppCompatActivity, String url, IconLoader.IconLoadCallback<ImageInfo> cb) {
        // The source's emission logic comes from RxActionDispatcher for this url; its items are
        // mapped by BITMAP_SIZE, so they must be Files.
        RxActionDispatcher rxActionDispatcher = new RxActionDispatcher(rxAppCompatActivity, url, 1);
        io.reactivex.Observable valueSource = io.reactivex.Observable.create(rxActionDispatcher);
        // Decoding runs on the IO scheduler, and results arrive on the main thread, where views
        // may be touched.
        io.reactivex.Observable pipeline = valueSource.map(ResultTransformer.BITMAP_SIZE).subscribeOn(SchedulerHolder.IO).observeOn(SchedulerProvider.main());
        // Binding to DESTROY disposes the chain when the activity is destroyed, so cb is not
        // called after that.
        io.reactivex.Observable rxChain = (io.reactivex.Observable) rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY).apply(pipeline);
        TaskDispatcher taskDispatcher = new TaskDispatcher(cb, 4);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(cb, 3);
        // Success goes through taskDispatcher and errors go through callbackDispatcher, and both
        // wrap the same cb.
        rxChain.subscribe(taskDispatcher, callbackDispatcher);
    }

    /** Loads an image url into the view (nothing when its activity is gone). */
    public static void load(android.widget.ImageView imageView, String url) {
        com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadImageSafely(imageView, url);
    }

    /** The side of a filter thumbnail: 64dp in pixels. */
    public static int getFilterItemSize() {
        // Adding 0.5 before truncation rounds to the nearest pixel; at density 1.33, 85.12 becomes
        // 85.
        return (int) (64 * com.live.videochat.App.instance.getResources().getDisplayMetrics().density + 0.5f);
    }
}
