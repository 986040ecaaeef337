package app.video.player.exo;

import OooO0o.OooO.OooO00o.OooO0OO.OooOO0_2;
import OooO0o.OooO.OooO00o.OooO0OO.OooOO0o_2;
import OooO0o.OooO.OooO00o.OooO0OO.OooO_2;
import OooO0o.OooO.OooO00o.OooO0OO.OooOo;
import OooO0o.OooO.OooO00o.OooO0OO.OooOoO;
import OooO0o.OooO.OooO00o.OooO0OO.OooOoOO;
import OooO0o.OooO.OooO00o.OooO0OO.Oooo00O;
import OooO0o.OooO.OooO00o.OooO0OO.Oooo00o;
import OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0OO_2;
import OooO0o.OooO.OooO00o.OooO0OO.OoooO0O.OooO0oO_2;
import OooO0o.OooO.OooO00o.OooO0OO.OoooOO0.OooO0o0_2;
import OooO0o.OooO.OooO00o.OooO0OO.OoooOO0.OooOOo0_2;
import OooO0o.OooO.OooO00o.OooO0OO.OoooOOO.OooOOO0_2;
import OooO0o.OooO.OooO00o.OooO0OO.OoooOOO.OooOOO_2;
import OooO0o.OooO.OooO00o.OooO0OO.o000oOoO.OooOoo0;
import app.common.util.log.LogHelper;
import app.analytics.events.EventTracker;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.live.videochat.App;
import com.live.videochat.india.R;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wraps one player instance per view and reports state changes and errors as analytics events.
 * Only dataSourceFactory is shared between instances.
 */
public class ExoVideoPlayer implements VideoPlayer {
    /**
     * Built once per process in the static block below and shared by every ExoVideoPlayer.
     */
    public static final OooO0o.OooO.OooO00o.OooO0OO.OoooOO0.OooOO0_2.OooO00o dataSourceFactory;
    /**
     * Counts how many times playback reached the ended state while looping. Nothing in this class
     * resets it, so once it passes 2, state-change reporting stays off for the rest of this
     * player's life.
     */
    public AtomicInteger endedCount = new AtomicInteger(0);
    private static final String TAG = "ExoMediaPlayer";
    public Oooo00O exoPlayer;
    public CompletionListener completionListener;
    public ErrorListener errorListener;
    public PreparedListener preparedListener;
    public String videoUrl;
    public float volume;
    /**
     * Within this class, looping only decides whether endings are counted. It does not restart
     * playback itself.
     */
    public boolean looping;
    public OooOoOO.OooO00o playerEventListener = new OooOoOO.OooO00o() {
        @Override
        public void ʻ(Oooo00o timeline, Object manifest, int reason) {
            OooOoO.ʻ(this, timeline, manifest, reason);
        }

        @Override
        public void ʼ(boolean flag) {

        }

        // Runs on every state callback, including repeats of the same state when only
        // playWhenReady changes. Each call sends one event until the loop limit is hit.
        @Override
        public void ʻ(boolean playWhenReady, int playbackState) {
            String stateString = "";
            switch (playbackState) {
                case 2:
                    stateString = "STATE_BUFFERING";
                    break;
                // The completion listener fires on every ended state, looping or not, before the
                // analytics event is sent.
                case 4:
                    stateString = "STATE_ENDED";
                    if (completionListener != null) {
                        completionListener.onCompletion(ExoVideoPlayer.this);
                    }
                    // 如果需要无限循环播放的话
                    if (looping) {
                        // With looping, the third ending brings the count to 3. That ended event
                        // and everything after it are not reported.
                        endedCount.getAndIncrement();
                    }
                    break;
                case 1:
                    stateString = "STATE_IDLE";
                    break;
                // The prepared listener fires on every transition into the ready state, not just
                // the first one. After a seek or rebuffer it can fire again.
                case 3:
                    stateString = "STATE_READY";
                    if (preparedListener != null) {
                        preparedListener.onPrepared(ExoVideoPlayer.this);
                    }
                    break;
                // Any other state value is still reported, with an empty state string.
                default:
                    break;
            }

            // Stop reporting once a looping video has ended three times
            if (endedCount.intValue() > 2) {
                return;
            }
            // The listeners above are always called first, so they still fire even when this
            // report is skipped.
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            params.put("state", stateString);
            params.put("playWhenReady", String.valueOf(playWhenReady));
            EventTracker.addCommonParams(params);
            EventTracker.sendEvent("event_play_state_change", params);
        }

        @Override
        public void ʻ() {
            OooOoO.ʻ(this);
        }

        @Override
        public void ʽ(int value) {
            OooOoO.ʻ(this, value);
        }

        @Override
        public void ʻ(boolean flag) {
            OooOoO.ʻ(this, flag);
        }

        // The error listener is given the message taken from the exception that matches the error
        // type, and the same text goes into error_reason.
        @Override
        public void ʻ(OooOO0_2 error) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            switch (error.ʼ) {
                case 0:
                    params.put("type", "TYPE_SOURCE");
                    if (errorListener != null) {
                        errorListener.onError(ExoVideoPlayer.this, error.ʼ().getMessage());
                    }
                    error.ʼ().getMessage();
                    params.put("error_reason", error.ʼ().getMessage());
                    break;
                case 1:
                    params.put("type", "TYPE_RENDERER");
                    if (errorListener != null) {
                        errorListener.onError(ExoVideoPlayer.this, error.ʻ().getMessage());
                    }
                    error.ʻ().getMessage();
                    params.put("error_reason", error.ʻ().getMessage());
                    break;
                case 2:
                    params.put("type", "TYPE_UNEXPECTED");
                    if (errorListener != null) {
                        errorListener.onError(ExoVideoPlayer.this, error.ʾ().getMessage());
                    }
                    error.ʾ().getMessage();
                    params.put("error_reason", error.ʾ().getMessage());
                    break;
                // An unknown type sends the event with only video_url, without calling the error
                // listener.
                default:
                    break;

            }
            // Common params are added last, after the case-specific keys are in the map.
            EventTracker.addCommonParams(params);
            EventTracker.sendEvent("event_on_play_error", params);
        }

