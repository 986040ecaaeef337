/*
 * Lists the file names in one fixed asset folder and emits them as a single array, then completes;
 * an exception thrown by the listing reaches the subscriber as an error.
 */
package app.peldario.material;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.Context;

public class AssetStickerSubscriber implements ObservableOnSubscribe<String[]> {
    public final Context context;

    public AssetStickerSubscriber(StickerManager manager, Context context) {this.context = context;}

    @Override
    public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
        String[] stickers = context.getAssets().list("message_sticker.classic.en.videochat");
        emitter.onNext(stickers);
        emitter.onComplete();
    }
}
