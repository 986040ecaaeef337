/*
 * Mutable holder for the registry; AnalyticsManager's constructor sets the registry field.
 */
package app.analytics.events;

public class ReporterHolder {
  public ReporterRegistry registry;

  public ReporterHolder() {}
}
