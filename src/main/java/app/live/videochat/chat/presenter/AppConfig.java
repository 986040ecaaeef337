package app.live.videochat.chat.presenter;

import OooOO0.OooO0O0.Oooo000.OooO0oO_2;

import app.camera.filter.MaterialLoader;

/**
 * Maps any emitted value to the filter list returned by the shared MaterialLoader instance.
 */
public class AppConfig implements OooO0oO_2 {
    public AppConfig(VideoChatPresenter presenter) {
    }

    @Override // OooOO0.OooO0O0.Oooo000.OooO0oO_2
    public Object apply(Object value) throws Exception {
        String s = (String) value;
        MaterialLoader materialLoader = MaterialLoader.INSTANCE;
        return materialLoader.loadFilters();
    }
}