        // Position discontinuities are only logged locally, never sent as events.
        @Override
        public void ʼ(int reason) {

            LogHelper.log("onPositionDiscontinuity ", reason, TAG);
        }

        @Override
        public void ʻ(OooOo playbackParameters) {

        }

        @Override
        public void ʻ(TrackGroupArray trackGroupArray, OooO0oO_2 trackSelections) {

        }
    };

    public OooOOO_2 videoListener = new OooOOO_2() {

        @Override
        public void ʻ(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

        }

        @Override
        public void ʻ(int width, int height) {
            OooOOO0_2.ʻ(this, width, height);
        }

        @Override
        public void ʼ() {

        }
    };

    /**
     * Load callbacks build descriptions through the static helpers below. Callbacks that have no
     * local handling are passed on to OooO0O0.
     */
    public OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0OO_2 analyticsListener = new OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0OO_2() {
        @Override
        public void ˆ(OooO0OO_2.OooO00o eventTime) {
            long startTime = eventTime.ʻ;
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime,
                      OooO0o.OooO.OooO00o.OooO0OO.OoooO00.OooOoOO.OooO0O0 loadEventInfo,
                      OooO0o.OooO.OooO00o.OooO0OO.OoooO00.OooOoOO.OooO0OO_2 mediaLoadData,
                      IOException error, boolean wasCanceled) {
            long startTime = eventTime.ʻ;
            String loadDescribe = describeLoadEvent(ExoVideoPlayer.this, loadEventInfo);
            String mediaLoadDataDescribe = describeMediaLoadData(ExoVideoPlayer.this, mediaLoadData);
            error.getMessage();
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime,
                      OooO0o.OooO.OooO00o.OooO0OO.OoooO00.OooOoOO.OooO0O0 loadEventInfo,
                      OooO0o.OooO.OooO00o.OooO0OO.OoooO00.OooOoOO.OooO0OO_2 mediaLoadData) {
            long startTime = eventTime.ʻ;
            String loadDescribe = describeLoadEvent(ExoVideoPlayer.this, loadEventInfo);
            String mediaLoadDataDescribe = describeMediaLoadData(ExoVideoPlayer.this, mediaLoadData);
        }

        @Override
        public void ʼ(OooO0OO_2.OooO00o eventTime,
                      OooO0o.OooO.OooO00o.OooO0OO.OoooO00.OooOoOO.OooO0O0 loadEventInfo,
                      OooO0o.OooO.OooO00o.OooO0OO.OoooO00.OooOoOO.OooO0OO_2 mediaLoadData) {
            long startTime = eventTime.ʻ;
            String loadDescribe = describeLoadEvent(ExoVideoPlayer.this, loadEventInfo);
            String mediaLoadDataDescribe = describeMediaLoadData(ExoVideoPlayer.this, mediaLoadData);
        }

        @Override
        public void ʽ(OooO0OO_2.OooO00o eventTime,
                      OooO0o.OooO.OooO00o.OooO0OO.OoooO00.OooOoOO.OooO0O0 loadEventInfo,
                      OooO0o.OooO.OooO00o.OooO0OO.OoooO00.OooOoOO.OooO0OO_2 mediaLoadData) {
            long startTime = eventTime.ʻ;
            String loadDescribe = describeLoadEvent(ExoVideoPlayer.this, loadEventInfo);
            String mediaLoadDataDescribe = describeMediaLoadData(ExoVideoPlayer.this, mediaLoadData);
        }

        @Override
        public void ʼ(OooO0OO_2.OooO00o eventTime, int trackType,
                      OooO0o.OooO.OooO00o.OooO0OO.Oooo0OO.OooO0Oo_2 decoderCounters) {
            long startTime = eventTime.ʻ;
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, int trackType,
                      OooO0o.OooO.OooO00o.OooO0OO.Oooo0OO.OooO0Oo_2 decoderCounters) {
            long startTime = eventTime.ʻ;
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, int trackType, String decoderName, long initializationDurationMs) {
            long startTime = eventTime.ʻ;
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʾ(this, eventTime);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, float volume) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, volume);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, int value) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʼ(this, eventTime, value);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, int width, int height) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, width, height);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, int count, long elapsedMs) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, count, elapsedMs);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, int value, long first, long second) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʼ(this, eventTime, value, first, second);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, int trackType, Format format) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, trackType, format);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, OooOO0_2 error) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, error);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, OooOo playbackParameters) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, playbackParameters);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime,
                      OooO0o.OooO.OooO00o.OooO0OO.OoooO00.OooOoOO.OooO0OO_2 mediaLoadData) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, mediaLoadData);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, Surface surface) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, surface);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, Metadata metadata) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, metadata);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, TrackGroupArray trackGroups, OooO0oO_2 trackSelections) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, trackGroups, trackSelections);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, boolean flag) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, flag);
        }

        @Override
        public void ʻ(OooO0OO_2.OooO00o eventTime, boolean playWhenReady, int playbackState) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, playWhenReady, playbackState);
        }

        @Override
        public void ʼ(OooO0OO_2.OooO00o eventTime) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime);
        }

        @Override
        public void ʼ(OooO0OO_2.OooO00o eventTime, int value) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʽ(this, eventTime, value);
        }

        @Override
        public void ʼ(OooO0OO_2.OooO00o eventTime, int value, long first, long second) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, value, first, second);
        }

        @Override
        public void ʼ(OooO0OO_2.OooO00o eventTime,
                      OooO0o.OooO.OooO00o.OooO0OO.OoooO00.OooOoOO.OooO0OO_2 mediaLoadData) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʼ(this, eventTime, mediaLoadData);
        }

        @Override
        public void ʼ(OooO0OO_2.OooO00o eventTime, boolean flag) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʼ(this, eventTime, flag);
        }

        @Override
        public void ʽ(OooO0OO_2.OooO00o eventTime) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʽ(this, eventTime);
        }

        @Override
        public void ʽ(OooO0OO_2.OooO00o eventTime, int value) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʾ(this, eventTime, value);
        }

        @Override
        public void ʾ(OooO0OO_2.OooO00o eventTime) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʼ(this, eventTime);
        }

        @Override
        public void ʾ(OooO0OO_2.OooO00o eventTime, int value) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʻ(this, eventTime, value);
        }

        @Override
        public void ʿ(OooO0OO_2.OooO00o eventTime) {
            OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO0O0.ʿ(this, eventTime);
        }
    };

    static {
        // App.instance is read when this class is first loaded, so the application object must
        // already be assigned by then.
        Application application = App.instance;
        dataSourceFactory = new OooOOo0_2(application, OooOoo0.ʻ(application, application.getString(R.string.app_name)));
    }

    /**
     * The track selector, bandwidth meter, load control and renderers factory are all created
     * fresh for each player. Only the data source factory is shared.
     */
    public ExoVideoPlayer(Context context, PlayerView playerView) {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        OooO_2 bandwidthMeter = new OooO_2(context);
        OooO0o.OooO.OooO00o.OooO0OO.OooO0oO_2 loadControl = new OooO0o.OooO.OooO00o.OooO0OO.OooO0oO_2();
        Looper looper = OooOoo0.ʻ();
        OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO00o.OooO00o_2 renderersFactory = new OooO0o.OooO.OooO00o.OooO0OO.Oooo0.OooO00o.OooO00o_2();
        OooO0o0_2 mediaSourceFactory = OooOO0o_2.ʻ();
        exoPlayer = new Oooo00O(context, bandwidthMeter, trackSelector, loadControl,null, mediaSourceFactory, renderersFactory, looper);
        exoPlayer.ʼ(false);
        // Listeners are attached before the player is handed to the view, so the first state
        // change after binding is not missed.
        exoPlayer.ʻ(playerEventListener);
        exoPlayer.ˆ.add(videoListener);
        exoPlayer.ﾞﾞ();
        exoPlayer.ˑ.ʼ.add(analyticsListener);
        // From here on the view drives rendering from this exoPlayer.
        playerView.setPlayer(exoPlayer);
    }

    /**
     * Returns a fixed placeholder for null input, so callers can log the result without checking
     * it first.
     */
    public static String describeLoadEvent(ExoVideoPlayer instance,
                                           OooO0o.OooO.OooO00o.OooO0OO.OoooO00.OooOoOO.OooO0O0 loadEventInfo) {
        String description = "loadEventInfo is null";
        if (loadEventInfo != null) {
            // Produces a string such as " loadInfo byteLoaded: 2048 DataSpec: <spec> loadDuration:
            // 120". It starts with a space so it can be appended straight after other text.
            description = " loadInfo byteLoaded: " + loadEventInfo.ʾ + " DataSpec: " + loadEventInfo.ʻ.toString()
                    + " loadDuration: " + loadEventInfo.ʽ ;
        }
        return description;
    }

    /**
     * Returns a fixed placeholder for null input, so callers can log the result without checking
     * it first.
     */
    public static String describeMediaLoadData(ExoVideoPlayer instance,
                                               OooO0o.OooO.OooO00o.OooO0OO.OoooO00.OooOoOO.OooO0OO_2 mediaLoadData) {
        String description = "mediaLoadData is null";
        if (mediaLoadData != null) {
            // A missing Format is shown as "no format" instead of failing. Example: "
            // MediaLoadData dataType: 1 Format: no format mediaStartTimeMs： 0 mediaEndTimeMs:
            // 5000".
            description = " MediaLoadData dataType: " + mediaLoadData.ʻ + " Format: " + (mediaLoadData.ʽ == null ? "no format" : mediaLoadData.ʽ.toString())
                    + " mediaStartTimeMs： " + mediaLoadData.ˆ + " mediaEndTimeMs: " + mediaLoadData.ˈ ;
        }
        return description;
    }
}
