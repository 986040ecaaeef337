package adapter;

/**
 * Picks, for one item, the class of the binder that shows it, among the binders registered for
 * the item's class (see {@link BinderFlow}). The copies of this linker in the tree name its one
 * method differently; each name falls through to the next, so an implementation overrides one.
 */
public interface TypeSelector {
    default Class resolveClass(Object item) {
        return resolveViewType(item);
    }

    default Class resolveViewType(Object item) {
        return selectType(item);
    }

    default Class selectType(Object item) {
        return selectClass(item);
    }

    default Class selectClass(Object item) {
        return selectItemClass(item);
    }

    default Class selectItemClass(Object item) {
        return getTargetClass(item);
    }

    default Class getTargetClass(Object item) {
        return null;
    }
}
