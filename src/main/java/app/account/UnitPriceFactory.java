/*
 * Builds a UnitPrice for the given jid with fixed values: message price 1, video price -1 and VIP
 * chat price 100.
 */
package app.account;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class UnitPriceFactory {
    public static VCProto.UnitPrice createUnitPrice(String anchorJid) {
        VCProto.UnitPrice unitPrice = new VCProto.UnitPrice();
        unitPrice.msgChatPrice = 1;
        unitPrice.videoChatPrice = -1;
        unitPrice.vipChatPrice = 100;
        unitPrice.jid = anchorJid;
        return unitPrice;
    }
}
