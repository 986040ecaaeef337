package app.peldario.material;

import OooOO0.OooO0O0.OooOOo0_2;
import OooOO0.OooO0O0.OooOOo_2;

import android.content.Context;

public class AssetStickerSubscriber implements OooOOo_2<String[]> {
    public final Context context;

    public AssetStickerSubscriber(StickerManager manager, Context context) {this.context = context;}

    /**
     * Lists file names in the sticker asset folder, emits them once and then completes. An
     * IOException from listing propagates from subscribe.
     */
    @Override
    public void subscribe(OooOOo0_2<String[]> emitter) throws Exception {
        String[] stickers = context.getAssets().list("message_sticker.classic.en.videochat");
        emitter.ʻ(stickers);
        emitter.ʻ();
    }
}
