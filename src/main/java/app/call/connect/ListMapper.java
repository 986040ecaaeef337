package app.call.connect;

import OooOO0.OooO0O0.Oooo000.OooO0oO_2;

import java.util.List;

/**
 * Reduces the received list to a call status through findCallStatus.
 */
public class ListMapper implements OooO0oO_2 {
    public final BaseCallFragment this$0;

    public ListMapper(BaseCallFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public Object apply(Object o) throws Exception {
        List list = (List) o;
        return BaseCallFragment.findCallStatus(this.this$0, list);
    }
}
