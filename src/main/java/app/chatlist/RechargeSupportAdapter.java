package app.chatlist;

import com.live.videochat.india.R;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
import app.chat.entry.DispatchClickListener;
import app.databinding.ImageTextBinding;
import chat.model2.ChoiceItem;
import choice.ChoiceCallback;

/** The recharge support entry at the top of the messages tab; a tap goes to the list's callback. */
public final class RechargeSupportAdapter extends BaseItemAdapter<ChoiceItem, ImageTextBinding> {
    public final ChoiceCallback itemListener;
    public final boolean dismiss;

    public RechargeSupportAdapter(ChoiceCallback itemListener, boolean dismiss) {
        this.itemListener = itemListener;
        this.dismiss = dismiss;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recharge_support;
    }

    @Override
    public long getItemId(ChoiceItem item) {
        return R.layout.item_recharge_support;
    }

    @Override
    public void bind(ItemViewHolder<ImageTextBinding> holder, ChoiceItem item) {
        super.bind(holder, item);
        // Kinds other than 0 to 6 of the shared click handler report the choice to itemListener.
        holder.itemView.setOnClickListener(new DispatchClickListener(this, item, 7));
    }
}
