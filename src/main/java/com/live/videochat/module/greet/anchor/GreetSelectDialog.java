/*
 * Dialog fragment that inflates the greet-select layout and gives each of its five clickable views
 * its own listener, most of them built with this fragment and an integer code. Apart from the
 * binding it holds no state. INIT_CODE is read by the mode 0 branch of GreetClickListener.
 */
package com.live.videochat.module.greet.anchor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.ui.coin.RechargeClickHandler;
import com.live.videochat.module.live.fragment.SafeDialogFragment;

import app.databinding.FrameImageLinearTextBinding;

import app.chat.entry.SwitchClickListener;

import app.dialog.ActionClickListener;

public class GreetSelectDialog extends SafeDialogFragment {
	
	
	public final static int INIT_CODE = 0;
	public FrameImageLinearTextBinding binding;
	
	
	@Nullable
	@Override
	public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		applyDialogStyle();
		// Inflated without a parent; its root is the view that onCreateView returns for the
		// dialog.
		binding = DataBindingUtil.inflate(inflater, R.layout.dialog_greet_select, null, false);
		
		binding.frameLayout.setOnClickListener(new ActionClickListener(this, 12));
		// Uses the shared static MODE_FIRST instance rather than creating a new listener.
		binding.linearLayout.setOnClickListener(GreetClickListener.MODE_FIRST);
		binding.imageView.setOnClickListener(new RechargeClickHandler(this, 6));
		binding.secondText.setOnClickListener(new SwitchClickListener(this, 7));
		binding.firstText.setOnClickListener(new com.live.videochat.module.billing.ui.intent.IntentClickListener(this, 5));
		
		return binding.getRoot();
	}
}
