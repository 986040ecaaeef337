/*
 * Handles the server's reply to a text greet carrying the entered content. A failed call or an
 * empty jids list reports a failed send, re-enables the dialog's send button and shows a toast. A
 * non-empty list lowers the cached text greet count and sends the content to each jid off the main
 * thread. TextSuccessRunnable then reports success and closes the dialog.
 */
package com.live.videochat.module.greet.anchor;

import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Arrays;
import java.util.List;

import app.chat.rx.LoggingEmptyFilter;
import app.chat.rx.NoOpStringConsumer;
import app.chat.rx.SafeRunnable;
import app.chat.rx.ShareTextMessageChain;

import app.account.SessionManager;

import reactive.ApiCall;
import operators.ChainedObservable;
import operators.CallableTask;

import schedulers.SchedulerHolder;

import mainthread.SchedulerProvider;

import app.analytics3.EventTracker;

public final class TextGreetCallback implements ApiCallback {
	
	public final TextGreetDialog dialog;
	public final String content;
	
	public TextGreetCallback(TextGreetDialog dialog, String content) {
		this.dialog = dialog;
		this.content = content;
	}
	
	
	/**
	 * The dialog stays open here; only the empty-jids branch below also dismisses it.
	 */
	@Override
	public void onFail(String method) {
		//send Failed
		EventTracker.reportGroupMsgSendResult(false, "text", "", "", content);
		dialog.notifyActivityHidden();
		dialog.binding.sendButton.setEnabled(true);
		Toast.makeText(App.instance, App.instance.getString(R.string.send_fail),
			Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void onSuccess(Object response) {
		// The cast is unchecked, so a response of any other type throws ClassCastException.
		VCProto.MultiGreetResponse multiGreetResponse = (VCProto.MultiGreetResponse) response;
		// Success is not reported in this branch; it is reported only when TextSuccessRunnable
		// runs after the sends.
		if (multiGreetResponse.jids != null && multiGreetResponse.jids.length > 0) {
			
			VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
			if (mainInfoResponse != null && mainInfoResponse.multiGreetInfo != null) {
				// Lowers the cached count in place and writes it back; this step is skipped when
				// main info or its greet info is null.
				--mainInfoResponse.multiGreetInfo.textGreetTimes;
				SessionManager.getInstance().setMainInfo(mainInfoResponse);
			}
			
			List<String> jids = Arrays.asList(multiGreetResponse.jids);
			
			TextSuccessRunnable successRunnable = new TextSuccessRunnable(this);
			
			ChainedObservable observable = new ChainedObservable<>(ApiCall.fromList(jids), new LoggingEmptyFilter());
			new CallableTask<>(observable, new ShareTextMessageChain(content))
					.subscribeOn(SchedulerHolder.io)
					.observeOn(SchedulerProvider.mainThread())
					.subscribe(new NoOpStringConsumer(), new SafeRunnable(successRunnable), new SafeRunnable(successRunnable));
			
		} else {
			EventTracker.reportGroupMsgSendResult(false, "text", "", "", content);
			dialog.notifyActivityHidden();
			dialog.binding.sendButton.setEnabled(true);
			Toast.makeText(App.instance, App.instance.getString(R.string.send_fail),
				Toast.LENGTH_LONG).show();
			dialog.dismissAllowingStateLoss();
		}
		
	}
}
