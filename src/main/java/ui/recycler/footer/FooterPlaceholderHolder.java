package ui.recycler.footer;

import android.view.View;

/**
 * Footer holder that wraps a given view, ignores its adapter argument, and does nothing on bind.
 */
public class FooterPlaceholderHolder extends BaseViewHolder<Object> {

    public FooterPlaceholderHolder(FooterAdapter adapter,View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, Object Data) {

    }
}
