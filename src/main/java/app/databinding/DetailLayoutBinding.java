/*
 * Holds references to the views of a profile detail screen (video, banners, chat bar, gifts,
 * toolbar, scroll view and assorted frames, images, layouts and titles) so a subclass can bind
 * profile data and actions to them. The constructor stores each view it is given in a final field.
 * The profile itself arrives through two abstract setters that a subclass implements, and the base
 * class is told to track one observable local field.
 */
package app.databinding;

import android.view.View;

import profile.ProfileActions;

import com.live.videochat.model.UserProfile;

public abstract class DetailLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Public and mutable, unlike the view fields; the constructor leaves it null.
     */
    public ProfileActions profileActions;

    public UserProfile profile;


    /**
     * Like profile above, left null by the constructor and free to be assigned from outside.
     */
    public UserProfile mProfile;
    public ProfileActions mPresenter;

    public DetailLayoutBinding(Object _bindingComponent, View _root, com.live.videochat.ui.widgets.DetailVideoView videoView, com.live.videochat.ui.widgets.BannerLayout bannerLayout, com.live.videochat.ui.widgets.ChatBarView chatBarView, com.live.videochat.ui.widgets.DetailGiftsView giftsView, com.live.videochat.ui.widgets.BannerFrameLayout bannerFrame, android.widget.FrameLayout frameOne, android.widget.FrameLayout frameTwo, com.live.videochat.ui.widgets.HollowLayout hollowLayout, android.widget.ImageView imageOne, android.widget.ImageView imageTwo, android.widget.ImageView imageThree, android.widget.LinearLayout linearOne, android.widget.LinearLayout linearTwo, android.widget.LinearLayout linearThree, com.live.videochat.module.luckdraw.LotteryEntryView lotteryEntryView, com.live.videochat.ui.widgets.ObservableScrollView scrollView, android.widget.FrameLayout frameThree, com.live.videochat.ui.widgets.DetailToolbar toolbar, android.view.View divider, android.widget.TextView titleOne, android.widget.TextView titleTwo, android.widget.TextView titleThree, android.widget.TextView titleFour, android.widget.TextView titleFive, com.live.videochat.ui.widgets.UserItemView userItemView) {
        // The 1 is the number of observable local fields the base class tracks for this binding;
        // the sibling bindings that observe no data pass 0.
        super(_bindingComponent, _root, 1);
        // Every argument is copied into the final field of the same name, so the argument order
        // here is the order a subclass must pass its views in; a null argument leaves that field
        // null for good.
        this.videoView = videoView;
        this.bannerLayout = bannerLayout;
        this.chatBarView = chatBarView;
        this.giftsView = giftsView;
        this.bannerFrame = bannerFrame;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.hollowLayout = hollowLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.linearThree = linearThree;
        this.lotteryEntryView = lotteryEntryView;
        this.scrollView = scrollView;
        this.frameThree = frameThree;
        this.toolbar = toolbar;
        this.divider = divider;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.titleFive = titleFive;
        this.userItemView = userItemView;
    }
    /**
     * Final view references, set once in the constructor and never replaced.
     */
    public final com.live.videochat.ui.widgets.DetailVideoView videoView;
    public final com.live.videochat.ui.widgets.BannerLayout bannerLayout;
    public final com.live.videochat.ui.widgets.ChatBarView chatBarView;
    public final com.live.videochat.ui.widgets.DetailGiftsView giftsView;
    public final com.live.videochat.ui.widgets.BannerFrameLayout bannerFrame;
    public final android.widget.FrameLayout frameOne;
    public final android.widget.FrameLayout frameTwo;
    public final com.live.videochat.ui.widgets.HollowLayout hollowLayout;
    public final android.widget.ImageView imageOne;
    public final android.widget.ImageView imageTwo;
    public final android.widget.ImageView imageThree;
    public final android.widget.LinearLayout linearOne;
    public final android.widget.LinearLayout linearTwo;
    public final android.widget.LinearLayout linearThree;
    public final com.live.videochat.module.luckdraw.LotteryEntryView lotteryEntryView;
    public final com.live.videochat.ui.widgets.ObservableScrollView scrollView;
    public final android.widget.FrameLayout frameThree;
    public final com.live.videochat.ui.widgets.DetailToolbar toolbar;
    public final android.view.View divider;
    public final android.widget.TextView titleOne;
    public final android.widget.TextView titleTwo;
    public final android.widget.TextView titleThree;
    public final android.widget.TextView titleFour;
    public final android.widget.TextView titleFive;
    public final com.live.videochat.ui.widgets.UserItemView userItemView;
    /**
     * Both setters take a UserProfile; a subclass decides which field stores it and how the change
     * triggers a rebind.
     */
    public abstract void setProfile(UserProfile Profile);


    public abstract void setUserProfile(UserProfile profile);
}
