/*
 * Builds the fixed listener list at construction: two trackers, each fetched by getInstance with
 * the given context. Their order here is the order in which every report reaches them.
 */
package app.analytics.events;

import app.analytics.events2.AmplitudeTracker;
import app.analytics.events2.FacebookTracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ReporterRegistry {
  public List<AnalyticsListener> reporters;

  public ReporterRegistry(Context context) {
    ArrayList list = new ArrayList();
    this.reporters = list;
    list.add(AmplitudeTracker.getInstance(context));
    this.reporters.add(FacebookTracker.getInstance(context));
  }
}
