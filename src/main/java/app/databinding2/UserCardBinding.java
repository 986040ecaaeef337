/*
 * Declares a ranking card row: a root frame, a status icon, a round avatar, a check icon, an info
 * layout, and charm and nickname texts, plus the AnchorRankItem being shown. The views are final
 * and set once by the constructor. card is a plain field that setCard, left to subclasses,
 * updates.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.rank.fragment.AnchorRankItem;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class UserCardBinding extends ViewDataBinding {
    /**
     * Public and not final. Writing it directly bypasses setCard, so no dirty bit is set.
     */
    public AnchorRankItem card;
    public final TextView charmText;
    public final RoundedImageView avatar;
    public final ImageView checkIcon;
    public final LinearLayout infoLayout;
    public final TextView nicknameText;
    public final FrameLayout rootLayout;
    public final ImageView statusIcon;

	/**
	 * Parameter order differs from field order, and there are two ImageViews and two TextViews
	 * among the parameters. Callers must keep this exact order, because a swap would still
	 * compile.
	 */
	public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayoutCid, ImageView statusIconCid, RoundedImageView avatarCid, ImageView checkIconCid, LinearLayout infoLayoutCid, TextView charmTextCid, TextView nicknameTextCid) {
		super(_bindingComponent, _root, _localFieldCount);
		rootLayout = rootLayoutCid;
		statusIcon = statusIconCid;
		avatar = avatarCid;
		checkIcon = checkIconCid;
		infoLayout = infoLayoutCid;
		charmText = charmTextCid;
		nicknameText = nicknameTextCid;
	}

	public abstract void setCard(AnchorRankItem item);
}
