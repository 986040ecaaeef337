/*
 * Last step of a successful photo greet: shows the success toast, does the same dialog cleanup as
 * a failure (re-enabling send), then dismisses the dialog with state loss allowed.
 */
package com.live.videochat.module.greet.anchor;

import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;

public final class SendSuccessRunnable implements Runnable {
	
	public final PhotoGreetCallback callback;
	
	public SendSuccessRunnable(PhotoGreetCallback callback) {
		this.callback = callback;
	}
	
	
	@Override
	public void run() {
		//send Success
		Toast.makeText(App.instance, App.instance.getString(R.string.send_success),
			Toast.LENGTH_LONG).show();
		callback.dialog.notifyActivityHidden();
		callback.dialog.binding.sendButton.setEnabled(true);
		callback.dialog.dismissAllowingStateLoss();
	}
}
