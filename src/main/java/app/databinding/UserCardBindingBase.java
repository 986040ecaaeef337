/*
 * Base binding for a user card: nine views come from the subclass as final fields, seven more are
 * looked up by id on the root, and a UserVCard variable can be set to request a rebind.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.module.api.protocol.nano.VCProto;

public abstract class UserCardBindingBase extends ViewDataBinding {
   // views other parts' screens reach by id
   public ImageView avatarImage;
   public ImageView countryFlag;
   public TextView countryText;
   public TextView gemsText;
   public TextView nicknameText;
   public FrameLayout rootLayout;
   public TextView timeText;

    public final RoundedImageView avatarView;
    public final FrameLayout badgeFrame;
    public final ImageView flagImage;
    public final LinearLayout footerLayout;
    public final TextView headerText;
    public final ImageView iconImage;
    public final LinearLayout nameLayout;
    public final LinearLayout statusLayout;
    public final LinearLayout valueLayout;

    public UserCardBindingBase(Object bindingComponent, View view, RoundedImageView avatarView, LinearLayout footerLayout, TextView headerText, FrameLayout badgeFrame, ImageView iconImage, LinearLayout nameLayout, ImageView flagImage, LinearLayout valueLayout, LinearLayout statusLayout) {
        // Declares no observed local fields.
        super(bindingComponent, view, 0);
        // Each findViewById runs once here and yields null when the layout lacks that id; these
        // fields are not final, so callers may also replace them.
        this.avatarImage = (ImageView) view.findViewById(R.id.avatar_image);
        this.countryFlag = (ImageView) view.findViewById(R.id.country_flag);
        this.countryText = (TextView) view.findViewById(R.id.country_text);
        this.gemsText = (TextView) view.findViewById(R.id.gems_text);
        this.nicknameText = (TextView) view.findViewById(R.id.nickname_text);
        this.rootLayout = (FrameLayout) view.findViewById(R.id.root_layout);
        this.timeText = (TextView) view.findViewById(R.id.time_text);
        // The constructor-passed views are final and come from the subclass's slot mapping.
        this.avatarView = avatarView;
        this.footerLayout = footerLayout;
        this.headerText = headerText;
        this.badgeFrame = badgeFrame;
        this.iconImage = iconImage;
        this.nameLayout = nameLayout;
        this.flagImage = flagImage;
        this.valueLayout = valueLayout;
        this.statusLayout = statusLayout;
    }

    /** The card's user (the variable userCard of the layout). */
    public VCProto.UserVCard userCard;

    /**
     * Stores the reference, not a copy, and schedules a rebind instead of running executeBindings
     * at once; null is accepted and stored as is.
     */
    public void setUserCard(VCProto.UserVCard userCard) {
        this.userCard = userCard;
        requestRebind();
    }
}
