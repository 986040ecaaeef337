/*
 * Holds the views of a user profile layout (rounded avatar, cover and badge images, name and
 * subtitle text, progress bar) together with public UserStatusMessage and name fields. Concrete
 * subclasses supply the views and implement setUser and setName.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import chat.message.UserStatusMessage;

public abstract class UserProfileBinding extends ViewDataBinding {
    public UserStatusMessage user;

	public final RoundedImageView avatarView;
	public final ImageView coverView;
	public final ImageView badgeView;
	public final TextView nameView;
	public final ProgressBar progressBar;
	public final TextView subtitleView;
	public String mName;
	public UserStatusMessage mUser;

	/**
	 * The progress bar comes before name and subtitle in this parameter list, unlike the field
	 * order, so callers must pass the views in this order.
	 */
	public UserProfileBinding(final Object bindingComponent, @NonNull final View root, final RoundedImageView avatarView, final ImageView coverView, final ImageView badgeView, final ProgressBar progressBar,
	                          final TextView name,
	                          final TextView subtitle) {
		super(bindingComponent, root, 0);
		this.avatarView = avatarView;
		this.coverView = coverView;
		this.badgeView = badgeView;
		this.progressBar = progressBar;
		this.nameView = name;
		this.subtitleView = subtitle;
	}

	public abstract void setUser(UserStatusMessage user);

	public abstract void setName(String name);
}
