/*
 * Error path of the cloud anchor preload: clears the loading flag and drops any pending picker
 * request, so that request is never served.
 */
package app.format;

import app.callback2.ThrowableConsumer;

public final class PreloadResetConsumer extends ThrowableConsumer {
   public final CloudAnchorManager state;

   public PreloadResetConsumer(CloudAnchorManager state) {
      this.state = state;
   }

   @Override
   public void accept(Throwable error) throws Exception {
      this.state.loading.set(false);
      this.state.pendingAnchorId = null;
      this.state.pendingSource = null;
   }
}
