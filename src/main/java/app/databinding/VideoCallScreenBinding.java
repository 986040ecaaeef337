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

/**
 * Holds the views of the video call screen; the 0 passed up means it tracks no observable fields
 * itself.
 */
public abstract class VideoCallScreenBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public FrameLayout buttonLayout;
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

	/**
	 * Parameter order differs from field order, and subclasses rely on it: root background,
	 * avatar, three images, calling icon, two layouts, two progress bars, five texts, video,
	 * button, then hangup and name text. Reordering parameters of the same type swaps views
	 * without a compile error.
	 */
	public VideoCallScreenBinding(Object obj, View view, View view2, RoundedImageView avatarView, ImageView imageView, ImageView imageView2, ImageView imageView3, AppCompatImageView appCompatImageView, LinearLayout linearLayout, FrameLayout frameLayout, ProgressBar progressBar, ProgressBar progressBar2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ExoVideoView exoVideoView, ShimmerButtonLayout profileActionButton, TextView textView6, TextView textView7) {
		super(obj, view, 0);
  this.buttonLayout = (FrameLayout) view.findViewById(R.id.button_layout);
  this.connectingView = (View) view.findViewById(R.id.connecting_view);
  this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
  this.scanShimmer = (ShimmerFrameLayout) view.findViewById(R.id.scan_shimmer);
		this.rootBackground = view2;
		this.avatarView = avatarView;
		this.bgImage = imageView;
		this.hangupIcon = imageView2;
		this.maskImage = imageView3;
		this.callingIcon = appCompatImageView;
		this.infoLayout = linearLayout;
		this.frameLayout = frameLayout;
		this.firstProgress = progressBar;
		this.secondProgress = progressBar2;
		this.ageText = textView;
		this.answerText = textView2;
		this.awaitingText = textView3;
		this.countryText = textView4;
		this.genderText = textView5;
		this.videoView = exoVideoView;
		this.shimmerButtonLayout = profileActionButton;
		this.hangupText = textView6;
		this.nameText = textView7;
	}
}
