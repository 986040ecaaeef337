/*
 * Settings screen. initViews2 fills a list adapter with six menu labels and routes taps back to
 * onPositionClick, where the position picks the action, so the order of the adds must match the
 * switch cases. The logout button opens a confirmation dialog that cannot be cancelled; confirming
 * runs the sign-out request and, on success, clears the session and opens login. The logout button
 * is hidden for role 3 users, both at startup and whenever onResult delivers user info.
 */
package com.live.videochat.module.setting;

import androidx.appcompat.app.AlertDialog;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.config.AppConfig;
import app.databinding.SettingBaseBinding;
import app.dialog.feedback.DialogDismissClickListener;
import app.dialog.feedback.DismissRunClickListener;
import app.live.call.callback.AppUtils;
import app.live.notify.NotificationHelper;
import app.setting.item.SettingAdapter;
import app.setting.item.SettingHolder;
import com.trello.rxlifecycle2.LifecycleTransformer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.module.mine.edit.LanguageEditActivity;
import com.live.videochat.module.setting.about.AboutUsActivity;
import com.live.videochat.module.setting.contact.ContactUsActivity;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity
		extends VideoChatActivity<SettingBaseBinding>
		implements SettingHolder.OnSettingClickListener
{

	/**
	 * Labels are kept in display order, matching the case numbers in onPositionClick.
	 */
	public List<String> menuItems = new ArrayList<>();

	public static void start(Context activity) {
		activity.startActivity(new Intent(activity, SettingActivity.class));
	}

	public void back(View view)
	{
		finish();
	}

	/**
	 * Both button actions are built first and the dialog afterwards, then each button gets its
	 * action together with the dialog to dismiss.
	 */
	public void logOut(View view)
	{
		// Runs only after the user taps yes in the dialog below.
		Runnable logoutAction = new Runnable()
		{
			@Override
			public void run()
			{
				EventTracker.logSingleEvent("event_click_signout");
				UIHelper.showToast(getString(R.string.logging_out));
				hideLoading();
				LifecycleTransformer tag = bindToDestroy();
				// The Void result carries nothing; success alone triggers the cleanup.
				ApiCallback listener = new ApiCallback<Void>()
				{
					@Override
					public void onFail(String msg)
					{
						EventTracker.logResultEvent("event_signout_result", false);
						SettingActivity.this.dismissLoadingDialog();
						UIHelper.showToast(getString(R.string.log_out_failed));
					}

					@Override
					public void onSuccess(Void result)
					{
						// Notifications and the session are cleared before login opens, so the
						// login screen starts with no signed-in user; the login channel is reset
						// afterwards.
						NotificationHelper.cancelAllNotifications();
						EventTracker.logResultEvent("event_signout_result", true);
						SettingActivity.this.dismissLoadingDialog();
						SessionManager.getInstance().clear();
						LoginActivity.start(SettingActivity.this, "signout");
						AppConfig.getInstance().saveString("login_channel", "visitor");
					}
				};
				// The callback is registered with the activity before the request starts, the same
				// order BlackListActivity uses.
				addCallback2(listener);
				AppUtils.disablePushAndCallback(tag, listener);
			}
		};

		// Does nothing, so the no button only dismisses the dialog.
		Runnable defaultRun = new Runnable()
		{
			@Override
			public void run()
			{
				//no op
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_logout_reminder, null);
		builder.setView(dialogView);
		final AlertDialog dialog = builder.create();

		View no = dialogView.findViewById(R.id.no);
		no.setOnClickListener(new DialogDismissClickListener(dialog, defaultRun));
		View yes = dialogView.findViewById(R.id.yes);
		yes.setOnClickListener(new DismissRunClickListener(dialog, logoutAction));

		// With cancelling off, back or an outside tap cannot close the dialog; only the two
		// buttons can.
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	public void initViews2()
	{
		menuItems.add(getString(R.string.language));
		menuItems.add(getString(R.string.privacy_policy));
		menuItems.add(getString(R.string.feedback));
		menuItems.add(getString(R.string.rate_us));
		menuItems.add(getString(R.string.about_us));
		menuItems.add(getString(R.string.blocked_list));
		final SettingAdapter adapter = new SettingAdapter();
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		binding.recyclerView.setAdapter(adapter);
		adapter.items.clear();
		adapter.items.addAll(menuItems);
		adapter.notifyDataSetChanged();
		adapter.clickListener = SettingActivity.this;
		binding.setActivity(SettingActivity.this);
		VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
		// Missing user info counts as role 0, which leaves the logout button visible.
		int role = userInfo != null ? userInfo.role : 0;
		if (role == 3) {
			binding.logOutView.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean isEventBusEnabled()
	{
		return true;
	}

	/**
	 * A null update is ignored, so the button keeps its last state. Otherwise role 3 hides it and
	 * any other role, such as 1, shows it again.
	 */
	@Override
	public void onResult(VCProto.UserInfo userInfo)
	{
		if (userInfo != null) {
			if (userInfo.role == 3) {
				binding.logOutView.setVisibility(View.GONE);
			}
			else {
				binding.logOutView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onPositionClick(int position)
	{
		// Positions follow the order of menuItems; a position outside 0 to 5 does nothing.
		switch (position) {
			// Language
			case 0:
				EventTracker.logSingleEvent("event_set_language_page_show");
				LanguageEditActivity.start(this);
				break;

			// Privacy policy
			case 1:
				EventTracker.logSingleEvent("event_setting_privacy_policy_show");
				UIHelper.openUrl(this, getString(R.string.policy_url));
				break;

			// Feedback
			case 2:
				EventTracker.logSingleEvent("event_setting_click_feedback");
				ContactUsActivity.start(this);
				break;

			// Rate us
			case 3:
				EventTracker.logSingleEvent("event_setting_click_rate");
				// Opens this app's own store listing through the market URI scheme.
				Uri marketUri = Uri.parse("market://details?id=com.live.videochat.india");
				UIHelper.goToGpPlayStore(this, marketUri);
				break;

			// About us
			case 4:
				AboutUsActivity.start(this);
				break;

			// Blocked list
			case 5:
				BlackListActivity.start(this);
				break;
		}
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_setting;
	}

}
