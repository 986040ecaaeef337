package sticker.material;

import android.content.Context;

import o0OOO0O0.o00O0O_2;
import o0OOO0O0.o0OoOo0_2;

import o0OOOOOO.OooO0o_2;

/**
 * Lists the sticker assets folder and passes the name array to the emitter. An IOException from
 * listing propagates out of subscribe.
 */
public final class StickerAssetLoader implements o00O0O_2<String[]> {

    public final Context context;

    public StickerAssetLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void subscribe(o0OoOo0_2<String[]> emitter) throws Exception {
        String[] assets = context.getAssets().list("message_sticker.classic.en.videochat");
        // Throws ClassCastException if the emitter is of another type.
        OooO0o_2.OooO00o_2 createEmitter = (OooO0o_2.OooO00o_2) emitter;
        createEmitter.ʽ(assets);
        createEmitter.ʻ();
    }
}
