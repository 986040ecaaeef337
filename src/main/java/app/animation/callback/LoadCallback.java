/*
 * Reports the result of loading an animation: either a ready Playable or a failure.
 */
package app.animation.callback;

import app.animation.api.Playable;

public interface LoadCallback {
    void onSuccess(Playable playable);

    void onFailure();
}
