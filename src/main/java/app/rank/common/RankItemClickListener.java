/*
 * Declares one callback that receives the clicked item as an untyped Object.
 */
package app.rank.common;

public interface RankItemClickListener {

    void onItemClick(Object item);
}
