/*
 * RxJava mapping step that passes the emitted List, with its fragment, to
 * BaseCallFragment.findCallStatus and emits that result.
 */
package app.call.connect;

import io.reactivex.functions.Function;

import java.util.List;

public class ListMapper implements Function {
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
