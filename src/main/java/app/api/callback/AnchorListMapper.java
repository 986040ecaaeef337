/*
 * Turns each anchor list response emitted by an RxJava stream into an AnchorGroupList, combining
 * it with a flag and a list that are fixed when the mapper is built.
 */
package app.api.callback;

import io.reactivex.functions.Function;

import app.discovery.model.AnchorGroupList;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public final class AnchorListMapper implements Function {
    private final boolean flag;
    private final List items;

    @Override
    public final Object apply(Object value) {
        VCProto.AnchorListNewResponse anchorListNewResponse = (VCProto.AnchorListNewResponse) value;
        // The same flag and list reference are passed for every value mapped.
        return new AnchorGroupList(anchorListNewResponse, flag, items);
    }

    public AnchorListMapper(boolean flagValue, List list) {
        flag = flagValue;
        items = list;
    }
}
