/*
 * Holds the views of a layout in two ways. Fifteen final fields are received as constructor
 * arguments, and five public fields are looked up by id on the root once the base constructor has
 * run. It binds no data and tracks no observable fields.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class LiveRoomOverlayBinding extends androidx.databinding.ViewDataBinding {
   // views other parts' screens reach by id
   public View avatarView;
   public View footerView;
   public LottieAnimationView pulseAnimation;
   public TextView statusText;
   public LottieAnimationView waveAnimation;

    /**
     * These final fields are set once from constructor arguments; the binding never looks them up
     * itself.
     */
    public final com.airbnb.lottie.LottieAnimationView lottieFirst;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintFirst;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintSecond;
    public final com.live.videochat.ui.widgets.drawable.RoundedImageView roundedImage;
    public final android.widget.ImageView imageFirst;
    public final android.widget.ImageView imageSecond;
    public final android.view.View viewDivider;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintThird;
    public final android.widget.TextView textFirst;
    public final android.widget.TextView textSecond;
    public final android.widget.TextView textThird;
    public final android.widget.TextView textFourth;
    public final android.widget.TextView textFifth;
    public final android.widget.ImageView imageThird;
    public final com.airbnb.lottie.LottieAnimationView lottieSecond;
        /**
         * Arguments must come in the order of the fields they fill. Swapping two views of the same
         * type, such as two of the five TextViews, compiles but stores the wrong view.
         */
        public LiveRoomOverlayBinding(Object _bindingComponent, View _root
        , com.airbnb.lottie.LottieAnimationView lottieFirst
        , androidx.constraintlayout.widget.ConstraintLayout constraintFirst
        , androidx.constraintlayout.widget.ConstraintLayout constraintSecond
        , com.live.videochat.ui.widgets.drawable.RoundedImageView roundedImage
        , android.widget.ImageView imageFirst
        , android.widget.ImageView imageSecond
        , android.view.View viewDivider
        , androidx.constraintlayout.widget.ConstraintLayout constraintThird
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
        , android.widget.TextView textThird
        , android.widget.TextView textFourth
        , android.widget.TextView textFifth
        , android.widget.ImageView imageThird
        , com.airbnb.lottie.LottieAnimationView lottieSecond
    ) {
        // The 0 means ViewDataBinding tracks no observable fields for this binding.
        super(_bindingComponent, _root, 0);
        // findViewById searches the root and its descendants and returns null when the id is
        // absent, so any of these five fields can be null. avatarView and footerView stay plain
        // View.
        this.avatarView = _root.findViewById(R.id.avatar_view);
        this.footerView = _root.findViewById(R.id.footer_view);
        // A null result passes the cast, but a view of another type with this id throws
        // ClassCastException during construction.
        this.pulseAnimation = (LottieAnimationView) _root.findViewById(R.id.pulse_animation);
        this.statusText = (TextView) _root.findViewById(R.id.status_text);
        this.waveAnimation = (LottieAnimationView) _root.findViewById(R.id.wave_animation);
        // The remaining fields take the constructor arguments unchanged.
        this.lottieFirst = lottieFirst;
        this.constraintFirst = constraintFirst;
        this.constraintSecond = constraintSecond;
        this.roundedImage = roundedImage;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.viewDivider = viewDivider;
        this.constraintThird = constraintThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.imageThird = imageThird;
        this.lottieSecond = lottieSecond;
    }
}
