/*
 * Callback interface that is handed an AccountInfo through onChange.
 */
package app.account;

import com.live.videochat.module.api.protocol.nano.VCProto;

public interface AccountListener {
    void onChange(VCProto.AccountInfo info);
}
