/*
 * Gathers the views of a live-room screen in two ways. The constructor first looks up fourteen
 * views by resource id under the root and keeps them in non-final fields. It then stores the views
 * handed in by a subclass in final fields. The looked-up fields depend on the inflated layout
 * containing those ids, while the final ones depend only on the argument order the subclass uses.
 */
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
     * Twenty views follow the three ViewDataBinding arguments, in an order that differs from the
     * field declarations (liveBarView is eighth, roundedImageView comes after secondView). Callers
     * must follow this signature, not the field list.
     */
    public LiveRoomBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, FrameLayout frameLayout, Group firstGroup, Group secondGroup, ImageView firstImage, ImageView secondImage, ImageView thirdImage, LiveBarView liveBarView, ImageView fourthImage, View firstView, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, Space space, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, View secondView, RoundedImageView roundedImageView, TextView fifthText) {
        super(bindingComponent, root, localFieldCount);
        // findViewById returns null when the root holds no view with that id, so any of these
        // fields can be null. If a view with the id has another type, the cast throws
        // ClassCastException during construction.
        this.avatarImage = (ImageView) root.findViewById(R.id.avatar_image);
        this.bottomGroup = (FrameLayout) root.findViewById(R.id.bottom_group);
        this.contentLayout = (FrameLayout) root.findViewById(R.id.content_layout);
        // divider and iconTwo are kept as plain View, so no cast is made and any view type with
        // those ids is accepted.
        this.divider = root.findViewById(R.id.divider);
        this.hintText = (TextView) root.findViewById(R.id.hint_text);
        this.iconFour = (ImageView) root.findViewById(R.id.icon_four);
        this.iconOne = (ImageView) root.findViewById(R.id.icon_one);
        this.iconThree = (ImageView) root.findViewById(R.id.icon_three);
        this.iconTwo = root.findViewById(R.id.icon_two);
        this.infoLayout = (FrameLayout) root.findViewById(R.id.info_layout);
        this.labelText = (TextView) root.findViewById(R.id.label_text);
        this.nameText = (TextView) root.findViewById(R.id.name_text);
        this.scoreText = (TextView) root.findViewById(R.id.score_text);
        this.valueText = (TextView) root.findViewById(R.id.value_text);
        // Each final field is assigned once from its argument; frameLayout, liveBarView and
        // roundedImageView are stored as frameContainer, liveBar and roundedImage.
        this.constraintLayout = constraintLayout;
        this.frameContainer = frameLayout;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.liveBar = liveBarView;
        this.fourthImage = fourthImage;
        this.firstView = firstView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.space = space;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.secondView = secondView;
        this.roundedImage = roundedImageView;
        this.fifthText = fifthText;
    }
}
