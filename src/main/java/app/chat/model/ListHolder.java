/*
 * Defines a class with no fields whose constructor only creates two empty ArrayList objects.
 */
package app.chat.model;

import java.util.ArrayList;

public class ListHolder {
    public ListHolder() {
        new ArrayList<>();
        new ArrayList<>();
    }
}
