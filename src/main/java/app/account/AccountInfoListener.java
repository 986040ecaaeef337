/*
 * Callback contract through which an account listener receives the changed account info.
 */
package app.account;

import com.live.videochat.module.api.protocol.nano.VCProto.AccountInfo;

public interface AccountInfoListener extends AccountListener {

    void onChange(AccountInfo accountInfo);
}
