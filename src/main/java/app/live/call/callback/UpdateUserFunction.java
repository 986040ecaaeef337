/*
 * Stateless shared RxJava function that ignores its input and maps every item to the result of
 * ApiHelper.updateUser().
 */
package app.live.call.callback;

import io.reactivex.functions.Function;

import com.live.videochat.module.api.ApiHelper;

public final class UpdateUserFunction implements Function {

    public static final UpdateUserFunction INSTANCE = new UpdateUserFunction();

    @Override
    public final Object apply(Object value) {
        return ApiHelper.updateUser();
    }

    private UpdateUserFunction() {
    }
}
