/*
 * Declares the view fields of a message list layout and stores the views passed to its
 * constructor; no fields are observed. JalteViaBindingImpl fills them from its mapped slots. The
 * constructor takes the views in a different order than the fields are declared, so callers must
 * follow the parameter list, not the field list.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.ui.widgets.EmptyDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MessageListBinding extends ViewDataBinding {

	public final View headerDivider;
	public final EmptyDataView emptyView;
	public final TextView headHint;
	public final ImageView greetIcon;
	public final MessageChatHeader header;
	public final RecyclerView recyclerView;
	public final SmartRefreshLayout refreshLayout;

	public MessageListBinding(Object bindingComponent, View root, View headerDivider, EmptyDataView emptyView, ImageView greetIcon, MessageChatHeader header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView headHint) {
		super(bindingComponent, root, 0);
		this.headerDivider = headerDivider;
		this.emptyView = emptyView;
		this.greetIcon = greetIcon;
		this.header = header;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		// headHint comes last in the parameters but is declared third among the fields.
		this.headHint = headHint;
	}
}
