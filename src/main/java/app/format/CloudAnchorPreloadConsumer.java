/*
 * Handles the result of preloading cloud anchors into a CloudAnchorManager. It clears the loading
 * flag, appends any anchors, and serves a picker request left pending during the load. It then
 * sends a preload-result event whether or not anchors arrived. PreloadResetConsumer handles the
 * error path of the same preload.
 */
package app.format;

import android.text.TextUtils;

import chat.model.PresenceInfo;

import app.analytics3.EventTracker;

import params.EventParams;
import functions.ResultConsumer;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CloudAnchorPreloadConsumer implements ResultConsumer<List<PresenceInfo>> {
   public final CloudAnchorManager state;

   public CloudAnchorPreloadConsumer(CloudAnchorManager state) {
      this.state = state;
   }

   @Override
   public void accept(List<PresenceInfo> anchors) throws Exception {
      // Cleared first, for empty results too, so another preload can start.
      this.state.loading.set(false);
      if (anchors != null && !anchors.isEmpty()) {
         // Appends rather than replaces, so repeated preloads add to the existing list.
         this.state.anchors.addAll(anchors);
         // a picker request arrived while loading; serve it now
         if (!TextUtils.isEmpty(this.state.pendingAnchorId) && !TextUtils.isEmpty(this.state.pendingSource)) {
            CloudAnchorManager manager = this.state;
            manager.showAnchorPickerDefault(manager.pendingSource, this.state.pendingAnchorId);
            // The pending fields are cleared only after the picker is shown; after an empty result
            // they stay set.
            this.state.pendingAnchorId = null;
            this.state.pendingSource = null;
         }
      }

      Map params = EventTracker.newEventParams();
      String anchorIds;
      // Example: anchors with ids a and b give "a;b;", including the trailing separator; a null or
      // empty list gives "no_cloud_anchors".
      if (anchors == null || anchors.isEmpty()) {
         anchorIds = "no_cloud_anchors";
      } else {
         StringBuilder builder = new StringBuilder();
         Iterator<PresenceInfo> iterator = anchors.iterator();

         while(iterator.hasNext()) {
            PresenceInfo anchor = iterator.next();
            builder.append(anchor.userId).append(";");
         }

         anchorIds = builder.toString();
      }

      ((EventParams)params).put("cloud_anchors", anchorIds);
      EventParams eventParams = (EventParams)params;
      boolean hasAnchors;
      if (anchors != null && !anchors.isEmpty()) {
         hasAnchors = true;
      } else {
         hasAnchors = false;
      }

      // "true" when at least one anchor arrived, otherwise "false".
      eventParams.put("result", String.valueOf(hasAnchors));
      EventTracker.sendEvent("event_cloud_anchors_preload_result", params);
   }
}
