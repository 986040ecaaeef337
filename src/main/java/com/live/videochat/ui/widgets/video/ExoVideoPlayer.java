/*
 * Wraps an ExoPlayer SimpleExoPlayer bound to a PlayerView, passing its state changes and errors
 * to optional ready, completion and error callbacks and reporting them as tracked events tagged
 * with videoUrl. The constructor creates the player paused, registers the player, video and
 * analytics listeners, and attaches the player to the view. Callers then configure the instance
 * through its public fields: videoUrl, the three callbacks and trackEnds. The state callback
 * shares endCount: while trackEnds is true, each ended playback increments it, and once it passes
 * two, state-change events stop being sent. A class-wide data source factory is built at class
 * load from the application context.
 */
package com.live.videochat.ui.widgets.video;

import actionmode.StringConversions;

import android.content.Context;
import android.util.ArrayMap;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.live.videochat.App;
import com.live.videochat.india.R;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.analytics3.EventTracker;

/**
 * 处理ExoPlayer的播放
 */
public final class ExoVideoPlayer implements VideoPlayerListener {
    /**
     * Shared by every instance and assigned once in the static initializer at the end of the
     * class, so it is set before any constructor runs.
     */
    public static final DefaultDataSourceFactory dataSourceFactory;

    public SimpleExoPlayer player;

    /**
     * Incremented from the state callback only while trackEnds is true; once it exceeds 2,
     * onPlayerStateChanged stops sending state events for this instance.
     */
    public AtomicInteger endCount = new AtomicInteger(0);
    /**
     * When false, ended states never raise endCount, so state events are sent without a limit.
     */
    public boolean trackEnds;
    public float volume;
    /**
     * Sent as the video_url parameter of every state and error event; if it is unset, the events
     * carry null.
     */
    public String videoUrl;

    /**
     * Each callback is null-checked before it is invoked, so leaving one unset just skips it.
     */
    public OnCompletionListener completionListener;
    public OnErrorListener errorListener;
    public OnReadyListener readyListener;

    public PlayerEventListener playerListener = new PlayerEventListener();
    public VideoListenerStub videoListener = new VideoListenerStub();
    public LoadEventListener loadListener = new LoadEventListener();

    /**
     * playWhenReady starts false, so the player does not begin playing on its own once media is
     * prepared; a caller must start playback.
     */
    public ExoVideoPlayer(final Context context, final PlayerView view) {
        player = ExoPlayerFactory.newSimpleInstance(context);
        player.setPlayWhenReady(false);
        player.addListener(playerListener);
        player.addVideoListener(videoListener);
        player.addAnalyticsListener(loadListener);
        view.setPlayer(player);
    }

    /**
     * Turns player state changes and errors into the owner's callbacks and tracking events; the
     * other callbacks do nothing except log position discontinuities.
     */
    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onShuffleModeEnabledChanged(final boolean shuffleModeEnabled) {

        }

        @Override
        public void onLoadingChanged(final boolean isLoading) {

        }

        @Override
        public void onSeekProcessed() {

        }

        @Override
        public void onTimelineChanged(final Timeline timeline, final Object manifest, final int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {

        }

        @Override
        public void onRepeatModeChanged(final int repeatMode) {

        }

        @Override
        public void onPositionDiscontinuity(final int reason) {
            StringConversions.log("onPositionDiscontinuity ", reason, "ExoMediaPlayer");
        }

        @Override
        public void onTracksChanged(final TrackGroupArray trackGroups, final TrackSelectionArray trackSelections) {

        }
        /**
         * The player is idle.
         */
        public static final int STATE_IDLE = 1;
        /**
         * The player is buffering.
         */
        public static final int STATE_BUFFERING = 2;
        /**
         * The player is ready to play.
         */
        public static final int STATE_READY = 3;
        /**
         * The player has finished playing.
         */
        public static final int STATE_ENDED = 4;

        /**
         * Maps the numeric state to a label, firing readyListener on every READY report and
         * completionListener on every ENDED report, and then sends a state-change event unless the
         * end cap has been reached.
         */
        @Override
        public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
            String state = "";
            switch (playbackState) {
                case STATE_BUFFERING:
                    state = "STATE_BUFFERING";
                    break;
                case STATE_IDLE:
                    state = "STATE_IDLE";
                    break;
                case STATE_READY:
                    if (readyListener != null) {
                        readyListener.onReady();
                    }
                    state = "STATE_READY";
                    break;
                case STATE_ENDED:
                    state = "STATE_ENDED";
                    if (completionListener != null) {
                        completionListener.onCompletion();
                    }
                    if (trackEnds) {
                        endCount.getAndIncrement();
                    }
                    break;
                default:
                    break;
            }
            // Checked after the switch, so the callbacks above still run when tracking is
            // suppressed. With trackEnds true, the first two ends raise endCount to 1 and 2 and
            // are reported; the third raises it to 3, so that end and every later state change go
            // unsent.
            if (endCount.intValue() > 2) {
                return;
            }
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            params.put("state", state);
            params.put("playWhenReady", String.valueOf(playWhenReady));
            EventTracker.addCommonParams(params);
            EventTracker.sendEvent("event_play_state_change", params);
        }

