/*
 * Holds final references to the ten views of an info dialog layout. These include a root frame, an
 * info row with icon and text, title, subtitle, content and description labels, a button frame and
 * an action label. A subclass constructor must pass each view positionally after the root and
 * local field count; this class binds no data itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout btnLayout;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    public InfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout btnLayout, ImageView ivInfo, LinearLayout llInfo, FrameLayout rootFrame, TextView tvAction, TextView tvContent, TextView tvDesc, TextView tvInfo, TextView tvSubtitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLayout = btnLayout;
        this.ivInfo = ivInfo;
        this.llInfo = llInfo;
        this.rootFrame = rootFrame;
        this.tvAction = tvAction;
        this.tvContent = tvContent;
        this.tvDesc = tvDesc;
        this.tvInfo = tvInfo;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
