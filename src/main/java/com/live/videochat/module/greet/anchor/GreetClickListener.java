/*
 * Click listener chosen by an integer mode, with two shared instances for mode 0 and mode 1. On a
 * click it branches on the mode: 0 takes the first case, and every other value takes the default.
 */
package com.live.videochat.module.greet.anchor;

import android.view.View;

import com.live.videochat.module.live.fragment.ConnectingFragment;

public final class GreetClickListener implements View.OnClickListener {
	
	public static final GreetClickListener MODE_FIRST = new GreetClickListener(0);
	public static final GreetClickListener MODE_SECOND = new GreetClickListener(1);
	
	public final int mode;
	
	public GreetClickListener(int mode) {
		this.mode = mode;
	}
	
	
	@Override
	public void onClick(View v) {
		
		switch (mode) {
			case 0:
				final int INIT_CODE = GreetSelectDialog.INIT_CODE;
				break;
			
			default:
				final int DEFAULT_STAR_LEVEL = ConnectingFragment.DEFAULT_STAR_LEVEL;
				break;
		}
	}
}
