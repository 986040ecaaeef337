/*
 * Callback for a tapped list item; the binders pass the bound item as a plain Object.
 */
package app.discovery.callback;

public interface ItemClickListener {

    void onItemClick(Object data);
}
