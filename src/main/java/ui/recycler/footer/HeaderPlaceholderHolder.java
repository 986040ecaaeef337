package ui.recycler.footer;

import android.view.View;

/**
 * Header holder that wraps a given view, ignores its adapter argument, and does nothing on bind.
 */
public class HeaderPlaceholderHolder extends BaseViewHolder<Object> {

    public HeaderPlaceholderHolder(CompositeAdapter adapter,View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, Object Data) {

    }
}
