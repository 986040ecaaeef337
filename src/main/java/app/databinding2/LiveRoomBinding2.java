package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.LiveBarView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

/**
 * Holds the bound views of the live room layout. It declares no variables and no binding logic.
 */
public abstract class LiveRoomBinding2 extends ViewDataBinding {
   // views other parts' screens reach by id
   public ImageView avatarImage;
   public FrameLayout bottomGroup;
   public FrameLayout contentLayout;
   public View divider;
   public TextView hintText;
   public ImageView iconFour;
   public ImageView iconOne;
   public ImageView iconThree;
   public View iconTwo;
   public FrameLayout infoLayout;
   public TextView labelText;
   public TextView nameText;
   public TextView scoreText;
   public TextView valueText;

    public FrameLayout rootLayout;


    public final LiveBarView liveBar;

    public final ConstraintLayout constraintLayout;

    public final FrameLayout frameContainer;

    public final Group firstGroup;

    public final Group secondGroup;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final View firstView;

    public final LinearLayout firstLinearLayout;

    public final LinearLayout secondLinearLayout;

    public final Space space;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final RoundedImageView roundedImage;

    public final TextView fifthText;

    public final View secondView;

    /**
     * Parameter order differs from field order. constraintLayout comes first, liveBarView sits
     * between the third and fourth ImageView, and the second plain View precedes roundedImageView.
     * Callers must follow this list, since many arguments share a type and a swap would not fail
     * to compile.
     */
    public LiveRoomBinding2(Object obj, View view, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout, Group group, Group group2, ImageView imageView, ImageView imageView2, ImageView imageView3, LiveBarView liveBarView, ImageView imageView4, View view2, LinearLayout linearLayout, LinearLayout linearLayout2, Space space, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view3, RoundedImageView roundedImageView, TextView textView5) {
        super(obj, view, i);
        this.avatarImage = (ImageView) view.findViewById(R.id.avatar_image);
        this.bottomGroup = (FrameLayout) view.findViewById(R.id.bottom_group);
        this.contentLayout = (FrameLayout) view.findViewById(R.id.content_layout);
        this.divider = view.findViewById(R.id.divider);
        this.hintText = (TextView) view.findViewById(R.id.hint_text);
        this.iconFour = (ImageView) view.findViewById(R.id.icon_four);
        this.iconOne = (ImageView) view.findViewById(R.id.icon_one);
        this.iconThree = (ImageView) view.findViewById(R.id.icon_three);
        this.iconTwo = view.findViewById(R.id.icon_two);
        this.infoLayout = (FrameLayout) view.findViewById(R.id.info_layout);
        this.labelText = (TextView) view.findViewById(R.id.label_text);
        this.nameText = (TextView) view.findViewById(R.id.name_text);
        this.scoreText = (TextView) view.findViewById(R.id.score_text);
        this.valueText = (TextView) view.findViewById(R.id.value_text);
        this.constraintLayout = constraintLayout;
        this.frameContainer = frameLayout;
        this.firstGroup = group;
        this.secondGroup = group2;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.liveBar = liveBarView;
        this.fourthImage = imageView4;
        this.firstView = view2;
        this.firstLinearLayout = linearLayout;
        this.secondLinearLayout = linearLayout2;
        this.space = space;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.secondView = view3;
        this.roundedImage = roundedImageView;
        this.fifthText = textView5;
    }
}
