/*
 * Abstract holder whose concrete subclass finds a button, frame, list, label and content view and
 * passes them in once; they stay fixed in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatListBinding extends ViewDataBinding {

	public final ImageButton button;
	public final FrameLayout layout;
	public final RecyclerView recyclerView;
	public final TextView textView;
	public final View contentView;

	public ChatListBinding(Object bindingComponent, View root, ImageButton imageButton, FrameLayout frameLayout, RecyclerView recyclerView, TextView textView, View contentView) {
		// Zero local fields means no observable objects are watched, so nothing here triggers a
		// rebind.
		super(bindingComponent, root, 0);
		this.button = imageButton;
		this.layout = frameLayout;
		this.recyclerView = recyclerView;
		this.textView = textView;
		this.contentView = contentView;
	}
}
