/*
 * Lazily created singleton that reads the session's user info, main info and account info from
 * SessionManager and derives balances and flags from them. The account getters fall back to 0,
 * false or null when the account info or its user or anchor account is missing. deductGems and
 * addGems change the gems balance in place on the account info object the session returned, then
 * pass that same object back to SessionManager.setAccountInfo so the new balance is stored.
 * hasEnoughCoins and refundCoins simply forward to hasGems and addGems.
 */
package app.account;

import com.live.videochat.module.api.protocol.nano.VCProto.AccountInfo;
import com.live.videochat.module.api.protocol.nano.VCProto.AnchorAccount;
import com.live.videochat.module.api.protocol.nano.VCProto.MainInfoResponse;
import com.live.videochat.module.api.protocol.nano.VCProto.UserInfo;
import com.live.videochat.module.api.protocol.nano.VCProto.UserAccount;

public class AccountManager {

    public static AccountManager instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops a thread that waited on the lock from building a second instance.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /** The session's stored values, as callers reach them through the account manager. */
    public UserInfo getUserInfo() {
        return SessionManager.getInstance().getUserInfo();
    }

    public MainInfoResponse getMainInfo() {
        return SessionManager.getInstance().getMainInfo();
    }

    /** The network facts the server reported (clientIp) come with the main info. */
    public MainInfoResponse getNetworkInfo() {
        return getMainInfo();
    }

    public AccountInfo getAccount() {
        return SessionManager.getInstance().getAccount();
    }

    /** The reward SMS is still to be had only while the main info lists reward SMS tiers. */
    public boolean isRewardSmsReceived() {
        MainInfoResponse info = getMainInfo();
        // Example: a main info whose rewardSMSInfo holds two tiers yields false, while a missing
        // main info, a null array or an empty array all yield true.
        return info == null || info.rewardSMSInfo == null || info.rewardSMSInfo.length == 0;
    }

    public static boolean isAnchorJid(String jid) {
        return SessionManager.isAnchorJid(jid);
    }

    /** Same check as hasGems: the gems balance is the coin balance. */
    public boolean hasEnoughCoins(int amount) {
        return hasGems(amount);
    }

    /** Gives back coins taken for a message that failed (addGems). */
    public void refundCoins(long amount) {
        addGems(amount);
    }

    public AccountInfo getAccountInfo() {
        return SessionManager.getInstance().getAccountInfo();
    }

    public UserAccount getUserAccount() {
        // Null when the session has no account info yet.
        if (getAccountInfo() != null) {
            return getAccountInfo().userAccount;
        }
        return null;
    }

    /**
     * Static helpers that read a balance from an account info passed in, not the session's own
     * one; a null at either level gives 0.
     */
    public static long getGemsBalanceFromInfo(AccountInfo accountInfo) {
        if (accountInfo != null) {
            return getGemsBalanceFromAccount(accountInfo.userAccount);
        }
        return 0;
    }
    public static long getGemsBalanceFromAccount(UserAccount userAccount) {
        if (userAccount != null) {
            return userAccount.gemsBalance;
        }
        return 0;
    }

    public long getGemsBalance() {
        return getGemsBalanceFromAccount(getUserAccount());
    }

    public boolean hasGems(int amount) {
        // Example: with a balance of 50, hasGems(50) is true and hasGems(51) false; with no
        // account the balance reads 0, so only amounts of 0 or less pass.
        return getGemsBalance() >= amount;
    }

    /**
     * No floor is applied, so subtracting 50 from a balance of 30 leaves -20.
     */
    public void deductGems(long amount) {
        AccountInfo accountInfo = getAccountInfo();
        // Without account info or a user account the call does nothing and nothing is written back
        // to the session.
        if (accountInfo != null) {
            UserAccount userAccount = accountInfo.userAccount;
            if (userAccount != null) {
                // The balance changes on the object the session handed out; the following
                // setAccountInfo call stores that object again.
                userAccount.gemsBalance = userAccount.gemsBalance - amount;
                SessionManager.getInstance().setAccountInfo(accountInfo);
            }
        }
    }

    /**
     * Same steps as deductGems with the sign flipped; with no account info or user account the
     * amount is dropped.
     */
    public void addGems(long amount) {
        AccountInfo accountInfo = getAccountInfo();
        if (accountInfo != null) {
            UserAccount userAccount = accountInfo.userAccount;
            if (userAccount != null) {
                userAccount.gemsBalance = userAccount.gemsBalance + amount;
                SessionManager.getInstance().setAccountInfo(accountInfo);
            }
        }
    }

    public int getFreeMsgsBalance() {
        UserAccount userAccount = getUserAccount();
        if (userAccount != null) {
            return userAccount.freeMsgsBalance;
        }
        return 0;
    }

    /**
     * Reads the invite video count from the anchor account, giving 0 when the account info or the
     * anchor account is missing.
     */
    public int getInviteVideoCount() {
        AnchorAccount anchorAccount;
        if (getAccountInfo() != null) {
            anchorAccount = getAccountInfo().anchorAccount;
        } else {
            anchorAccount = null;
        }
        if (anchorAccount != null) {
            return anchorAccount.inviteVideoCounts;
        }
        return 0;
    }

    /**
     * This flag and the two VIP flags below read false whenever no user account is present.
     */
    public boolean isPaid() {
        UserAccount userAccount = getUserAccount();
        if (userAccount != null) {
            return userAccount.paid;
        }
        return false;
    }

    public boolean isVip() {
        UserAccount userAccount = getUserAccount();
        if (userAccount != null) {
            return userAccount.isVip;
        }
        return false;
    }

    public boolean isLifetimeVip() {
        UserAccount userAccount = getUserAccount();
        if (userAccount != null) {
            return userAccount.isLifetimeVip;
        }
        return false;
    }
}
