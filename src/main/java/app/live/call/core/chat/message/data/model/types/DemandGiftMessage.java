package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;

/** A request for a gift; reply once answered. Title, icon and price come from the catalogue (AppUtils.fillDemandGiftInfo). */
public class DemandGiftMessage extends ChatMessage {
    public String giftId;
    public String text;
    public boolean isActivity;
    public boolean reply;
    public int giftPrice;
    public String giftTitle;
    public String giftIconUrl;
}
