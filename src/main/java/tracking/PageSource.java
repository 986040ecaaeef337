package tracking;

/**
 * A discovery page that reports which home tab it shows, for event sources.
 */
public interface PageSource {

    String getTabKey();
}
