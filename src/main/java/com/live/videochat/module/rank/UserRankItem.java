/*
 * Holds a ranking position together with a user card for display.
 */
package com.live.videochat.module.rank;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class UserRankItem {
    public int rank;
    public VCProto.UserVCard card;
}
