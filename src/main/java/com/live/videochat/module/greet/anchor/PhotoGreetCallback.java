/*
 * Handles the server's reply to a photo greet sent from a PhotoGreetDialog. A failed call or an
 * empty jids list reports a failed send, re-enables the send button and shows a toast. A non-empty
 * list reports success and lowers the cached photo greet count. It then sends the photo message to
 * each returned jid off the main thread, and SendSuccessRunnable closes the dialog.
 */
package com.live.videochat.module.greet.anchor;

import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Arrays;
import java.util.List;

import app.chat.rx.EmptyTextFilter;
import app.chat.rx.RunnableConsumer;
import app.chat.rx.SafeRunnable;
import app.chat.rx.ShareImageMessageChain;

import app.account.SessionManager;

import reactive.ApiCall;
import operators.ChainedObservable;
import operators.CallableTask;

import schedulers.SchedulerHolder;

import mainthread.SchedulerProvider;

import app.analytics3.EventTracker;

public final class PhotoGreetCallback implements ApiCallback {
	
	public final PhotoGreetDialog dialog;
	
	public PhotoGreetCallback(PhotoGreetDialog dialog) {
		this.dialog = dialog;
	}
	
	
	/**
	 * After a request failure the dialog stays open with send re-enabled; the prop id is reported
	 * as "Free" when no prop is selected.
	 */
	@Override
	public void onFail(String method) {
		//send Failed
		EventTracker.reportGroupMsgSendResult(false, "image",
				dialog.selectedProp != null ? dialog.selectedProp.id : "Free",
				dialog.photoUrl, "");
		dialog.notifyActivityHidden();
		dialog.binding.sendButton.setEnabled(true);
		Toast.makeText(App.instance, App.instance.getString(R.string.send_fail),
				Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void onSuccess(Object response) {
		// The cast is unchecked, so a response of any other type throws ClassCastException.
		VCProto.MultiGreetResponse multiGreetResponse = (VCProto.MultiGreetResponse) response;
		if (multiGreetResponse.jids != null && multiGreetResponse.jids.length > 0) {
		
			EventTracker.reportGroupMsgSendResult(true, "image",
					dialog.selectedProp != null ? dialog.selectedProp.id : "Free",
					dialog.photoUrl, "");
			
			VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
			if (mainInfoResponse != null && mainInfoResponse.multiGreetInfo != null) {
				// Lowers the session's cached count in place and stores the object back; this step
				// is skipped when main info or its greet info is null.
				--mainInfoResponse.multiGreetInfo.photoGreetTimes;
				SessionManager.getInstance().setMainInfo(mainInfoResponse);
			}
			
			List<String> jids = Arrays.asList(multiGreetResponse.jids);
			// The message chain gets "" when no prop is chosen, while the reports above use
			// "Free".
			String id = "";
			if (dialog.selectedProp != null){
				id = dialog.selectedProp.id;
			}
			
			ShareImageMessageChain chain = new ShareImageMessageChain(id, dialog.photoUrl, dialog.thumbUrl);
			
			// The same runnable is wrapped for both the second and the third subscribe argument.
			SendSuccessRunnable successRunnable = new SendSuccessRunnable(this);
			ChainedObservable observable = new ChainedObservable<>(ApiCall.fromList(jids), new EmptyTextFilter());
			new CallableTask<>(observable, chain)
					.subscribeOn(SchedulerHolder.io)
					.observeOn(SchedulerProvider.mainThread())
					.subscribe(new EmptyTextFilter(), new RunnableConsumer(successRunnable), new SafeRunnable(successRunnable));
			
		}else {
			EventTracker.reportGroupMsgSendResult(false, "image",
					dialog.selectedProp != null ? dialog.selectedProp.id : "Free",
					dialog.photoUrl, "");
			dialog.notifyActivityHidden();
			dialog.binding.sendButton.setEnabled(true);
			Toast.makeText(App.instance, App.instance.getString(R.string.send_fail),
					Toast.LENGTH_LONG).show();
			dialog.dismissAllowingStateLoss();
		}
	}
}
