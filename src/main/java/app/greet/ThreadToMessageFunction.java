/*
 * Turns a chat thread into a cold Observable. Once subscribed, it creates the payload's detail
 * text as a message in that thread on a new thread, maps it through RequestHolder and delivers on
 * the main thread. Nothing is sent until the returned Observable is subscribed.
 */
package app.greet;

import io.reactivex.Observable;

import app.discovery.model.AnchorPayload;

public final class ThreadToMessageFunction implements io.reactivex.functions.Function {
    public final AnchorPayload item;

    public ThreadToMessageFunction(AnchorPayload item) {
        this.item = item;
    }

    @Override
    public Object apply(Object o) throws Exception {
        co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) o;
        final String detail = item.detail;
        return Observable.create(new GreetMessageSubscriber(detail, thread)).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .map(new RequestHolder()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
