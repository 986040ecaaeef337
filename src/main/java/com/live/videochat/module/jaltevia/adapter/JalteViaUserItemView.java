/*
 * Card view for one user in a list. The constructor sizes the frame and inflates the card layout
 * into it. bindData then fills the card from a UserVCard and makes a tap open that user's detail
 * page, tagged with the source given at construction. setTimeString fills the time label on its
 * own; like bindData, it relies on the binding that the constructor creates.
 */
package com.live.videochat.module.jaltevia.adapter;

import support.binding.BindingInflater;

import app.databinding.UserCardBindingBase;
import app.account.SessionManager;
import app.live.call.callback.AppUtils;
import app.ui.metrics.ChatLayoutConfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.UserDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JalteViaUserItemView
		extends FrameLayout
{

	public UserCardBindingBase mDataBinding;
	/**
	 * Passed to the detail screen on every tap.
	 */
	public String source;

	public JalteViaUserItemView(Context context, String source)
	{
		super(context);
		this.source = source;
		init();
	}

	private void init()
	{
		// Row height comes from the shared layout config, so every card has the same height.
		setLayoutParams(new SmartRefreshLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ChatLayoutConfig.getInstance().getMessageItemHeight()));
		mDataBinding = BindingInflater.inflate(
				LayoutInflater.from(getContext()),
				R.layout.item_recent_pay_user,
				this,
				true);
		// Coin visibility is read once here, so a later change to the session setting only affects
		// cards created after it.
		mDataBinding.gemsText.setVisibility(SessionManager.getInstance().isUserCoinsVisible() ? VISIBLE : GONE);
	}

	public void bindData(
			final VCProto.UserVCard user)
	{
		mDataBinding.setUserCard(user);
		mDataBinding.countryFlag.setVisibility(user.isVip ? VISIBLE : GONE);
		mDataBinding.nicknameText
				.setTextColor(getContext()
						.getResources()
						.getColor(user.isVip ? R.color.yellow_money : R.color.messageUserName));
		String countryCode = user.countryCode;
		mDataBinding.countryText.setText(AppUtils.lookupCountryEntry(countryCode));
		mDataBinding.avatarImage.setImageResource(AppUtils.getCountryFlagRes(countryCode));
		mDataBinding.rootLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				UserDetailActivity.startWithJid(getContext(), user.jid, source, null);
			}
		});
	}

	public void setTimeString(String timeString)
	{
		mDataBinding.timeText.setText(timeString);
	}

}
