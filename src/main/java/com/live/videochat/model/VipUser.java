/*
 * Pairs a User with a VIP flag, a coin balance and an online status.
 */
package com.live.videochat.model;

import co.weldania.core.dao.User;

public class VipUser {
    private User user;//基本信息
    private boolean isVip;// 是否是Vip用户
    /**
     * Set to -1 both here and in the constructor; it stays -1 until setRetainCoins is called.
     */
    private long retainCoins = -1;
    /**
     * Holds whatever setOnlineStatus stores, 0 by default.
     */
    private int onlineStatus;

    public VipUser(User user, boolean isVip) {
        this.isVip = isVip;
        this.user = user;
        this.retainCoins = -1;
    }

    public User getUser() {
        return user;
    }


    public boolean isVip() {
        return isVip;
    }

    public long getRetainCoins() {
        return retainCoins;
    }

    public void setRetainCoins(long retainCoins) {
        this.retainCoins = retainCoins;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

}
