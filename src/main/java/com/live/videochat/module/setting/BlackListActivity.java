/*
 * Screen listing blocked users. initViews2 sets up a pull-to-refresh list whose refresh runs
 * loadBlockList and whose rows come from ViewHolderFactory. Both network helpers are static and
 * take the activity. Each registers its callback with the activity through addCallback2 and binds
 * the request to the activity's destroy lifecycle, so the request stream ends when the screen is
 * destroyed.
 */
package com.live.videochat.module.setting;

import app.analytics3.EventTracker;
import app.databinding2.RecyclerToolbarBaseBinding;
import app.dialog.feedback.UnblockDialog;
import app.setting.blacklist.BlackListCallback;
import app.setting.blacklist.BlackListLoadCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;

public class BlackListActivity
		extends VideoChatActivity<RecyclerToolbarBaseBinding>
{

	public UnblockDialog adapter;

	public static void start(Context context) {
		Intent intent = new Intent(context, BlackListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * These static accessors let other classes reach this activity's binding.
	 */
	public static ViewDataBinding getBinding(BlackListActivity activity) {
		return activity.binding;
	}

	public static ViewDataBinding bindingOf(BlackListActivity activity) {
		return activity.binding;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_list;
	}

	@Override
	public void initViews2()
	{
		binding.toolbar.setTbTitle(R.string.blocked_list);

		binding.recyclerView.init(
				new SwipeRefreshLayout.OnRefreshListener()
				{
					@Override
					public void onRefresh() {
						loadBlockList(BlackListActivity.this);
					}
				}, new ViewHolderFactory(BlackListActivity.this)
		);

		binding.recyclerView.setEmptyText(R.string.data_empty_tips);
		EventTracker.logSingleEvent("event_block_list_show");
	}

	/**
	 * The BlackListCallback built here is created with the same jid that is sent in the unblock
	 * request, so it receives the result for that user.
	 */
	public static void unblockUser(BlackListActivity activity, String jid) {
		LifecycleTransformer tag = activity.bindToDestroy();
		BlackListCallback listener = new BlackListCallback(activity, jid);
		activity.addCallback2(listener);
		ApiHelper.unblockUser(tag, jid, listener);
	}

	/**
	 * This is also the pull-to-refresh action, so each swipe issues a new request with its own
	 * fresh callback.
	 */
	public static void loadBlockList(BlackListActivity activity) {
		LifecycleTransformer tag = activity.bindToDestroy();
		BlackListLoadCallback listener = new BlackListLoadCallback(activity);
		activity.addCallback2(listener);
		ApiHelper.requestBlockList(tag, (ApiCallback) listener);
	}

}
