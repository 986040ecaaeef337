/*
 * Pairs an anchor card with its position in a ranking.
 */
package app.rank.fragment;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class AnchorRankItem {
    public VCProto.AnchorVCard anchorCard;
    public int rank;
}
