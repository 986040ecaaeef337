package chat.event;

import OooOO0.OooO0O0.Oooo000.OooO0oo_2;

public final class ThreadTypeFilter implements OooO0oo_2 {
    public final int threadType;

    public ThreadTypeFilter(int type) {
        this.threadType = type;
    }

    @Override
    public boolean ʻ(Object ev) throws Exception {
        ChatEvent event = (ChatEvent)ev;
        // Events without a thread never match, such as those from ofFirstLogin or ofUser.
        if (event.thread != null) {
            return event.thread.typeIs(this.threadType);
        }
        return false;
    }
}
