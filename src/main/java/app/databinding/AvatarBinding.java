/*
 * Holds the three views of an avatar layout as final fields: a rounded image, an overlay view and
 * a frame container. Concrete subclasses supply the views, and the constructor passes zero
 * observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarBinding extends ViewDataBinding {
	public final RoundedImageView avatarView;
	public final View overlayView;
	public final FrameLayout container;

	public AvatarBinding(final Object bindingComponent, @NonNull final View root, final RoundedImageView bg,
	                     final View cover,
	                     final FrameLayout container) {
		super(bindingComponent, root, 0);
		this.avatarView = bg;
		this.overlayView = cover;
		this.container = container;
	}
}
