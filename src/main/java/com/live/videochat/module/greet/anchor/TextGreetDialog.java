/*
 * Dialog fragment for typing a short text greet. It wires its buttons to click handlers and keeps
 * the trimmed input at no more than 30 characters, updating a counter and whether send is enabled.
 * The send label shows the text greet count taken from the session.
 */
package com.live.videochat.module.greet.anchor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.coin.RechargeClickHandler;
import com.live.videochat.module.live.fragment.SafeDialogFragment;

import app.databinding2.DialogTextGreetBinding;

import app.chat.anchor.ChatHeaderClickListener;

import app.chat.message.DialogClickListener;

import app.account.SessionManager;

public class TextGreetDialog extends SafeDialogFragment {
	
	
	public final static int DEFAULT_ID = 0;
	public int greetTimes;
	public DialogTextGreetBinding binding;
	
	
	@Nullable
	@Override
	public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		applyDialogStyle();
		binding = DataBindingUtil.inflate(inflater, R.layout.dialog_text_greet, null, false);
		
		binding.closeButton.setOnClickListener(new DialogClickListener(this, 4));
		binding.cancelButton.setOnClickListener(ChatHeaderClickListener.ANCHOR_GREET);
		binding.confirmButton.setOnClickListener(new com.live.videochat.module.billing.ui.intent.ClickHandler(this, 10));
		binding.inputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Measures the trimmed text. If 35 characters are typed, the field is replaced by
				// the first 30 trimmed ones and the cursor moves to the end. That setText fires
				// this watcher again, which now sees 30 and leaves the text alone.
				int length = s.toString().trim().length();
				if (length > 30) {
					binding.inputEditText.setText(s.toString().trim().substring(0, 30));
					binding.inputEditText.setSelection(30);
					length = 30;
				}
				// Input made only of whitespace gives length 0, so send stays disabled; the
				// counter reads like "12/30".
				binding.sendButton.setEnabled(length > 0);
				binding.counterText.setText(length + "/30");
			}
		});
		binding.sendButton.setOnClickListener(new RechargeClickHandler(this, 8));
		// Starts disabled because the watcher runs only once the text changes.
		binding.sendButton.setEnabled(false);
		
		VCProto.MultiGreetInfo multiGreetInfo = SessionManager.getMultiGreetInfo();
		// Falls back to DEFAULT_ID (0) when the session has no greet info; a count of 3 gives the
		// send string followed by "(3)".
		greetTimes = multiGreetInfo != null ? multiGreetInfo.textGreetTimes : DEFAULT_ID;
		binding.sendLabel.setText(App.instance.getString(R.string.send) + "(" + greetTimes + ")");
		return binding.getRoot();
	}
	
}