        /**
         * Each of the three listed error types notifies errorListener and records its type and the
         * wrapped exception's message; any other type skips the listener and sends an event that
         * carries only the URL.
         */
        @Override
        public void onPlayerError(final ExoPlaybackException error) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            switch (error.type) {
                case ExoPlaybackException.TYPE_RENDERER:
                    if (errorListener != null) {
                        errorListener.onError();
                    }
                    params.put("type", "TYPE_RENDERER");
                    params.put("error_reason", error.getRendererException().getMessage());
                    break;
                case ExoPlaybackException.TYPE_SOURCE:
                    if (errorListener != null) {
                        errorListener.onError();
                    }
                    params.put("type", "TYPE_SOURCE");
                    params.put("error_reason", error.getSourceException().getMessage());
                    break;
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    if (errorListener != null) {
                        errorListener.onError();
                    }
                    params.put("type", "TYPE_UNEXPECTED");
                    params.put("error_reason", error.getUnexpectedException().getMessage());
                    break;
                default:
                    break;
            }
            EventTracker.addCommonParams(params);
            EventTracker.sendEvent("event_on_play_error", params);
        }

        private PlayerEventListener() {
        }
    }

    /**
     * Builds a one-line summary of bytes loaded, the DataSpec and the load duration; a null
     * argument yields a fixed placeholder instead of throwing.
     */
    public static String formatLoadInfo(LoadEventInfo loadEventInfo) {
        if (loadEventInfo == null) {
            return "loadEventInfo is null";
        }
        return " loadInfo byteLoaded: " + loadEventInfo.bytesLoaded
                + " DataSpec: " + loadEventInfo.dataSpec.toString()
                + " loadDuration: " + loadEventInfo.loadDurationMs;
    }

    /**
     * Follows the same pattern for MediaLoadData; a missing track format is written as "no
     * format", so toString is never called on null.
     */
    public static String formatMediaLoadData(MediaLoadData mediaLoadData) {
        if (mediaLoadData == null) {
            return "mediaLoadData is null";
        }
        return " MediaLoadData dataType: " + mediaLoadData.dataType
                + " Format: " + (mediaLoadData.trackFormat == null ? "no format" : mediaLoadData.trackFormat.toString())
                + " mediaStartTimeMs： " + mediaLoadData.mediaStartTimeMs
                + " mediaEndTimeMs: " + mediaLoadData.mediaEndTimeMs;
    }

    /**
     * Registered through addAnalyticsListener in the constructor, so it receives the start,
     * completion, cancellation and failure of media loads.
     */
    private class LoadEventListener implements AnalyticsListener {

        @Override
        public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            formatLoadInfo(loadEventInfo);
            formatMediaLoadData(mediaLoadData);
        }

        @Override
        public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            formatLoadInfo(loadEventInfo);
            formatMediaLoadData(mediaLoadData);
        }

        @Override
        public void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            formatLoadInfo(loadEventInfo);
            formatMediaLoadData(mediaLoadData);

        }

        @Override
        public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            formatLoadInfo(loadEventInfo);
            formatMediaLoadData(mediaLoadData);
            error.getMessage();
        }
    }

    static {
        // Runs at class load, so App.context must already be set before ExoVideoPlayer is first
        // referenced. DefaultDataSourceFactory passes http(s) URIs to the HTTP factory, which uses
        // a user agent built from the app name, and opens other schemes itself, with no transfer
        // listener.
        Context context = App.context;
        String name = Util.getUserAgent(context, context.getString(R.string.app_name));
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(name);
        dataSourceFactory = new DefaultDataSourceFactory(context, null, httpDataSourceFactory);
    }
}
