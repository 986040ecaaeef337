/*
 * Emits the adapter index of the first row whose jid equals the item's, or -1 when none matches;
 * it emits one value and never calls onComplete.
 */
package app.activeuser;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.text.TextUtils;

import java.util.List;

public class PositionLookup implements ObservableOnSubscribe<Integer> {

    public final ResultConsumer parent;
    public final ActiveUserItem item;

    public PositionLookup(ResultConsumer parent, ActiveUserItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        Integer pos = -1;

        List list = ActiveUserFragment.getAdapterItems(parent.fragment);
        for (int i = 0; i < list.size(); i++) {
            // TextUtils.equals also treats two null jids as equal, so a null jid matches the first
            // row without one.
            if (TextUtils.equals(((ActiveUserItem) list.get(i)).jid, item.jid)) {
                pos = i;
                break;
            }
        }
        emitter.onNext(pos);
    }
}
