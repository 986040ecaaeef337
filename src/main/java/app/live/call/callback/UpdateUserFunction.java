package app.live.call.callback;

import OooOO0.OooO0O0.Oooo000.OooO0oO_2;

import com.live.videochat.module.api.ApiHelper;

/**
 * A stateless mapping that ignores its input and returns ApiHelper.updateUser().
 */
public final class UpdateUserFunction implements OooO0oO_2 {

    public static final UpdateUserFunction INSTANCE = new UpdateUserFunction();

    @Override
    public final Object apply(Object obj) {
        return ApiHelper.updateUser();
    }

    private UpdateUserFunction() {
    }
}
