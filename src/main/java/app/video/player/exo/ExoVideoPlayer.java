/*
 * Wraps an ExoPlayer SimpleExoPlayer bound to a PlayerView, and turns its callbacks into calls on
 * the app's listeners and into tracking events. The constructor builds the player paused, attaches
 * the three listener objects declared here, then hands the player to the view. State changes go
 * through playerEventListener, which calls the prepared or completion listener and sends a state
 * event tagged with videoUrl. Errors go to errorListener and to a separate error event. endedCount
 * is shared across callbacks, and once a looping video has ended enough times it stops state
 * reporting while it stays above two.
 */
package app.video.player.exo;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.util.Util;
import app.common.util.log.LogHelper;
import app.analytics3.EventTracker;

import android.app.Application;
import android.content.Context;
import android.util.ArrayMap;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.live.videochat.App;
import com.live.videochat.india.R;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class ExoVideoPlayer implements VideoPlayer {
    public static final com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory;
    /**
     * Counts ENDED reports seen while looping is true. The state handler compares it against two
     * to decide whether to keep sending events.
     */
    public AtomicInteger endedCount = new AtomicInteger(0);
    private static final String TAG = "ExoMediaPlayer";
    public SimpleExoPlayer exoPlayer;
    public CompletionListener completionListener;
    public ErrorListener errorListener;
    public PreparedListener preparedListener;
    /**
     * Used here only as the video_url value in tracking events. If it was never set, null is put
     * into the map as is.
     */
    public String videoUrl;
    public float volume;
    /**
     * Read only when the player reports ENDED, to decide whether that end adds to endedCount.
     */
    public boolean looping;
    /**
     * Main player callback. It forwards readiness, completion and errors to the listener fields,
     * and reports each state change and error to EventTracker.
     */
    public Player.EventListener playerEventListener = new Player.EventListener() {

        @Override
        public void onShuffleModeEnabledChanged(boolean flag) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Stays empty for any state outside 1 to 4, and the event is still sent with that
            // empty value.
            String stateString = "";
            switch (playbackState) {
                // The integers are ExoPlayer's Player constants: 1 is STATE_IDLE, 2 is
                // STATE_BUFFERING, 3 is STATE_READY and 4 is STATE_ENDED.
                case 2:
                    stateString = "STATE_BUFFERING";
                    break;
                case 4:
                    stateString = "STATE_ENDED";
                    // Fires on every callback that reports ENDED, before endedCount is updated.
                    if (completionListener != null) {
                        completionListener.onCompletion(ExoVideoPlayer.this);
                    }
                    // 如果需要无限循环播放的话
                    if (looping) {
                        endedCount.getAndIncrement();
                    }
                    break;
                case 1:
                    stateString = "STATE_IDLE";
                    break;
                case 3:
                    stateString = "STATE_READY";
                    // Runs on each callback that reports READY, including after buffering ends or
                    // when only playWhenReady changes, so the listener can be called more than
                    // once for one video.
                    if (preparedListener != null) {
                        preparedListener.onPrepared(ExoVideoPlayer.this);
                    }
                    break;
                default:
                    break;
            }

            // Stop reporting once a looping video has ended three times
            if (endedCount.intValue() > 2) {
                return;
            }
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            params.put("state", stateString);
            params.put("playWhenReady", String.valueOf(playWhenReady));
            EventTracker.addCommonParams(params);
            EventTracker.sendEvent("event_play_state_change", params);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // The error event does not check endedCount, so errors are reported even after state
            // reporting has stopped.
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            // Each branch reads only the exception that matches error.type (0 TYPE_SOURCE, 1
            // TYPE_RENDERER, 2 TYPE_UNEXPECTED), because ExoPlaybackException's typed getters
            // throw IllegalStateException for any other type.
            switch (error.type) {
                case 0:
                    params.put("type", "TYPE_SOURCE");
                    if (errorListener != null) {
                        // The message passed on can be null if the underlying exception carries
                        // none.
                        errorListener.onError(ExoVideoPlayer.this, error.getSourceException().getMessage());
                    }
                    error.getSourceException().getMessage();
                    params.put("error_reason", error.getSourceException().getMessage());
                    break;
                case 1:
                    params.put("type", "TYPE_RENDERER");
                    if (errorListener != null) {
                        errorListener.onError(ExoVideoPlayer.this, error.getRendererException().getMessage());
                    }
                    error.getRendererException().getMessage();
                    params.put("error_reason", error.getRendererException().getMessage());
                    break;
                case 2:
                    params.put("type", "TYPE_UNEXPECTED");
                    if (errorListener != null) {
                        errorListener.onError(ExoVideoPlayer.this, error.getUnexpectedException().getMessage());
                    }
                    error.getUnexpectedException().getMessage();
                    params.put("error_reason", error.getUnexpectedException().getMessage());
                    break;
                // Any other type calls no listener, and the event goes out with only video_url and
                // the common parameters.
                default:
                    break;

            }
            EventTracker.addCommonParams(params);
            EventTracker.sendEvent("event_on_play_error", params);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {

            // Only logged. reason is ExoPlayer's discontinuity code, for example a period
            // transition or a seek.
            LogHelper.log("onPositionDiscontinuity ", reason, TAG);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelections) {

        }
    };

    /**
     * Registered with the player in the constructor; both callbacks do nothing.
     */
    public VideoListener videoListener = new VideoListener() {

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

        }

        @Override
        public void onRenderedFirstFrame() {

        }
    };

    /**
     * Receives load and decoder callbacks from the player. Each handler reads the event's
     * elapsed-realtime stamp, and the load handlers also format the load info and media data
     * through describeLoadEvent and describeMediaLoadData.
     */
    public com.google.android.exoplayer2.analytics.AnalyticsListener analyticsListener = new com.google.android.exoplayer2.analytics.AnalyticsListener() {
        @Override
        public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
            long startTime = eventTime.realtimeMs;
        }

        @Override
        public void onLoadError(AnalyticsListener.EventTime eventTime,
                      com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo,
                      com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData,
                      IOException error, boolean wasCanceled) {
            long startTime = eventTime.realtimeMs;
            String loadDescribe = describeLoadEvent(ExoVideoPlayer.this, loadEventInfo);
            String mediaLoadDataDescribe = describeMediaLoadData(ExoVideoPlayer.this, mediaLoadData);
            error.getMessage();
        }

        @Override
        public void onLoadStarted(AnalyticsListener.EventTime eventTime,
                      com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo,
                      com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData) {
            long startTime = eventTime.realtimeMs;
            String loadDescribe = describeLoadEvent(ExoVideoPlayer.this, loadEventInfo);
            String mediaLoadDataDescribe = describeMediaLoadData(ExoVideoPlayer.this, mediaLoadData);
        }

        @Override
        public void onLoadCompleted(AnalyticsListener.EventTime eventTime,
                      com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo,
                      com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData) {
            long startTime = eventTime.realtimeMs;
            String loadDescribe = describeLoadEvent(ExoVideoPlayer.this, loadEventInfo);
            String mediaLoadDataDescribe = describeMediaLoadData(ExoVideoPlayer.this, mediaLoadData);
        }

        @Override
        public void onLoadCanceled(AnalyticsListener.EventTime eventTime,
                      com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo,
                      com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData) {
            long startTime = eventTime.realtimeMs;
            String loadDescribe = describeLoadEvent(ExoVideoPlayer.this, loadEventInfo);
            String mediaLoadDataDescribe = describeMediaLoadData(ExoVideoPlayer.this, mediaLoadData);
        }

        @Override
        public void onDecoderDisabled(AnalyticsListener.EventTime eventTime, int trackType,
                      com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {
            long startTime = eventTime.realtimeMs;
        }

        @Override
        public void onDecoderEnabled(AnalyticsListener.EventTime eventTime, int trackType,
                      com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {
            long startTime = eventTime.realtimeMs;
        }

        @Override
        public void onDecoderInitialized(AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
            long startTime = eventTime.realtimeMs;
        }

























    };

    static {
        // Runs once, when the class is first loaded, so App.instance must already be assigned
        // before any code touches ExoVideoPlayer.
        Application application = App.instance;
        // The user agent is built from the app_name string resource. The one factory is held
        // statically and shared by all instances.
        dataSourceFactory = new DefaultDataSourceFactory(application, Util.getUserAgent(application, application.getString(R.string.app_name)));
    }

    /**
     * Every listener is attached before the player is given to the view. No media source is set
     * here, so nothing plays until the player is prepared with media and playWhenReady is turned
     * on.
     */
    public ExoVideoPlayer(Context context, PlayerView playerView) {
        exoPlayer = ExoPlayerFactory.newSimpleInstance(context);
        // Starts paused, so preparing media does not start playback by itself.
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.addListener(playerEventListener);
        exoPlayer.addVideoListener(videoListener);
        exoPlayer.addAnalyticsListener(analyticsListener);
        playerView.setPlayer(exoPlayer);
    }

    /**
     * Returns a fixed message for null input. Otherwise it joins bytesLoaded, the DataSpec text
     * and loadDurationMs; for example, 2048 bytes over 120 ms gives " loadInfo byteLoaded: 2048
     * DataSpec: … loadDuration: 120". dataSpec itself is dereferenced without a null check.
     */
    public static String describeLoadEvent(ExoVideoPlayer instance,
                                           com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo) {
        String description = "loadEventInfo is null";
        if (loadEventInfo != null) {
            description = " loadInfo byteLoaded: " + loadEventInfo.bytesLoaded + " DataSpec: " + loadEventInfo.dataSpec.toString()
                    + " loadDuration: " + loadEventInfo.loadDurationMs ;
        }
        return description;
    }

    /**
     * Follows the same pattern for media data: null input gives a fixed message, and a missing
     * trackFormat is written as "no format" so toString is never called on null.
     */
    public static String describeMediaLoadData(ExoVideoPlayer instance,
                                               com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData) {
        String description = "mediaLoadData is null";
        if (mediaLoadData != null) {
            description = " MediaLoadData dataType: " + mediaLoadData.dataType + " Format: " + (mediaLoadData.trackFormat == null ? "no format" : mediaLoadData.trackFormat.toString())
                    + " mediaStartTimeMs： " + mediaLoadData.mediaStartTimeMs + " mediaEndTimeMs: " + mediaLoadData.mediaEndTimeMs ;
        }
        return description;
    }
}
