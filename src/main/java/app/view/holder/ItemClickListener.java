/*
 * Callback that receives the clicked item as a plain Object.
 */
package app.view.holder;

public interface ItemClickListener {
    void onItemClick(Object item);
}
