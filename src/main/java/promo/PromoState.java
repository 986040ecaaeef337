package promo;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.videochat.App;

/**
 * What the user has seen of one promotion: whether its entry was shown and its page loaded.
 * Kept across starts under the promotion's id.
 */
public class PromoState {
    private static final String PREFS = "promo_state";

    public final String id;
    public boolean shown;
    public boolean loaded;

    public PromoState(String id) {
        this.id = id;
    }

    /** The stored state of the promotion, or a fresh one. */
    public static PromoState load(String id) {
        PromoState state = new PromoState(id);
        SharedPreferences prefs = App.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        state.shown = prefs.getBoolean(id + "_shown", false);
        state.loaded = prefs.getBoolean(id + "_loaded", false);
        return state;
    }

    public static void save(PromoState state) {
        if (state == null || state.id == null) {
            return;
        }
        App.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(state.id + "_shown", state.shown)
                .putBoolean(state.id + "_loaded", state.loaded)
                .apply();
    }
}
