/*
 * Holds final references to nineteen views of a feedback layout. Among them are an avatar, name
 * and duration labels, a satisfied and unsatisfied pair, a flexbox, an input field, a coins label,
 * and submit and close controls. The subclass constructor supplies every view; nothing here looks
 * up views or binds data.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.live.videochat.ui.widgets.BoldTextView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class FeedbackBinding extends ViewDataBinding {

    @NonNull
    public final EditText et;

    @NonNull
    public final FlexboxLayout fbl;

    @NonNull
    public final FrameLayout flEdit;

    /**
     * ivAvatar is typed as the app's RoundedImageView, so callers reach its own methods without a
     * cast.
     */
    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final LinearLayout llSatisfy;

    @NonNull
    public final TextView textSize;

    /**
     * title is a LinearLayout rather than a TextView, so it cannot take text directly; title2 is
     * the text view.
     */
    @NonNull
    public final LinearLayout title;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView tvAnim;

    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final BoldTextView tvSatisfied;

    @NonNull
    public final BoldTextView tvUnsatisfied;

    @NonNull
    public final FrameLayout viewContainer;

    @NonNull
    public final ImageView viewClose;

    @NonNull
    public final LinearLayout viewFeedbackAct;

    @NonNull
    public final TextView viewFeedbackBelow;

    @NonNull
    public final LinearLayout viewSubmit;

    /**
     * The nineteen views follow the root and local field count in the order of the fields above. A
     * swapped argument of the same type would compile and store the wrong view.
     */
    public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText et, FlexboxLayout fbl, FrameLayout flEdit, RoundedImageView ivAvatar, LinearLayout llSatisfy, TextView textSize, LinearLayout title, TextView title2, TextView tvAnim, TextView tvCoins, TextView tvDuration, TextView tvName, BoldTextView tvSatisfied, BoldTextView tvUnsatisfied, FrameLayout viewContainer, ImageView viewClose, LinearLayout viewFeedbackAct, TextView viewFeedbackBelow, LinearLayout viewSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.et = et;
        this.fbl = fbl;
        this.flEdit = flEdit;
        this.ivAvatar = ivAvatar;
        this.llSatisfy = llSatisfy;
        this.textSize = textSize;
        this.title = title;
        this.title2 = title2;
        this.tvAnim = tvAnim;
        this.tvCoins = tvCoins;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvSatisfied = tvSatisfied;
        this.tvUnsatisfied = tvUnsatisfied;
        this.viewContainer = viewContainer;
        this.viewClose = viewClose;
        this.viewFeedbackAct = viewFeedbackAct;
        this.viewFeedbackBelow = viewFeedbackBelow;
        this.viewSubmit = viewSubmit;
    }
}
