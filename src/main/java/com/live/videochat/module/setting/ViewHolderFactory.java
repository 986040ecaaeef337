/*
 * Supplies row holders for the blocked-user list. matches accepts every item, so all rows use the
 * one blocked-user layout; each holder keeps this factory, which holds the activity.
 */
package com.live.videochat.module.setting;

import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.ViewTypeFactory;

import android.view.ViewGroup;

import com.live.videochat.india.R;

public class ViewHolderFactory implements ViewTypeFactory
{

	public final BlackListActivity activity;

	public ViewHolderFactory(BlackListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public BaseViewHolder createHolder(ViewGroup parent)
	{
		return new UserViewHolder(this, parent, R.layout.item_blocked_user).holder;
	}

	@Override
	public boolean matches(int index, Object item)
	{
		return true;
	}

}
