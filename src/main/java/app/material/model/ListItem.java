/*
 * Lets list entries report a numeric view type and whether they are selected.
 */
package app.material.model;

public interface ListItem {
    int getType();

    boolean isSelected();
}
