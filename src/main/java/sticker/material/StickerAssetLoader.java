/*
 * RxJava source that lists the file names in the bundled asset folder
 * message_sticker.classic.en.videochat. It emits them once as a single array and then completes.
 */
package sticker.material;

import android.content.Context;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;



public final class StickerAssetLoader implements ObservableOnSubscribe<String[]> {

    public final Context context;

    public StickerAssetLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
        // AssetManager.list can throw IOException; because subscribe declares Exception, RxJava
        // delivers such a failure to onError instead of onNext.
        String[] assets = context.getAssets().list("message_sticker.classic.en.videochat");
        ObservableEmitter<String[]> createEmitter = emitter;
        createEmitter.onNext(assets);
        createEmitter.onComplete();
    }
}
