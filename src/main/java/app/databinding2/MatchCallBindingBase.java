/*
 * Holds the fourteen views of the match call screen as final fields, each given once by the
 * subclass constructor after ViewDataBinding is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.MatchProgress;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class MatchCallBindingBase extends ViewDataBinding {
    @NonNull
    public final MatchProgress callingAnim;
    @NonNull
    public final TextView callingConnect;
    @NonNull
    public final ConstraintLayout callingParent;
    @NonNull
    public final LinearLayout languages;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final ConstraintLayout matchCallTop;
    @NonNull
    public final TextView skip;
    @NonNull
    public final TextView userArea;
    @NonNull
    public final TextView userAge;
    @NonNull
    public final TextView userCountry;
    @NonNull
    public final RoundedImageView userIcon;
    @NonNull
    public final LinearLayout userInfoParent;
    @NonNull
    public final TextView userName;
    /**
     * userSex holds an ImageView, unlike the TextViews userName, userAge, userArea and
     * userCountry, so it shows an image rather than text.
     */
    @NonNull
    public final ImageView userSex;

    /**
     * Callers pass views by position: seven TextViews, two ConstraintLayouts and two LinearLayouts
     * share types, so swapping two of them compiles and binds the wrong view without error.
     */
    public MatchCallBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , MatchProgress callingAnim
        , TextView callingConnect
        , ConstraintLayout callingParent
        , LinearLayout languages
        , TextView likeCount
        , ConstraintLayout matchCallTop
        , TextView skip
        , TextView userAge
        , TextView userArea
        , TextView userCountry
        , RoundedImageView userIcon
        , LinearLayout userInfoParent
        , TextView userName
        , ImageView userSex
    ) {
        // The superclass is built first, as Java requires; the assignments after it do not depend
        // on their order, and userArea is stored before userAge although the parameters list
        // userAge first.
        super(_bindingComponent, _root, _localFieldCount);
        this.callingAnim = callingAnim;
        this.callingConnect = callingConnect;
        this.callingParent = callingParent;
        this.languages = languages;
        this.likeCount = likeCount;
        this.matchCallTop = matchCallTop;
        this.skip = skip;
        this.userArea = userArea;
        this.userAge = userAge;
        this.userCountry = userCountry;
        this.userIcon = userIcon;
        this.userInfoParent = userInfoParent;
        this.userName = userName;
        this.userSex = userSex;
    }

}
