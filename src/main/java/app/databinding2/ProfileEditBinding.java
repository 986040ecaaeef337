/*
 * Declares the views of the profile edit screen and the three inputs it binds, a profile, a
 * birthday and an event listener, and leaves how they are applied to a subclass. The constructor
 * passes the component, root and observed field count to the base class and stores each supplied
 * view in a final field. Only the city picker is looked up here, by id. Callers then supply the
 * inputs through setProfile and setItem, both abstract here.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.model.UserProfile;
import com.live.videochat.ui.widgets.AlbumPublicVideoView;
import com.live.videochat.ui.widgets.AlbumVideoView;
import com.live.videochat.ui.widgets.AlbumView;
import com.live.videochat.ui.widgets.ProfileRadioGroup;
import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.UserItemView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.ui.viewevent.ViewEventListener;

public abstract class ProfileEditBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public ProfileRadioGroup cityView;

    /**
     * Two sets of input fields exist, plain (birthday, item, profile) and m-prefixed; neither set
     * is assigned in this class.
     */
    public UserProfile.Birthday birthday;
    /**
     * These are not assigned in the constructor, so they stay null unless other code sets them.
     */
    public UserItemView infoItem3;
    public UserItemView infoItem4;
    public UserItemView infoItem5;
    public UserItemView infoItem6;
    public UserItemView infoItem7;

    public UserItemView infoItem1;
    public UserItemView infoItem2;

    public ViewEventListener item;
    public UserProfile profile;

    
    public UserProfile         mProfile;
    public UserProfile.Birthday mBirthday;
    public ViewEventListener mItem;
    
    /**
     * Final views, each assigned once from the constructor argument of the same name.
     */
    public final AlbumView    albumView;
    public final RoundedImageView     ivAvatar;
    public final LinearLayout         llInfo;
    public final ProfileRadioGroup radioGroup;
    public final AlbumVideoView albumVideoView;
    public final AlbumPublicVideoView albumPublicVideoView;
    public final Toolbar  toolbar;
    public final TextView tvAbout;
    public final TextView tvAge;
    public final UserItemView uivAbout;
    public final UserItemView uivEducation;
    public final UserItemView uivEthnicity;
    public final UserItemView uivEyecolor;
    public final UserItemView uivHaircolor;
    public final UserItemView uivPronoun;
    public final UserItemView uivStars;
    
    /**
     * Views arrive grouped by kind rather than in field order. Same-typed arguments, such as the
     * seven UserItemViews, can be swapped without a compile error, so subclasses must pass them in
     * exactly this order.
     */
    public ProfileEditBinding(Object component, View root, int localFieldCount, 
                                 AlbumView albumView, 
                                 RoundedImageView ivAvatar, LinearLayout llInfo, 
                                 ProfileRadioGroup radioGroup, 
                                 AlbumVideoView albumVideoView, 
                                 AlbumPublicVideoView albumPublicVideoView, 
                                 Toolbar toolbar, TextView tvAbout, TextView tvAge, 
                                 UserItemView uivAbout, 
                                 UserItemView uivEducation, 
                                 UserItemView uivEthnicity, 
                                 UserItemView uivEyecolor, 
                                 UserItemView uivHaircolor, 
                                 UserItemView uivPronoun, 
                                 UserItemView uivStars) {
        super(component, root, localFieldCount);
        // The result is null when the root has no city_view, and the cast throws
        // ClassCastException if that view is not a ProfileRadioGroup.
        this.cityView = (ProfileRadioGroup) root.findViewById(R.id.city_view);
        this.albumView = albumView;
        this.ivAvatar = ivAvatar;
        this.llInfo = llInfo;
        this.radioGroup = radioGroup;
        this.albumVideoView = albumVideoView;
        this.albumPublicVideoView = albumPublicVideoView;
        this.toolbar = toolbar;
        this.tvAbout = tvAbout;
        this.tvAge = tvAge;
        this.uivAbout = uivAbout;
        this.uivEducation = uivEducation;
        this.uivEthnicity = uivEthnicity;
        this.uivEyecolor = uivEyecolor;
        this.uivHaircolor = uivHaircolor;
        this.uivPronoun = uivPronoun;
        this.uivStars = uivStars;
    }
    
    /**
     * Takes the listener for view events; how it is stored and used is left to the subclass.
     */
    public abstract void setItem(ViewEventListener item);
    
    public abstract void setProfile(UserProfile profile);
}
