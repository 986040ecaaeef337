package app.format;

/**
 * Ignores its input and builds emoji sections from the current categories.
 */
public final class EmojiCategoryMapper implements o0OOO0oO.Oooo000_2 {

    @Override
    public final Object apply(Object result) throws Exception {
        return MaterialDataHelper.loadEmojiCategories();
    }
}
