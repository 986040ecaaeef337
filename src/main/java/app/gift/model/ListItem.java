/*
 * Common contract for list entries: a view type number and a selection state.
 */
package app.gift.model;

public interface ListItem {
    int getType();

    boolean isSelected();
}
