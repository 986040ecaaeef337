package app.ui.dialog;

import OooOO0.OooO0O0.OooOooO.OooO0O0;

import co.weldania.core.dao.Message;

public class MessageFilter {
    public OooO0O0 payload;

    public String key;

    public MessageFilter(String key) {
        this.key = key;
    }

    /**
     * True only when the event carries a non-null message whose type is 22.
     */
    public static boolean isTypeTwentyTwo(OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2 event) throws Exception {
        Message message = event.ʼ;
        return message != null && message.getType().intValue() == 22;
    }

    /**
     * A null callback drops the event. The message handed on may itself be null.
     */
    public void dispatch(MessageCallback callback, OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2 event) throws Exception {
        if (callback != null) {
            callback.onMessage(event.ʼ);
        }
    }

    public interface MessageCallback {
        void onMessage(Message message);
    }
}
