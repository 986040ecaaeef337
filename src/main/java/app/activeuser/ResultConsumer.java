/*
 * Callback for each fetched item of a page: a non-null item starts a jid position lookup, and
 * ItemUpdateConsumer applies its result to the list. Failures are ignored, so that row keeps its
 * placeholder.
 */
package app.activeuser;

import io.reactivex.Observable;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class ResultConsumer implements ApiCallback {

    public final ActiveUserFragment fragment;

    public ResultConsumer(ActiveUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        ActiveUserItem item = (ActiveUserItem) result;
        if (item != null) {
            ImageBindingAdapter.subscribeNextOnly(
                    Observable.create(new PositionLookup(this, item)),
                    new ItemUpdateConsumer(this, item));
        }
    }

    @Override
    public void onFail(String description) { }
}
