/*
 * Row holder for the blocked-user list. bind casts the item to a User, puts it into the row
 * binding and applies it at once, then makes a tap on the name pass the holder and that user to
 * BlackListClickListener.
 */
package com.live.videochat.module.setting;

import app.databinding2.UserItemBinding;
import app.setting.blacklist.BlackListClickListener;
import ui.recycler.footer.DataBindingItem;

import android.view.ViewGroup;

import co.weldania.core.dao.User;

public class UserViewHolder extends DataBindingItem {

    public final ViewHolderFactory factory;

    public UserViewHolder(
    		ViewHolderFactory factory,
    		ViewGroup parent,
			int layout) {
        super(parent, layout);
        this.factory = factory;
    }

	@Override
	public void bind(int index, Object item)
	{
		User user = (User) item;
		((UserItemBinding) binding).setUser(user);
		((UserItemBinding) binding).executePendingBindings();
		((UserItemBinding) binding).nameText.setOnClickListener(new BlackListClickListener(UserViewHolder.this, user));
	}

}
