/*
 * RecyclerView adapter that lists MenuAction entries inside a popup menu for one message. Each row
 * is inflated from item_text through data binding and bound to its action. It also gets a
 * MenuItemClickListener holding this adapter and the row position. That listener reads items,
 * listener and popupWindow back from these public fields, so they must stay set while the popup
 * shows.
 */
package app.chat.menu.action;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.message.model.BaseMessage;
import app.databinding2.HeaderTextBinding;

import com.live.videochat.india.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {

    public List<MenuAction> items;
    public PopupWindow popupWindow;
    public BaseMessage listener;

    public MenuAdapter(List<MenuAction> items, BaseMessage listener, PopupWindow popupWindow) {
        this.items = items;
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        MenuAction action = items.get(position);
        menuViewHolder.binding.setAction(action);

        menuViewHolder.binding.root.setOnClickListener(new MenuItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HeaderTextBinding binding = (HeaderTextBinding) androidx.databinding.DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_text, parent, false);
        return new MenuViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty menu instead of throwing.
        return items == null ? 0 : items.size();
    }
}
