/*
 * Subscribes and unsubscribes named push channels, and both calls return a boolean.
 */
package app.chat.api;

public interface PushChannelApi {
	public boolean subscribeToPushChannel(String channelName);
	public boolean unsubscribeToPushChannel(String channelName);
}
