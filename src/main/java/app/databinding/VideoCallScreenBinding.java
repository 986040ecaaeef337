/*
 * Abstract binding holding the views of a video call screen: a video view, avatar, background and
 * mask images, call and hang-up controls, progress bars and info texts. The subclass hands in most
 * views, and they are stored in final fields. Four more, the button layout, connecting view,
 * progress bar and scan shimmer, are looked up by id on the root during construction and kept in
 * mutable fields.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShimmerButtonLayout;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.video.ExoVideoView;
import com.live.videochat.ui.widgets.ShimmerFrameLayout;

public abstract class VideoCallScreenBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public FrameLayout buttonLayout;
   /**
    * Like the other three lookups, this is null when the layout has no such id.
    */
   public View connectingView;
   public ProgressBar progressBar;
   public ShimmerFrameLayout scanShimmer;

	public final TextView ageText;
	public final TextView answerText;
	public final TextView awaitingText;
	public final ImageView bgImage;
	public final AppCompatImageView callingIcon;
	public final TextView countryText;
	public final FrameLayout frameLayout;
	public final TextView genderText;
	public final ImageView hangupIcon;
	public final TextView hangupText;
	public final LinearLayout infoLayout;
	public final ImageView maskImage;
	public final TextView nameText;
	public final View rootBackground;
	public final ShimmerButtonLayout shimmerButtonLayout;
	public final ProgressBar firstProgress;
	public final ProgressBar secondProgress;
	public final RoundedImageView avatarView;
	public final ExoVideoView videoView;

	public VideoCallScreenBinding(Object bindingComponent, View root, View rootBackground, RoundedImageView avatarView, ImageView bgImage, ImageView hangupIcon, ImageView maskImage, AppCompatImageView callingIcon, LinearLayout infoLayout, FrameLayout frameLayout, ProgressBar firstProgress, ProgressBar secondProgress, TextView ageText, TextView answerText, TextView awaitingText, TextView countryText, TextView genderText, ExoVideoView videoView, ShimmerButtonLayout profileActionButton, TextView hangupText, TextView nameText) {
		// Zero observable fields are registered, so this class itself never reacts to data
		// changes.
		super(bindingComponent, root, 0);
  // These lookups run after super returns and search the whole tree under root, so the views may
  // sit at any depth; each cast assumes the declared type.
  this.buttonLayout = (FrameLayout) root.findViewById(R.id.button_layout);
  this.connectingView = root.findViewById(R.id.connecting_view);
  this.progressBar = (ProgressBar) root.findViewById(R.id.progress_bar);
  this.scanShimmer = (ShimmerFrameLayout) root.findViewById(R.id.scan_shimmer);
		this.rootBackground = rootBackground;
		this.avatarView = avatarView;
		this.bgImage = bgImage;
		this.hangupIcon = hangupIcon;
		this.maskImage = maskImage;
		this.callingIcon = callingIcon;
		this.infoLayout = infoLayout;
		this.frameLayout = frameLayout;
		this.firstProgress = firstProgress;
		this.secondProgress = secondProgress;
		this.ageText = ageText;
		this.answerText = answerText;
		this.awaitingText = awaitingText;
		this.countryText = countryText;
		this.genderText = genderText;
		this.videoView = videoView;
		// The profileActionButton parameter is stored under the name shimmerButtonLayout.
		this.shimmerButtonLayout = profileActionButton;
		this.hangupText = hangupText;
		this.nameText = nameText;
	}
}
