package app.rank.fragment;

import com.live.videochat.module.api.protocol.nano.VCProto;

/**
 * Pairs a user card with the rank number shown for it.
 */
public class UserRankItem {
    public VCProto.UserVCard userCard;
    public int rank;
}
