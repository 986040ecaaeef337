/*
 * When a main info response arrives, starts three loads and routes each result to the presenter's
 * view. Emoji materials go to appendItems through ResultConsumer, prop categories go to setItems
 * through FirstListConsumer, and sticker materials go to setMaterials through ParamMap. Each load
 * maps a single seed value to a list, with a success consumer and an error consumer that both wrap
 * the same callback.
 */
package app.live.videochat.chat.presenter;

import app.live.call.callback.EmptyListOnErrorConsumer;
import app.live.call.callback.ErrorToEmptyListConsumer;
import app.live.call.callback.ListLoadConsumer;
import app.live.call.callback.ListRefreshConsumer;
import app.live.call.callback.ListUpdateConsumer;
import app.live.call.callback.MaterialListMapper;
import app.live.call.callback.MaterialTypeMapper;
import app.live.call.callback.NullResultErrorConsumer;
import app.live.call.callback.PropCategoryListFunction;
import app.util.ValueCallback2;

import io.reactivex.Observable;

import com.live.videochat.model.MaterialType;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class MainInfoConsumer implements ValueCallback2 {
    public final VideoChatPresenter presenter;

    public MainInfoConsumer(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.util.ValueCallback2
    public void onValue(Object value) {
        VCProto.MainInfoResponse response = (VCProto.MainInfoResponse) value;
        VideoChatPresenter presenter = this.presenter;
        // A null presenter throws NullPointerException here, before any load starts.
        if (presenter == null) {
            throw null;
        }
        ResultConsumer resultConsumer = new ResultConsumer(presenter);
        // Emoji results use appendItems, so they add to what the view holds rather than replace
        // it.
        ImageBindingAdapter.subscribeNextAndError(Observable.just(MaterialType.EMOJI).map(new MaterialTypeMapper()), new ListRefreshConsumer(resultConsumer), new ErrorToEmptyListConsumer(resultConsumer));
        FirstListConsumer firstListConsumer = new FirstListConsumer(presenter);
        // The empty string is only the seed that PropCategoryListFunction maps.
        ImageBindingAdapter.subscribeNextAndError(Observable.just("").map(new PropCategoryListFunction()), new ListUpdateConsumer(firstListConsumer), new EmptyListOnErrorConsumer(firstListConsumer));
        ParamMap paramMap = new ParamMap(presenter);
        // The three subscriptions start one after another; nothing here orders their results.
        ImageBindingAdapter.subscribeNextAndError(Observable.just(MaterialType.STICKER).map(new MaterialListMapper()), new ListLoadConsumer(paramMap), new NullResultErrorConsumer(paramMap));
    }
}
