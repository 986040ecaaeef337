/*
 * Binds hint messages into chat rows: after the base binding it attaches a long-press listener to
 * the bubble, badges the avatar and sets the content text to black.
 */
package violate;

import android.graphics.Color;

import com.live.videochat.india.R;

import app.databinding.ChatItemBaseBinding;
import app.image2.ItemClickListener;
import chat.message.HintMessage;
import adapter.ItemViewHolder;
import app.chat.list.SpacedItemAdapter;

public final class ViolateItem extends SpacedItemAdapter<HintMessage, ChatItemBaseBinding> {
	public ViolateItem(ItemClickListener listener) {
		super(listener);
	}

	@Override public void convert(ItemViewHolder<ChatItemBaseBinding> holder, final HintMessage msg) {
		super.convert(holder, msg);
		// Long presses go to the listener's onItemClick; this method sets no tap listener on the
		// bubble.
		holder.binding.bubble.setOnLongClickListener(new ViolateItemLongClickListener(this, msg));
		setAvatarBadge(holder.binding.avatar);
		holder.binding.content.setTextColor(Color.BLACK);
	}

	@Override public int getViewType() {
		return 42;
	}

	@Override public int getLayoutId() {
		return R.layout.chat_item_rec_viloate;
	}
}
