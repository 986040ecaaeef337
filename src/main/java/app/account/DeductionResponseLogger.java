/*
 * Consumer for deduction responses: casts the input to DeductionResponse and formats it as text;
 * other input types throw ClassCastException.
 */
package app.account;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Objects;

import app.callback2.GenericConsumer;

public final class DeductionResponseLogger extends GenericConsumer {
    @Override
    public final void accept(Object o) throws Exception {
        VCProto.DeductionResponse r = (VCProto.DeductionResponse) o;
        Objects.toString(r);
    }
}
