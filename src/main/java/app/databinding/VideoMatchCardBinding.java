/*
 * Binds a video match card: 24 mapped ids cover images, labels, a video view, two progress bars
 * and the next, accept and skip controls. The private constructor passes nineteen of these views
 * to the base binding and only type-checks the other five. The dirty flag is its only instance
 * state; invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * updating any view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.RoundFrameLayout;
import com.live.videochat.ui.widgets.ShimmerButtonLayout;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.video.ExoVideoView;

public final class VideoMatchCardBinding extends VideoCallScreenBinding {
    /**
     * Maps 24 ids to slots 1 to 24; slot 0 is the root, so each slot number must be unique and
     * below the count passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.iv_bg, 1);
        viewIdMap.put(R.id.iv_cover, 2);
        viewIdMap.put(R.id.fl_image, 3);
        viewIdMap.put(R.id.video_view, 4);
        viewIdMap.put(R.id.cover, 5);
        viewIdMap.put(R.id.loading, 6);
        viewIdMap.put(R.id.iv_card, 7);
        viewIdMap.put(R.id.iv_avatar, 8);
        viewIdMap.put(R.id.tv_like, 9);
        viewIdMap.put(R.id.fl_info, 10);
        viewIdMap.put(R.id.ly_name, 11);
        viewIdMap.put(R.id.user_name, 12);
        viewIdMap.put(R.id.user_age, 13);
        viewIdMap.put(R.id.ll_country, 14);
        viewIdMap.put(R.id.iv_country, 15);
        viewIdMap.put(R.id.tv_country, 16);
        viewIdMap.put(R.id.tv_city, 17);
        viewIdMap.put(R.id.ll_button, 18);
        viewIdMap.put(R.id.view_next, 19);
        viewIdMap.put(R.id.view_accept, 20);
        viewIdMap.put(R.id.ll_progress, 21);
        viewIdMap.put(R.id.progress, 22);
        viewIdMap.put(R.id.iv_report, 23);
        viewIdMap.put(R.id.view_skip, 24);
    }

    public VideoMatchCardBinding(DataBindingComponent bindingComponent, View view) {
        // Twenty-five is the largest slot, 24, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, null, viewIdMap));
    }

    private VideoMatchCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Nineteen views go to the base in its parameter order: 5, 8, 1, 7, 15, 23, 18, 21, 6, 22,
        // 17, 16, 9, 13, 12, 4, 20, 19, 24. Several neighbours share a type, such as the five
        // TextViews from slots 17, 16, 9, 13 and 12, so a swap compiles but binds the wrong view.
        super(bindingComponent, view, (View) bindings[5], (RoundedImageView) bindings[8], (ImageView) bindings[1],
                (ImageView) bindings[7], (ImageView) bindings[15], (AppCompatImageView) bindings[23],
                (LinearLayout) bindings[18], (FrameLayout) bindings[21], (ProgressBar) bindings[6],
                (ProgressBar) bindings[22], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[9],
                (TextView) bindings[13], (TextView) bindings[12], (ExoVideoView) bindings[4],
                (ShimmerButtonLayout) bindings[20], (TextView) bindings[19], (TextView) bindings[24]);
        // These views are only type-checked, they are not handed to the base binding
        RoundFrameLayout imageLayout = (RoundFrameLayout) bindings[3];
        FrameLayout infoLayout = (FrameLayout) bindings[10];
        ImageView coverImage = (ImageView) bindings[2];
        LinearLayout countryLayout = (LinearLayout) bindings[14];
        LinearLayout nameLayout = (LinearLayout) bindings[11];
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Marks the binding dirty and schedules executeBindings, which then only resets the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value, so no variable ever changes a view.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observable fields registered, no field change triggers a rebind.
        return false;
    }
}
