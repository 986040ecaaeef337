/*
 * Declares typed handles for the profile detail screen's views and the profile they show, and
 * leaves how the profile reaches the views to a subclass. A subclass resolves the inflated views
 * and passes them to the constructor, which stores each one in a final field. Only the header bar
 * and its title are looked up here, by id under the root. Callers then hand a UserProfile to
 * setProfile, whose implementation keeps it in mProfile and refreshes the bound views from it.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.model.UserProfile;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.ui.widgets.BannerFrameLayout;
import com.live.videochat.ui.widgets.BannerLayout;
import com.live.videochat.ui.widgets.ChatBarView;
import com.live.videochat.ui.widgets.CountDownView;
import com.live.videochat.ui.widgets.DetailGiftsView;
import com.live.videochat.ui.widgets.DetailLiveLayout;
import com.live.videochat.ui.widgets.DetailToolbar;
import com.live.videochat.ui.widgets.DetailVideoView;
import com.live.videochat.ui.widgets.HollowLayout;
import com.live.videochat.ui.widgets.ObservableScrollView;
import com.live.videochat.ui.widgets.UserItemView;

public abstract class ProfileDetailBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public FrameLayout headerBar;
   public TextView headerTitle;

    
    /**
     * Holds the last profile given to setProfile; the rebinding pass reads it, and a null here
     * makes that pass fall back to default text and badge.
     */
    public UserProfile mProfile;
    
    /**
     * Each final view below is assigned once in the constructor from the argument of the same
     * name, so none can be replaced afterwards; the subclass decides which inflated view fills
     * which field.
     */
    public final Space anchorPointChat;
    
    public final DetailVideoView asvVideos;
    
    public final BannerLayout banner;
    
    public final ChatBarView cbvChat;
    
    public final CountDownView cdv;
    
    public final DetailGiftsView dgvGifts;
    
    public final DetailLiveLayout dll;
    
    public final BannerFrameLayout flBanner;
    
    public final FrameLayout flOnline;
    
    public final FrameLayout flToolbar;
    
    public final LinearLayout guideTip;
    
    public final HollowLayout hollowLayout;
    
    public final ImageView ivAnchorOnline;
    
    public final ImageView ivHand;
    
    public final ImageView ivStars;
    
    public final LinearLayout llAbout;
    
    public final LinearLayout llAnchorOnline;
    
    public final LinearLayout llTalent;
    
    public final LotteryEntryView lottery;
    
    public final ObservableScrollView osvDetail;
    
    /**
     * Outer view of the layout; the implementation passes slot 0 of its bindings array here.
     */
    public final FrameLayout root;
    
    public final DetailToolbar toolbar;
    
    public final View toolbarBg;
    
    public final TextView tvAge;
    
    public final TextView tvAnchorOnline;
    
    public final TextView tvId;
    
    public final TextView tvLike;
    
    public final TextView tvSite;
    
    public final UserItemView uivStarInfo;
    
    /**
     * After the three values for the base class, the views follow in alphabetical order of their
     * field names; two arguments of the same type, such as the five TextViews, can be swapped
     * without a compile error, so callers must keep this exact order.
     */
    public ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
          Space anchorPointChat, DetailVideoView asvVideos, BannerLayout banner,
          ChatBarView cbvChat, CountDownView cdv, DetailGiftsView dgvGifts, DetailLiveLayout dll,
          BannerFrameLayout flBanner, FrameLayout flOnline, FrameLayout flToolbar,
          LinearLayout guideTip, HollowLayout hollowLayout, ImageView ivAnchorOnline,
          ImageView ivHand, ImageView ivStars, LinearLayout llAbout, LinearLayout llAnchorOnline,
          LinearLayout llTalent, LotteryEntryView lottery, ObservableScrollView osvDetail,
          FrameLayout root, DetailToolbar toolbar, View toolbarBg, TextView tvAge,
          TextView tvAnchorOnline, TextView tvId, TextView tvLike, TextView tvSite,
          UserItemView uivStarInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each cast assumes the view with this id has that type; a different type throws
        // ClassCastException during construction, while a missing id just leaves null.
        this.headerBar = (FrameLayout) _root.findViewById(R.id.header_bar);
        this.headerTitle = (TextView) _root.findViewById(R.id.header_title);
        this.anchorPointChat = anchorPointChat;
        this.asvVideos = asvVideos;
        this.banner = banner;
        this.cbvChat = cbvChat;
        this.cdv = cdv;
        this.dgvGifts = dgvGifts;
        this.dll = dll;
        this.flBanner = flBanner;
        this.flOnline = flOnline;
        this.flToolbar = flToolbar;
        this.guideTip = guideTip;
        this.hollowLayout = hollowLayout;
        this.ivAnchorOnline = ivAnchorOnline;
        this.ivHand = ivHand;
        this.ivStars = ivStars;
        this.llAbout = llAbout;
        this.llAnchorOnline = llAnchorOnline;
        this.llTalent = llTalent;
        this.lottery = lottery;
        this.osvDetail = osvDetail;
        this.root = root;
        this.toolbar = toolbar;
        this.toolbarBg = toolbarBg;
        this.tvAge = tvAge;
        this.tvAnchorOnline = tvAnchorOnline;
        this.tvId = tvId;
        this.tvLike = tvLike;
        this.tvSite = tvSite;
        this.uivStarInfo = uivStarInfo;
    }
    
    /**
     * Stores the profile and schedules the views to be rebound from it.
     */
    public abstract void setProfile(UserProfile profile);
}
