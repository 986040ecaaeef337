/*
 * Renders one incoming chat message into the left-hand bubble layout and wires up its interactive
 * parts. bindViews looks up child views by resource name. It binds the critic views and
 * upload-image views only when the model's showType, hasCritic and imageFlag call for them.
 * bindData reads the same ChatMenuItem under the same conditions and fills in text, links, images
 * and option lists, so bindData must run after bindViews. User actions are handled by inner
 * listeners: ReplyClickListener sends a rating through MessageDispatcher, LinkClickListener builds
 * signed query strings to open a FAQ form or page on whichever chat activity or fragment
 * ImageBindingAdapter exposes, and ImageLoadListener follows the image load.
 */
package app.chat.message.view2;

import app.chatbot.ui.task.ChatFragmentFaqFormTask;
import app.chatbot.ui.task.ChatMainFragment;
import app.chatbot.ui.task.FaqFormDisplayTask;
import app.chat.message.core.ChatSession;
import app.chat.message.core.MessageDispatcher;
import app.chat.message.db.FaqStore;
import app.chat.message.model.ChatMenuItem;
import app.chat.message3.FaqLikeRequest;
import app.daltelio.util.ProgressTask;
import app.chat.message.util.CommonUtils;
import app.chat.message.util.Logger;
import app.chat.message.util.MaxWidthDisplayer;
import app.chat.message.util.ResourceUtils;
import app.chat.ui.ImageClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.db.model.Faq;
import com.miraro.chatbot.view.ProcessImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the views of one left-side message; the public fields are filled by bindViews and read by
 * bindData and the inner listeners.
 */
public class LeftMessageHolder extends BaseLayoutView {

	public RelativeLayout criticMainLayout;

	public FrameLayout timeLayout;
	public TextView timeText;

	/**
	 * Only bound when showType is 1; bindData touches them under the same condition, so they are
	 * never dereferenced while unbound.
	 */
	public Button criticGoodButton;
	public Button criticBadButton;
	/**
	 * Only bound when showType is 2 or 3 and hasCritic is 1, matching the branch in bindData that
	 * uses them.
	 */
	public RelativeLayout criticResultLayout;
	public TextView criticResultText;
	public TextView nameText;
	public TextView contentText;
	public TextView url1Text;
	public TextView url2Text;
	public TextView optionText;
	public LinearLayout actionArea;

	public RelativeLayout serviceLayout;
	public TextView serviceTitleText;
	/**
	 * Replaced with a new FaqStore on every LinkClickListener click; nothing here reads it before
	 * that.
	 */
	public FaqStore faqService;

	public TextView serviceContentText;
	public ImageView serviceImage;
	public LinearLayout serviceArea;

	/**
	 * Bound only for image messages (imageFlag 1), together with uploadProgress and windowManager.
	 */
	public ProcessImageView uploadImage;
	public ImageView uploadProgress;

	public ImageView userAvatar;

	public ImageView botAvatar;

	public WindowManager windowManager;

	/**
	 * Overwritten by each LinkClickListener click with the query result, which may be null when
	 * the store is not ready.
	 */
	public List<Faq> faqList = new ArrayList<Faq>();

	public LeftMessageHolder(Context context, ChatMenuItem model) {
		// Hands the left-message layout name to BaseLayoutView along with the context and model.
		super(context, model, "ab__msg_left");
	}

