package com.live.videochat.module.live.fragment;

/**
 * Base of the call screens built on LiveCallFragment (VideoChatFragment and its subclasses): the
 * peer, the call's source and price, and when the connect attempt began.
 */
public abstract class BaseCallFragment extends LiveCallFragment {
    public String targetJid;
    public String source;
    public int callPrice;
    public long connectStartTime = System.currentTimeMillis();
}
