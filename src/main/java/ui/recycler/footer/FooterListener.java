/*
 * Callbacks FooterAdapter sends when a footer holder is created and on each footer bind.
 */
package ui.recycler.footer;

public interface FooterListener<S> {

    void onCreateFooter(S s);

    void onFooterUpdate(S s);
}
