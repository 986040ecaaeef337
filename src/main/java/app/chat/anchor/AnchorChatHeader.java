/*
 * Anchor fragment variant that skips header binding and the gift guide, and after the base chat UI
 * is built swaps the footer for the garriMexText entry that opens the manager conversation.
 */
package app.chat.anchor;

import android.view.View;
import android.widget.RelativeLayout;

import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.utility.DeviceUtils;

public class AnchorChatHeader extends AnchorMessageFragment {


	@Override public void bindHeader(MessageChatHeader chatHeader) {

	}

	@Override
	public void initChatUi() {
		// Base setup runs first so the view changes below override what it set.
		super.initChatUi();
		binding.chatFooter.setVisibility(View.GONE);
		binding.garriMexText.setVisibility(View.VISIBLE);
		binding.garriMexText.setOnClickListener(ChatHeaderClickListener.ANCHOR_MANAGER);
		// The cast holds only while recycleView's parent is a RelativeLayout, otherwise it throws
		// ClassCastException.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.recycleView.getLayoutParams();
		layoutParams.bottomMargin = DeviceUtils.dpToPxApp(48);
		binding.recycleView.setLayoutParams(layoutParams);
	}


	@Override public void showGiftGuide() {

	}
}
