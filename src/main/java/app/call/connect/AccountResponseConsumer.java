/*
 * Passes each RxJava emission to the owning StarConnectFragment's onVipStatusLoaded as an
 * AccountServiceResponse.
 */
package app.call.connect;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class AccountResponseConsumer implements Consumer {
        public final StarConnectFragment owner;

        public AccountResponseConsumer(StarConnectFragment owner) {
            this.owner = owner;
        }

        @Override
        public void accept(Object o) throws Exception {
            // Any other value type throws ClassCastException before the owner is called.
            VCProto.AccountServiceResponse accountServiceResponse = (VCProto.AccountServiceResponse) o;
            owner.onVipStatusLoaded(accountServiceResponse);
        }
    }
