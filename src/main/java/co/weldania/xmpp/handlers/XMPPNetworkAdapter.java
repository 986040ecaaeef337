package co.weldania.xmpp.handlers;

import chat.service2.PushChannelService;

/**
 * The handlers the chat's network layer uses over XMPP: file upload and push channels.
 */
public class XMPPNetworkAdapter {

    public Object upload;

    public PushChannelService push;
}
