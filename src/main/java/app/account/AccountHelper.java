/*
 * Reads and adjusts the signed-in user's account data held by SessionManager, through one lazily
 * created shared instance. Each getter fetches the current AccountInfo from SessionManager on
 * every call, so results reflect whatever the session last stored, and missing account parts yield
 * 0 or false. addGems and subtractGems change the stored info in place and then hand it back to
 * SessionManager via setAccountInfo.
 */
package app.account;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class AccountHelper {

    public static AccountHelper instance;

    /**
     * Creates the instance on first call; the second null check inside the lock stops two threads
     * that both saw null from each building an instance.
     */
    public final static AccountHelper getInstance() {
        if (instance == null) {
            synchronized (AccountHelper.class) {
                if (instance == null) {
                    instance = new AccountHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when no account info or user account is stored, so the change is not recorded
     * until the session holds an account.
     */
    public final void addGems(long gems) {
        VCProto.AccountInfo info = getAccountInfo();
        if (info != null && info.userAccount != null) {
            info.userAccount.gemsBalance += gems;
            SessionManager.getInstance().setAccountInfo(info);
        }
    }

    public final void subtractGems(long gems) {
        VCProto.AccountInfo info = getAccountInfo();
        if (info != null && info.userAccount != null) {
            // No lower bound is applied: a balance of 5 minus 8 stores -3.
            info.userAccount.gemsBalance -= gems;
            SessionManager.getInstance().setAccountInfo(info);
        }
    }

    public final int getFreeMsgsBalance() {
        VCProto.UserAccount account = getUserAccount();
        if (account != null) {
            return account.freeMsgsBalance;
        }
        return 0;
    }

    public final long getGemsBalance() {
        return getGemsBalanceFromAccount(getUserAccount());
    }

    /** The gems balance (the name VipGate uses). */
    public final long getBalance() {
        return getGemsBalance();
    }

    public final boolean hasEnoughGems(int price) {
        // The int price is widened to long before comparing; with a balance of 50, a price of 50
        // passes and 51 fails.
        return (long) price <= getGemsBalance();
    }

    public final static long getGemsBalanceFromInfo(VCProto.AccountInfo info) {
        long gems = 0;
        if (info != null) {
            return getGemsBalanceFromAccount(info.userAccount);
        }
        return gems;
    }

    public final static long getGemsBalanceFromAccount(VCProto.UserAccount account) {
        long gems = 0;
        if (account != null) {
            return account.gemsBalance;
        }
        return gems;
    }

    public final int getInviteVideoCounts() {
        VCProto.AnchorAccount anchorAccount = getAccountInfo() != null ? getAccountInfo().anchorAccount : null;
        if (anchorAccount != null) {
            return anchorAccount.inviteVideoCounts;
        }
        return 0;
    }

    public final VCProto.AccountInfo getAccountInfo() {
        return SessionManager.getInstance().getAccountInfo();
    }

    public final VCProto.UserAccount getUserAccount() {
        return getAccountInfo() != null ? getAccountInfo().userAccount : null;
    }

    public final boolean isVip() {
        VCProto.UserAccount account = getUserAccount();
        if (account != null) {
            return account.isVip;
        }
        return false;
    }

    public final boolean isPaid() {
        VCProto.UserAccount account = getUserAccount();
        if (account != null) {
            return account.paid;
        }
        return false;
    }

    public final boolean isLifetimeVip() {
        VCProto.UserAccount account = getUserAccount();
        if (account != null) {
            return account.isLifetimeVip;
        }
        return false;
    }
}
