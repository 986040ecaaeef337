/*
 * Holds a ranking position together with the anchor card for that entry.
 */
package com.live.videochat.module.rank;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class AnchorRankItem {
    public int rank;
    public VCProto.AnchorVCard card;
}
