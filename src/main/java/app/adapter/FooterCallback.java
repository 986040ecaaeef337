package app.adapter;

/**
 * Minimalist interface to process the footer view
 *
 * @param <S> footer holder type
 */
public interface FooterCallback<S> {
	/**
	 * Runs once for each footer holder the adapter creates, before it is returned.
	 */
	void onCreateFooter(S footerHolder);
	/**
	 * Runs after each footer bind, following the holder's own bindItem call.
	 */
	void onFooterUpdate(S footerHolder);
}
