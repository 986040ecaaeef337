/*
 * Maps a jid string to the user the chat core loads for it, as an RxJava map step.
 */
package com.live.videochat.module.live.fragment;

import app.util3.ChatUtils;
import io.reactivex.functions.Function;

public final class JidUserLoader implements Function {
	@Override
	public final Object apply(Object value) throws Exception {
		String jid = (String) value;
		return ChatUtils.getCore().loadUserFromJid(jid);
	}
}
