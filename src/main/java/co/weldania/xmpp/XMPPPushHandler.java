/*
 * Satisfies the push channel service so that subscribe and unsubscribe calls return false for any
 * channel.
 */
package co.weldania.xmpp;

import chat.service2.PushChannelService;

import java.util.Collection;

import org.json.JSONObject;

public class XMPPPushHandler implements PushChannelService {

    @Override
    public boolean subscribeToPushChannel(String channel) {
        return false;
    }

    @Override
    public boolean unsubscribeToPushChannel(String channel) {
        return false;
    }

    /**
     * Ignores both the channel collection and the JSON payload and sends nothing.
     */
    public void pushToChannels(Collection<String> channels, JSONObject data) {

    }
}
