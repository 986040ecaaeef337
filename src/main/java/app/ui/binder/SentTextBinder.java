/*
 * Binds a TranslatedMessage into the sent-text row for a multi-type list, registered under item
 * type 67. The message is set on binding variable 67, and the bindings are executed at once, so
 * the row shows the new message before it is drawn rather than on a later frame.
 */
package app.ui.binder;

import app.chat.message.model2.TranslatedMessage;
import app.ui.dialog2.recycler.multitype.BaseItemBinder;
import app.ui.binding.BindingViewHolder;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public class SentTextBinder extends BaseItemBinder<TranslatedMessage, ViewDataBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.video_sent_text_item_view;
    }

    @Override
    public int getItemType() {
        return 67;
    }

    @Override
    public void bind(BindingViewHolder<ViewDataBinding> holder, TranslatedMessage msg) {
        holder.binding.setVariable(67, msg);
        holder.binding.executePendingBindings();
    }
}
