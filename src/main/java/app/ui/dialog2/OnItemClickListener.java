/*
 * Generic callback that receives the clicked item, of type D.
 */
package app.ui.dialog2;

public interface OnItemClickListener<D> {
    void onItemClick(D d);
}
