/*
 * Declares the view fields for a chat input panel: a text field with send, voice, keyboard,
 * sticker, gift and translate buttons, and a reply list with its header and add and edit buttons.
 * Every field is final and is set once by the constructor from views a subclass looks up, so the
 * set of views cannot change after construction. The class holds views only and adds no rebinding
 * logic of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.ui.widgets.FloatLayout;

public abstract class ChatInputBinding extends ViewDataBinding {

	public final TextView btnAddReply;
	public final TextView btnEditReply;
	public final EditText editText;
	public final FrameLayout emptyAddReply;
	public final FrameLayout flInput;
	public final FrameLayout flVoiceKeys;
	public final FloatLayout floatLayout;
	public final ImageButton gift;
	public final ImageButton keyboard;
	public final View layoutLiveIng;
	public final LinearLayout layoutReplyList;
	public final LinearLayout llReplyHeader;
	public final ConstraintLayout messageControl;
	public final RecyclerView replyRecycleView;
	public final ImageButton send;
	public final ImageButton sticker;
	public final TextView talk;
	public final ImageButton translate;
	public final ImageButton voice;

	/**
	 * Takes the views in this parameter order and stores each one as given. A subclass must pass
	 * them in exactly this order, because several share a type and a swap would still compile;
	 * btnAddReply and btnEditReply, for example, are both TextViews.
	 */
	public ChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAddReply, TextView btnEditReply, EditText editText, FrameLayout emptyAddReply, FrameLayout flInput, FrameLayout flVoiceKeys, FloatLayout floatLayout, ImageButton gift, ImageButton keyboard, View layoutLiveIng, LinearLayout layoutReplyList, LinearLayout llReplyHeader, ConstraintLayout messageControl, RecyclerView replyRecycleView, ImageButton send, ImageButton sticker, TextView talk, ImageButton translate, ImageButton voice) {
		// _localFieldCount is the number of observable fields the subclass watches, handed to
		// ViewDataBinding before any view is stored.
		super(_bindingComponent, _root, _localFieldCount);
		this.btnAddReply = btnAddReply;
		this.btnEditReply = btnEditReply;
		this.editText = editText;
		this.emptyAddReply = emptyAddReply;
		this.flInput = flInput;
		this.flVoiceKeys = flVoiceKeys;
		this.floatLayout = floatLayout;
		this.gift = gift;
		this.keyboard = keyboard;
		this.layoutLiveIng = layoutLiveIng;
		this.layoutReplyList = layoutReplyList;
		this.llReplyHeader = llReplyHeader;
		this.messageControl = messageControl;
		this.replyRecycleView = replyRecycleView;
		this.send = send;
		this.sticker = sticker;
		this.talk = talk;
		this.translate = translate;
		this.voice = voice;
	}
}
