package app.greet;

import OooOO0.OooO0O0.OooOOOo_2;

import app.discovery.model.AnchorPayload;

public final class ThreadToMessageFunction implements OooOO0.OooO0O0.Oooo000.OooO0oO_2 {
    public final AnchorPayload item;

    public ThreadToMessageFunction(AnchorPayload item) {
        this.item = item;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Puts the row's detail text into a new message on this thread and maps the emitted
        // payload through RequestHolder.
        co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) o;
        final String detail = item.detail;
        return OooOOOo_2.ʻ(new GreetMessageSubscriber(detail, thread)).ʼ(OooOO0.OooO0O0.Oooo0o0.OooO00o.ʿ)
                .ʼ(new RequestHolder()).ʻ(OooOO0.OooO0O0.OooOoo.OooO0O0.OooO00o.ʻ());
    }
}
