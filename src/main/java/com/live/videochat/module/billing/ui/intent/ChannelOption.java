/*
 * Holds one payment channel's display state: name, position, reward coins, priority and selection.
 */
package com.live.videochat.module.billing.ui.intent;

public final class ChannelOption {
    public int position;
    public String channelName;
    public int rewardCoins;
    public boolean selected;
    public int priority;
}
