/*
 * Maps each emitted value to the result of MaterialLoader.loadFilters(), so the filter load runs
 * wherever this function is applied.
 */
package app.live.videochat.chat.presenter;

import io.reactivex.functions.Function;

import app.camera.filter.MaterialLoader;

public class AppConfig implements Function {
    public AppConfig(VideoChatPresenter presenter) {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) throws Exception {
        // The value is cast to String, so any other type throws ClassCastException.
        String s = (String) value;
        MaterialLoader materialLoader = MaterialLoader.INSTANCE;
        return materialLoader.loadFilters();
    }
}
