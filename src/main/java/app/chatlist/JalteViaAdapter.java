package app.chatlist;

import com.live.videochat.india.R;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
import app.databinding2.ImageTextCardBinding;
import chat.model2.UserStateMarker;
import choice.ChoiceCallback;

/** The recent-pay entry of the messages tab; a tap goes to the list's callback. */
public final class JalteViaAdapter extends BaseItemAdapter<UserStateMarker, ImageTextCardBinding> {
    public final ChoiceCallback itemListener;
    public final boolean dismiss;

    public JalteViaAdapter(ChoiceCallback itemListener, boolean dismiss) {
        this.itemListener = itemListener;
        this.dismiss = dismiss;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recent_pay;
    }

    @Override
    public long getItemId(UserStateMarker item) {
        return R.layout.item_recent_pay;
    }

    @Override
    public void bind(ItemViewHolder<ImageTextCardBinding> holder, UserStateMarker item) {
        super.bind(holder, item);
        holder.itemView.setOnClickListener(view -> {
            if (itemListener != null) {
                itemListener.onChoiceSelected(item);
            }
        });
    }
}
