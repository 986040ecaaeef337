package itemtype;

/**
 * Picks, for one item of a list, the class of the row binder that shows it.
 */
public interface ItemClassLinker {
    Class getItemClass(Object item);
}
