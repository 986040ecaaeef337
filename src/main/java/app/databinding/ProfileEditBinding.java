/*
 * Abstract binding base for a profile editing layout. The constructor stores sixteen views passed
 * in by a subclass, looks up one more view by id on the root, and declares one observable field to
 * ViewDataBinding. Subclasses must implement setters for a UserProfile and a ContentPresenter,
 * which have matching public fields here.
 */
package app.databinding;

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

import presenter.ContentPresenter;
import android.widget.FrameLayout;

public abstract class ProfileEditBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public FrameLayout radioGroup;

    public UserItemView uiBirthday;
    public UserItemView uiCountry;
    public UserItemView uiGender;
    public UserItemView uiMarriage;
    public UserItemView uiName;
    public UserItemView uiSchool;
    public UserItemView uiWelcome;

    /**
     * This is a separate field from viewModel below. Java names are case-sensitive, so assigning
     * one leaves the other unchanged.
     */
    public ContentPresenter ViewModel;

   public final AlbumView albumView;
   public final RoundedImageView avatarView;
   public final UserItemView ageItem;
   public final TextView bioText;
   public final LinearLayout contentLayout;
   public final UserItemView educationItem;
   public final ProfileRadioGroup genderGroup;
   public final UserItemView heightItem;
   public final UserItemView hobbyItem;
   public final UserItemView incomeItem;
   public final TextView nameText;
   public final UserItemView occupationItem;
   public final AlbumVideoView albumVideoView;
   public final AlbumPublicVideoView publicVideoView;
   public final Toolbar toolbar;
   public final UserItemView weightItem;
   public UserProfile userProfile;
   public ContentPresenter viewModel;

   public ProfileEditBinding(Object bindingComponent, View root, AlbumView albumView, RoundedImageView avatarView, LinearLayout contentLayout, ProfileRadioGroup genderGroup, AlbumVideoView albumVideoView, AlbumPublicVideoView publicVideoView, Toolbar toolbar, TextView nameText, TextView bioText, UserItemView ageItem, UserItemView heightItem, UserItemView weightItem, UserItemView occupationItem, UserItemView educationItem, UserItemView incomeItem, UserItemView hobbyItem) {
      // The 1 tells ViewDataBinding to reserve one slot for an observed field, unlike the 0 passed
      // by the item bindings.
      super(bindingComponent, root, 1);
      // Found by id on the root rather than passed in. It is null when the inflated layout has no
      // view with that id, and the cast throws if that view is not a FrameLayout.
      this.radioGroup = (FrameLayout) root.findViewById(R.id.radio_group);
      this.albumView = albumView;
      this.avatarView = avatarView;
      this.contentLayout = contentLayout;
      this.genderGroup = genderGroup;
      this.albumVideoView = albumVideoView;
      this.publicVideoView = publicVideoView;
      this.toolbar = toolbar;
      this.nameText = nameText;
      this.bioText = bioText;
      this.ageItem = ageItem;
      this.heightItem = heightItem;
      this.weightItem = weightItem;
      this.occupationItem = occupationItem;
      this.educationItem = educationItem;
      this.incomeItem = incomeItem;
      this.hobbyItem = hobbyItem;
   }

   /**
    * Abstract: each concrete binding decides how a profile is stored and which views it refreshes.
    */
   public abstract void setUserProfile(UserProfile userProfile);

   public abstract void setViewModel(ContentPresenter viewModel);
}
