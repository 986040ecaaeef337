/*
 * Hands a ValueCallback2 result to AbstractLiveCallFragment.handleResult as a Boolean.
 */
package app.call.connect;

import app.util.ValueCallback2;

public class BooleanCallback implements ValueCallback2 {
        public final AbstractLiveCallFragment target;

        public BooleanCallback(AbstractLiveCallFragment target) {
            this.target = target;
        }

        @Override
        public void onValue(Object result) {
            // A non-Boolean value throws ClassCastException.
            Boolean success = (Boolean) result;
            target.handleResult(success);

        }
    }
