/*
 * Holds the views of a feedback form. A subclass maps eighteen of them from its layout and passes
 * them in, and the constructor looks up one more, animText, itself by id from the root. Every
 * passed view lands in a final field in parameter order, so the subclass's argument order decides
 * which view ends up in which field. animText stays mutable and is the only field filled by a tree
 * search.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.live.videochat.ui.widgets.BoldTextView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class FeedbackFormBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView animText;

    public final EditText inputView;
    public final FlexboxLayout flexboxLayout;
    public final FrameLayout editLayout;
    public final RoundedImageView avatarView;
    public final LinearLayout satisfyLayout;
    public final TextView textSizeView;
    public final LinearLayout titleLayout;
    public final TextView subtitleView;
    public final TextView animView;
    public final TextView coinsView;
    public final TextView durationView;
    public final TextView nameView;
    public final BoldTextView satisfiedView;
    public final BoldTextView unsatisfiedView;
    public final FrameLayout rootLayout;
    public final ImageView closeView;
    public final TextView feedbackActView;
    public final LinearLayout containerLayout;

    /**
     * Any of the eighteen views may be null if the subclass's layout lacked its id, and they are
     * stored as given.
     */
    public FeedbackFormBaseBinding(Object object, View view, EditText inputView, FlexboxLayout flexboxLayout, FrameLayout editLayout, RoundedImageView avatarView, LinearLayout satisfyLayout, TextView textSizeView, LinearLayout titleLayout, TextView subtitleView, TextView animView, TextView coinsView, TextView durationView, TextView nameView, BoldTextView satisfiedView, BoldTextView unsatisfiedView, FrameLayout rootLayout, ImageView closeView, TextView feedbackActView, LinearLayout containerLayout) {
        super(object, view, 0);
      // The search runs from the root each time a binding is built. It is separate from animView,
      // which comes from the subclass's mapped slot.
      this.animText = (TextView) view.findViewById(R.id.anim_text);
        this.inputView = inputView;
        this.flexboxLayout = flexboxLayout;
        this.editLayout = editLayout;
        this.avatarView = avatarView;
        this.satisfyLayout = satisfyLayout;
        this.textSizeView = textSizeView;
        this.titleLayout = titleLayout;
        this.subtitleView = subtitleView;
        this.animView = animView;
        this.coinsView = coinsView;
        this.durationView = durationView;
        this.nameView = nameView;
        this.satisfiedView = satisfiedView;
        this.unsatisfiedView = unsatisfiedView;
        this.rootLayout = rootLayout;
        this.closeView = closeView;
        this.feedbackActView = feedbackActView;
        this.containerLayout = containerLayout;
    }
}
