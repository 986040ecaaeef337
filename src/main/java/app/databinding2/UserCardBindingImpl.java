/*
 * Shows an AnchorRankItem's avatar and nickname. setCard stores the item, sets bit 0 and requests
 * a rebind, while invalidateAll sets bit 1. executeBindings swaps the flags for zero under the
 * lock. Then, if either bit was set, it reads the card's anchorCard and passes the avatar URL and
 * nickname to the image and text adapters. The other four mapped views are stored but never
 * written here.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.rank.fragment.AnchorRankItem;

import adapters.TextBindingAdapter;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import binding.support.BindingTagKeys;

public class UserCardBindingImpl extends UserCardBinding {
	public static final SparseIntArray viewIds;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		viewIds = sparseIntArray;
		// Slots 3 to 6 come from ids. Slots 1 and 2, the avatar and the nickname, have no entry
		// here.
		sparseIntArray.put(R.id.img_head_outline, 3);
		viewIds.put(R.id.ic_first, 4);
		viewIds.put(R.id.ly_name, 5);
		viewIds.put(R.id.tv_charm, 6);
	}
	// Bit 0: card changed, bit 1: full rebind requested.
	public long dirtyFlags;

	public UserCardBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Seven slots: root, avatar, nickname and the four id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
	}

	private UserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 4 (ic_first) goes to statusIcon and slot 3 (img_head_outline) goes to checkIcon.
		// The arguments follow the base parameter order, not slot order.
		super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[4], (RoundedImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[2]);
		// -1 sets every bit, and invalidateAll then replaces it with bit 1 alone.
		dirtyFlags = -1;
		// Tags are cleared only on the root and the two views that executeBindings writes.
		rootLayout.setTag(null);
		avatar.setTag(null);
		nicknameText.setTag(null);
		root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void setCard(AnchorRankItem card) {
		this.card = card;
		synchronized (this) {
			// The OR keeps bit 1 if invalidateAll is still pending, so one rebind serves both
			// requests.
			dirtyFlags |= 1;
		}
		// 45 is the only variable id accepted by setVariable(int, Object).
		notifyPropertyChanged(45);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		String nickname;
		long dirtyFlagsLocal = 0;
		VCProto.AnchorVCard anchor = null;
		synchronized (this) {
			// Taking and zeroing the flags together means a setCard that arrives during the writes
			// below sets a new bit and triggers another pass instead of being lost.
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0;
		}


		// card is read once, outside the lock, so both writes below use the same item even if
		// setCard runs meanwhile.
		AnchorRankItem rankItem = card;

		String avatarUrl = null;

		// Either bit selects a rebind. For example, after setCard(item) where item.anchorCard is
		// null, the flags are 1, anchor stays null, and both views receive null.
		if ((dirtyFlagsLocal & 3) != 0) {
			if (rankItem != null) {
				anchor = rankItem.anchorCard;
			}
			if (anchor != null) {
				avatarUrl = anchor.avatarUrl;
				nickname = anchor.nickName;
			} else {
				nickname = null;
			}
		} else {
			nickname = null;
		}
		if ((dirtyFlagsLocal & 3) != 0) {
			ImageBindingAdapter.loadCircleImage(avatar, avatarUrl);
			TextBindingAdapter.setText(nicknameText, nickname);
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		return false;
	}

	public boolean setVariable(int variableId, Object variable) {
		// Only 45 is accepted. Any other id returns false without touching card, and a value for
		// 45 that is not an AnchorRankItem throws ClassCastException.
		if (45 != variableId) {
			return false;
		}
		setCard((AnchorRankItem) variable);
		return true;
	}
}
