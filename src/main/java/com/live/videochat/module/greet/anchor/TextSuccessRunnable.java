/*
 * Last step of a text greet after the per-jid sends: shows the success toast, reports a successful
 * text send with the typed content, re-enables send and dismisses the dialog with state loss
 * allowed.
 */
package com.live.videochat.module.greet.anchor;

import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;

import app.analytics3.EventTracker;

public final class TextSuccessRunnable implements Runnable {
	
	public final TextGreetCallback callback;
	
	public TextSuccessRunnable(TextGreetCallback callback) {
		this.callback = callback;
	}
	
	
	@Override
	public void run() {
		//send Success
		Toast.makeText(App.instance, App.instance.getString(R.string.send_success),
				Toast.LENGTH_LONG).show();
		EventTracker.reportGroupMsgSendResult(true, "text", "", "", callback.content);
		callback.dialog.notifyActivityHidden();
		callback.dialog.binding.sendButton.setEnabled(true);
		callback.dialog.dismissAllowingStateLoss();
	}
}
