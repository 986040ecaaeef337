/*
 * RxJava mapping step that ignores the incoming type and returns AppUtils.loadEmojiCategories().
 */
package app.live.call.callback;

import io.reactivex.functions.Function;

import com.live.videochat.model.MaterialType;

import java.util.List;

public final class MaterialTypeMapper implements Function<MaterialType, List> {
    public MaterialTypeMapper() { }

    @Override
    public List apply(MaterialType type) throws Exception {
        return AppUtils.loadEmojiCategories();
    }
}
