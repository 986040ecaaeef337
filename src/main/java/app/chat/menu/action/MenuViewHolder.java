/*
 * Row holder for the menu list that keeps the data binding so onBindViewHolder can set each row's
 * action.
 */
package app.chat.menu.action;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.HeaderTextBinding;

public class MenuViewHolder extends RecyclerView.ViewHolder {
    public HeaderTextBinding binding;

    public MenuViewHolder(HeaderTextBinding binding) {
        super(binding.root);

        this.binding = binding;
    }
}
