/*
 * Ignores its input and returns MaterialDataHelper.loadEmojiCategories(), the sorted emoji
 * sections.
 */
package app.format;

public final class EmojiCategoryMapper implements io.reactivex.functions.Function {

    @Override
    public final Object apply(Object result) throws Exception {
        return MaterialDataHelper.loadEmojiCategories();
    }
}
