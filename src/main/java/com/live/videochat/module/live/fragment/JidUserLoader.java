package com.live.videochat.module.live.fragment;

import app.util3.ChatUtils;
import app.greeting.ResultMapper;

/**
 * Maps a jid to the user loaded for it; the input must be a String
 */
public final class JidUserLoader implements ResultMapper {
	@Override
	public final Object apply(Object value) throws Exception {
		String jid = (String) value;
		return ChatUtils.getCore().loadUserFromJid(jid);
	}
}
