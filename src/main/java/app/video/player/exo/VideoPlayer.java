/*
 * Declares the callback interfaces a player uses to report completion, readiness and errors, each
 * receiving the reporting player.
 */
package app.video.player.exo;

public interface VideoPlayer {

    interface  CompletionListener{
        void onCompletion(VideoPlayer videoPlayer);
    }

    interface PreparedListener{
        void onPrepared(VideoPlayer videoPlayer);
    }


    interface ErrorListener{
        void onError(VideoPlayer videoPlayer, String description);
    }
}
