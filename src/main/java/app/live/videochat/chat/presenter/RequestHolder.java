package app.live.videochat.chat.presenter;

import OooO0Oo.OooOOO.OooO0Oo.OooOOO_2;

/**
 * The field is not final, so holders can swap the tick handler after construction.
 */
public class RequestHolder {
    public OooOOO_2 tickHandler;

    public RequestHolder(OooOOO_2 minuteTickHandler) {
        this.tickHandler = minuteTickHandler;
    }
}