	@Override
	public void bindViews() {
		// Every view is found through ResourceUtils.getResourceId, which resolves the id from its
		// name at run time rather than from a compiled R constant.
		criticMainLayout = (RelativeLayout) rootLayout.findViewById(ResourceUtils.getResourceId(context, "id",
		      "ab__msg_critic_main"));
		timeLayout = ((FrameLayout) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context, "id",
		      "ab__msg_left_time_layout")));
		this.timeText = ((TextView) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context, "id",
		      "ab__msg_left_timestr")));

		this.serviceLayout = ((RelativeLayout) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context,
		      "id", "xzspfw")));
		this.serviceImage = ((ImageView) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context, "id",
		      "xzspfw_img")));
		this.serviceContentText = ((TextView) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context,
		      "id", "xzspfw_content")));
		this.serviceTitleText = ((TextView) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context,
		      "id", "xzspfw_title")));
		this.serviceArea = ((LinearLayout) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context, "id",
		      "xzspfw_parent")));

		// The critic views bound here must match the branches in bindData exactly, or bindData
		// will hit a null field.
		int showType = this.model.showType;
		if (showType == 1) {
			this.criticGoodButton = ((Button) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context,
			      "id", "ab__critic_good")));
			this.criticBadButton = ((Button) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context,
			      "id", "ab__critic_bad")));
		} else if (((2 == showType) || (3 == showType)) && (1 == this.model.hasCritic)) {
			this.criticResultLayout = ((RelativeLayout) this.rootLayout.findViewById(ResourceUtils.getResourceId(
			      this.context, "id", "ab__msg_critic_result")));
			this.criticResultText = ((TextView) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context,
			      "id", "ab__critic_result")));
		}

		this.nameText = ((TextView) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context, "id",
		      "ab__msg_left_name")));
		this.contentText = ((TextView) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context, "id",
		      "ab__msg_left_content")));
		this.url1Text = ((TextView) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context, "id",
		      "ab__msg_left_url")));
		this.url2Text = ((TextView) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context, "id",
		      "ab__msg_left_url2")));
		this.optionText = ((TextView) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context, "id",
		      "ab__msg_left_option")));
		this.actionArea = ((LinearLayout) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context, "id",
		      "ab__msg_action_area")));

		if (1 == this.model.imageFlag) {
			this.uploadImage = ((ProcessImageView) this.rootLayout.findViewById(ResourceUtils.getResourceId(
			      this.context, "id", "ab__upload_img")));
			this.uploadProgress = ((ImageView) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context,
			      "id", "upload_image_prog")));
			// Casting the context to Activity means image messages need an Activity context; the
			// window manager is later used to size the image to the screen.
			this.windowManager = ((Activity) this.context).getWindowManager();
		}
		this.userAvatar = ((ImageView) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context, "id",
		      "imageView1")));
		this.botAvatar = ((ImageView) this.rootLayout.findViewById(ResourceUtils.getResourceId(this.context, "id",
		      "imageBotView")));
		// Both avatars start hidden and bindData reveals one of them based on the sender name.
		this.botAvatar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void bindData() {
		// hasTime is a 0/1 flag; any value other than 1 collapses the time header with GONE so it
		// takes no space.
		if (1 == this.model.hasTime) {
			this.timeLayout.setVisibility(View.VISIBLE);
			this.timeText.setTextColor(Color.BLACK);
			this.timeText.setText(this.model.timeText);
		} else {
			this.timeLayout.setVisibility(View.GONE);
		}

		int showType = this.model.showType;
		String matchedUrl;

		if (1 == showType) {
			this.criticMainLayout.setVisibility(View.VISIBLE);
			// Setting alpha to 20 out of 255 makes the rating button backgrounds nearly
			// transparent.
			this.criticGoodButton.getBackground().setAlpha(20);
			this.criticBadButton.getBackground().setAlpha(20);
			// Both buttons send the same model.action payload; only the good/bad flag differs,
			// which ReplyClickListener turns into state "1" or "2".
			this.criticGoodButton.setOnClickListener(new ReplyClickListener(true, this.model.action));
			this.criticBadButton.setOnClickListener(new ReplyClickListener(false, this.model.action));
		} else if (((2 == showType) || (3 == showType)) && (1 == this.model.hasCritic)) {
			this.criticResultLayout.setVisibility(View.VISIBLE);
			this.criticResultText.setTextColor(Color.BLACK);
			this.criticResultText.setTextSize(10.0F);
			this.criticResultText.setText(this.model.criticResult);
		}

		this.nameText.setText(this.model.senderName);
		// The literal "Bot" decides which avatar shows; any other sender name shows the user
		// avatar.
		if (this.model.senderName.equals("Bot")) {
			this.botAvatar.setVisibility(View.VISIBLE);
			this.userAvatar.setVisibility(View.INVISIBLE);
		} else {
			this.botAvatar.setVisibility(View.INVISIBLE);
			this.userAvatar.setVisibility(View.VISIBLE);
		}

		// Image messages treat model.message as the image URI and hide the text view instead of
		// rendering text.
		if (1 == this.model.imageFlag) {
			this.contentText.setVisibility(View.GONE);
			this.uploadImage.setVisibility(View.VISIBLE);

			final AnimationDrawable drawable = (AnimationDrawable) this.uploadProgress.getDrawable();

			// The progress animation is started through a 100 ms delayed post on the progress view
			// rather than immediately.
			this.uploadProgress.postDelayed(new Runnable() {

				@Override
				public void run() {
					drawable.start();
				}
			}, 100L);

			int screenWidth = this.windowManager.getDefaultDisplay().getWidth();
			this.windowManager.getDefaultDisplay().getHeight();

			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

			builder.cacheInMemory(true);
			// Caps the displayed image width at half the screen width; on a 1080-pixel-wide
			// display MaxWidthDisplayer receives 540.
			builder.displayer(new MaxWidthDisplayer(screenWidth / 2));

			DisplayImageOptions options = builder.build();

			ImageLoadListener listener = new ImageLoadListener(this.uploadProgress);
			Logger.debug("elvaChat", this.model.message);

			// Loading is asynchronous; ImageLoadListener switches the spinner and progress state
			// as Universal Image Loader reports start and completion.
			ImageLoader.getInstance().displayImage(this.model.message, this.uploadImage, options, listener);
		} else {
			SpannableStringBuilder spanStr = new SpannableStringBuilder(this.model.message);
			// Matches http or https URLs: a scheme, "://", at least two dot-separated host labels,
			// then an optional path and query.
			Pattern p = Pattern
			      .compile("(http|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.\\|,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+\\|#])?");
			Matcher m = p.matcher(spanStr);

			// A "formUrlTitle=" marker switches the message into a single form link whose visible
			// text is whatever follows the marker.
			final int index = this.model.message.indexOf("formUrlTitle=");
			if ((index > 0) && (m.find())) {
				spanStr = new SpannableStringBuilder(this.model.message.substring(index + "formUrlTitle=".length()));

				spanStr.setSpan(new MessageLinkSpan(this), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			} else {
				// Otherwise each URL found keeps its place in the original text and gets its own
				// LinkSpan covering exactly the matched characters.
				while (m.find()) {
					int start = m.start();
					int end = m.end();
					matchedUrl = m.group();
					spanStr.setSpan(new LinkSpan(this, matchedUrl), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			}

			// showType 0 renders into the plain content view; every other showType renders into
			// the service card's content view.
			if (this.model.showType == 0) {
				this.serviceContentText.setVisibility(View.GONE);
				this.contentText.setVisibility(View.VISIBLE);
				this.contentText.setText(spanStr);
				// LinkMovementMethod is needed for the clickable spans set above to receive taps.
				this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				this.contentText.setVisibility(View.GONE);
				this.serviceContentText.setVisibility(View.VISIBLE);
				this.serviceContentText.setText(spanStr);
				this.serviceContentText.setMovementMethod(LinkMovementMethod.getInstance());
			}

		}

		if (1 == this.model.hasUrl) {
			final String url = this.model.url;
			final String[] arrUrl = url.split("\\?");
			String queryId = null;
			String[] arrF;
			// the FAQ id is taken from a single "id=..." query parameter
			if (arrUrl.length == 2) {
				arrF = arrUrl[1].split("=");
				if ((arrF.length == 2) && (CommonUtils.equalsNonNull("id", arrF[0]))) {
					queryId = arrF[1].trim();
				}

			}

			final String fid = queryId;
			// Mirrors the content branch: showType 0 uses the plain url1Text link, while other
			// types show the service card, where the area, title and content all open the same
			// FAQ.
			if (this.model.showType == 0) {
				this.serviceLayout.setVisibility(View.GONE);
				this.url1Text.setVisibility(View.VISIBLE);
				this.url1Text.setText(this.model.urlText);
				this.url1Text.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Activity and fragment are checked separately; if both are registered,
						// both receive showFaq.
						if (ImageBindingAdapter.getChatActivity() != null) {
							ImageBindingAdapter.getChatActivity().showFaq(fid, url, (String) null);
						}
						if (ImageBindingAdapter.getChatFragment() != null) {
							ImageBindingAdapter.getChatFragment().showFaq(fid, url, (String) null);
						}
					}
				});
			} else {
				this.serviceLayout.setVisibility(View.VISIBLE);
				this.url1Text.setVisibility(View.GONE);
				this.serviceTitleText.setText(this.model.urlText);

				this.serviceArea.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (ImageBindingAdapter.getChatActivity() != null) {
							ImageBindingAdapter.getChatActivity().showFaq(fid, url, (String) null);
						}
						if (ImageBindingAdapter.getChatFragment() != null) {
							ImageBindingAdapter.getChatFragment().showFaq(fid, url, (String) null);
						}
					}
				});
				this.serviceTitleText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (ImageBindingAdapter.getChatActivity() != null) {
							ImageBindingAdapter.getChatActivity().showFaq(fid, url, (String) null);
						}
						if (ImageBindingAdapter.getChatFragment() != null) {
							ImageBindingAdapter.getChatFragment().showFaq(fid, url, (String) null);
						}
					}
				});
				this.serviceContentText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (ImageBindingAdapter.getChatActivity() != null) {
							ImageBindingAdapter.getChatActivity().showFaq(fid, url, (String) null);
						}
						if (ImageBindingAdapter.getChatFragment() != null) {
							ImageBindingAdapter.getChatFragment().showFaq(fid, url, (String) null);
						}
					}
				});
			}

		} else {
			this.serviceLayout.setVisibility(View.GONE);
			this.url1Text.setVisibility(View.GONE);
		}

		// hasOption 1 turns url2Text into a link that LinkClickListener handles; otherwise the
		// view is removed from layout.
		if (1 == this.model.hasOption) {
			this.url2Text.setText(this.model.optionText);
			this.url2Text.setOnClickListener(new LinkClickListener());
		} else {
			this.url2Text.setVisibility(View.GONE);
		}

		if (1 == this.model.hasList) {
			String listLeft = this.model.listLeft;
			String listRight = this.model.listRight;
			// listLeft holds the titles and listRight the values sent on tap, both separated by
			// "|". Nothing is added when either is null or their counts differ.
			if ((listLeft != null) && (listRight != null)) {
				String[] arrTitle = listLeft.split("\\|");

				String[] arrValue = listRight.split("\\|");

				if (arrTitle.length == arrValue.length) {
					// Each option becomes a numbered blue TextView. With titles "Yes|No" and
					// values "y|n", the first reads "1:" followed by a wide space and "Yes", and
					// tapping it sends "y".
					for (int j = 0; j < arrTitle.length; j++) {
						TextView newOptionText = new TextView(this.context);
						newOptionText.setPadding(0, 4, 0, 8);
						newOptionText.setTextColor(Color.parseColor("#2960d9"));
						newOptionText.setClickable(true);

						final String optionValue = arrValue[j];
						newOptionText.setOnTouchListener(new OptionTouchListener(this));

						newOptionText.setOnClickListener(new SendMessageClickListener(this, optionValue));

						// Numbering starts at 1 even though the index starts at 0.
						newOptionText.setText(Integer.toString(j + 1) + ":　" + arrTitle[j]);
						this.actionArea.addView(newOptionText);
					}

					this.optionText.setText("");
				}

			}

		} else {
			this.optionText.setVisibility(View.GONE);
			this.actionArea.setVisibility(View.GONE);
		}
	}

	private static String toJsStringLiteral(String value) {
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if ((c < 128 && Character.isLetterOrDigit(c)) || "=&-_.".indexOf(c) >= 0) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	/**
	 * Opens the FAQ attached to this message. If the local store holds the FAQ, it shows it as a
	 * form; otherwise it loads a page built from url2.
	 */
	public class LinkClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			StringBuilder builder = new StringBuilder();
			ChatSession status = ChatSession.Holder.INSTANCE;
			// Guests are identified by their guest id and signed-in users by their account uid;
			// serverId is still read from the account in both cases.
			String uid = (status.isGuest) ? status.guest.guestId : status.account.uid;

			String serverId = status.account.serverId;
			String appId = status.app.appId();
			String argSig;
			// The same timestamp goes into the signature and both query strings, so the server can
			// recompute the signature from the request.
			Long timestamp = Long.valueOf(System.currentTimeMillis());

			// request signature: md5 of timestamp, uid, app secret, server id and app id
			builder.append(Long.toString(timestamp.longValue())).append(uid).append("APP_SECRET_PLACEHOLDER")
			      .append(serverId).append(appId);

			argSig = CommonUtils.md5(builder.toString());

			String url2 = "uid=" + uid + "&" + "serverId=" + serverId + "&" + "sig=" + argSig + "&" + "appId="
			      + appId + "&" + "timestamp=" + Long.toString(timestamp.longValue()) + "&" + "faqId="
			      + LeftMessageHolder.this.model.faqId + "&" + "type=" + LeftMessageHolder.this.model.faqType;

			LeftMessageHolder.this.faqService = new FaqStore();

			String faqId = LeftMessageHolder.this.model.faqId;

			// When the store is not ready the list becomes null and the page-load fallback below
			// is taken.
			LeftMessageHolder.this.faqList = faqService.isReady() ? faqService.service.queryFaqs(faqId) : null;
			Logger.getInstance()
			      .log("1 Url2ClickListener ElvaDbDataForm id:" + LeftMessageHolder.this.model.faqId
			            + ",faqList count,"
			            + (LeftMessageHolder.this.faqList != null ? LeftMessageHolder.this.faqList.size() : 0));

			if ((LeftMessageHolder.this.faqList != null) && (LeftMessageHolder.this.faqList.size() > 0)) {
				// Only the first FAQ returned is used; its publishId becomes the form id sent in
				// "id=".
				String formId = LeftMessageHolder.this.faqList.get(0).publishId;
				String argsForm = "id=" + formId + "&uid=" + uid + "&serverId=" + serverId + "&sig=" + argSig + "&appId=" + appId + "&"
				      + "timestamp=" + Long.toString(timestamp.longValue()) + "&" + "faqId="
				      + LeftMessageHolder.this.model.faqId + "&" + "type=" + LeftMessageHolder.this.model.faqType;

				Logger.Holder.INSTANCE.log("2 Url2ClickListener ElvaDbDataForm FormID:" + formId + ",argsForm：" + argsForm);

				if (ImageBindingAdapter.getChatActivity() != null) {
					Logger.Holder.INSTANCE.log("3.1 Url2ClickListener ChatServiceActivity.getChatActivity() != null");
					ChatMainActivity mainActivity = ImageBindingAdapter.getChatActivity();
					String faqTitle = LeftMessageHolder.this.model.faqTitle;
					// argsForm is escaped with toJsStringLiteral before being spliced between
					// single quotes of the javascript: call, so characters such as quotes cannot
					// end the literal early.
					String faqContent = "javascript:modifyFormInterface('" + toJsStringLiteral(argsForm) + "')";
					Logger.Holder.INSTANCE.log("4.1 Url2ClickListener displayFaqForm begin,faqId:" + formId);
					// The form display is posted through runOnUiThread as a FaqFormDisplayTask
					// carrying the form id, url2, title and script.
					mainActivity.runOnUiThread(new FaqFormDisplayTask(mainActivity, formId, url2, faqTitle, faqContent));
				}

				if (ImageBindingAdapter.getChatFragment() != null) {
					Logger.Holder.INSTANCE.log("3.2 Url2ClickListener ChatServiceActivity.getChatFragment() != null");
					ChatMainFragment mainFragment = ImageBindingAdapter.getChatFragment();
					String faqTitle = LeftMessageHolder.this.model.faqTitle;
					String faqContent = "javascript:modifyFormInterface('" + toJsStringLiteral(argsForm) + "')";
					mainFragment.getActivity().runOnUiThread(
					      new ChatFragmentFaqFormTask(mainFragment, formId, url2, faqTitle, faqContent));
				}

			} else {
				// Fallback when no FAQ is found: the activity and the fragment each load the
				// faqTitle page with url2 and the flag 1.
				if (ImageBindingAdapter.getChatActivity() != null)
					ImageBindingAdapter.getChatActivity().postPageLoad(LeftMessageHolder.this.model.faqTitle, url2, 1);
				if (ImageBindingAdapter.getChatFragment() != null)
					ImageBindingAdapter.getChatFragment().loadUrlDelayed(LeftMessageHolder.this.model.faqTitle, url2, 1);
			}

		}
	}

	/**
	 * Watches one image load. It shows the spinner view passed in while loading and hides it when
	 * done, then makes the finished image tappable.
	 */
	public class ImageLoadListener extends SimpleImageLoadingListener {
		public Bitmap bitmap;
		public ImageView imageView;

		public ImageLoadListener(ImageView imageView) {
			this.imageView = imageView;
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			this.imageView.setVisibility(View.VISIBLE);

			// An image still being uploaded gets a ProgressTask thread driving uploadImage's
			// progress; otherwise progress is set directly and the progress entry keyed by the
			// message URI is removed.
			if (LeftMessageHolder.this.model.progressing) {
				new Thread(new ProgressTask(LeftMessageHolder.this.uploadImage, LeftMessageHolder.this.model.message))
				      .start();
			} else {
				LeftMessageHolder.this.uploadImage.setProgress(101);

				CommonUtils.removeProgress(LeftMessageHolder.this.model.message);
			}
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			this.imageView.setVisibility(View.GONE);

			this.bitmap = loadedImage;

			if (LeftMessageHolder.this.model.progressing) {
				// Clearing the flag means a later rebind takes the non-upload path in
				// onLoadingStarted.
				LeftMessageHolder.this.model.progressing = false;
			}

			// The display size is read at completion time and passed to ImageClickListener
			// together with the bitmap and its URI.
			Display displayer = LeftMessageHolder.this.windowManager.getDefaultDisplay();

			LeftMessageHolder.this.uploadImage.setOnClickListener(new ImageClickListener(this.bitmap, displayer
			      .getWidth(), displayer.getHeight(), LeftMessageHolder.this.model.message));
		}
	}

	/**
	 * Sends the good or bad rating for a message and then hides the rating row.
	 */
	public class ReplyClickListener implements View.OnClickListener {
		public boolean isSelectedGood;
		public String replyContent;

		public ReplyClickListener(boolean isSelectedGood, String replyContent) {
			this.isSelectedGood = isSelectedGood;
			this.replyContent = replyContent;
		}

		@Override
		public void onClick(View v) {
			// A null or empty reply payload makes the click do nothing, and the rating row stays
			// visible.
			if ((this.replyContent == null) || (this.replyContent.equals(""))) {
				return;
			}
			// A good rating is sent as state "1" and a bad one as "2" in the FaqLikeRequest.
			String state = this.isSelectedGood ? "1" : "2";
			FaqLikeRequest req = new FaqLikeRequest(state, this.replyContent);
			MessageDispatcher.Holder.INSTANCE.send(req);
			LeftMessageHolder.this.criticMainLayout.setVisibility(View.GONE);
		}

	}
}
