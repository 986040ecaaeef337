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

/**
 * Holds eighteen views of the feedback form; each is assigned once in the constructor and never
 * replaced.
 */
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
     * Most parameters are TextView, so the compiler cannot catch two of them passed in the wrong
     * order; subclasses must match this order exactly. Zero observable fields are registered.
     */
    public FeedbackFormBaseBinding(Object object, View view, EditText editText, FlexboxLayout flexboxLayout2, FrameLayout frameLayout, RoundedImageView roundedImageView, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, BoldTextView boldTextView, BoldTextView boldTextView2, FrameLayout frameLayout2, ImageView imageView, TextView textView7, LinearLayout linearLayout3) {
        super(object, view, 0);
      this.animText = (TextView) view.findViewById(R.id.anim_text);
        this.inputView = editText;
        this.flexboxLayout = flexboxLayout2;
        this.editLayout = frameLayout;
        this.avatarView = roundedImageView;
        this.satisfyLayout = linearLayout;
        this.textSizeView = textView;
        this.titleLayout = linearLayout2;
        this.subtitleView = textView2;
        this.animView = textView3;
        this.coinsView = textView4;
        this.durationView = textView5;
        this.nameView = textView6;
        this.satisfiedView = boldTextView;
        this.unsatisfiedView = boldTextView2;
        this.rootLayout = frameLayout2;
        this.closeView = imageView;
        this.feedbackActView = textView7;
        this.containerLayout = linearLayout3;
    }
}
