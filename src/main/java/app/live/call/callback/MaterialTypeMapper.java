package app.live.call.callback;

import io.reactivex.functions.Function;

import com.live.videochat.model.MaterialType;

public final class MaterialTypeMapper implements Function<MaterialType, Object> {
    public MaterialTypeMapper() { }

    @Override
    public Object apply(MaterialType type) throws Exception {
        return AppUtils.loadEmojiCategories();
    }
}
