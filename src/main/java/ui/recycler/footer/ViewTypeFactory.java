/*
 * Builds holders for one view type and decides which items use that type.
 */
package ui.recycler.footer;

import android.view.ViewGroup;

public interface ViewTypeFactory<S extends BaseViewHolder> {

    S createHolder(ViewGroup parent);

    boolean matches(int position, Object item);
}
