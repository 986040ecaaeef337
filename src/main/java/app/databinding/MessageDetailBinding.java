/*
 * Declares the view fields of a message detail layout: a root ConstraintLayout, a card, a chat
 * header, title, subtitle, time, content, action and hint texts, a divider and a constraint Group.
 * The constructor only stores the views it is given, and the 0 passed up means no fields are
 * observed. Parameter order differs from field order, so a subclass must pass each view in the
 * constructor's order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.chat.header.MessageChatHeader;

public abstract class MessageDetailBinding extends ViewDataBinding {

	public final TextView action;
	public final CardView cardView;
	public final TextView content;
	public final View divider;
	public final TextView hint;
	public final MessageChatHeader header;
	public final ConstraintLayout rootLayout;
	public final TextView subtitle;
	public final TextView time;
	public final TextView title;
	/**
	 * A ConstraintLayout Group changes the visibility of all the views it references at once.
	 */
	public final Group group;

	public MessageDetailBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, CardView cardView, View divider, MessageChatHeader header, TextView title, TextView subtitle, Group group, TextView time, TextView content, TextView action, TextView hint) {
		super(bindingComponent, root, 0);
		this.action = action;
		this.cardView = cardView;
		this.content = content;
		this.divider = divider;
		this.hint = hint;
		this.header = header;
		this.rootLayout = rootLayout;
		this.subtitle = subtitle;
		this.time = time;
		this.title = title;
		this.group = group;
	}
}
