/*
 * Bundles the objects one effect rendering path uses together: two labelled shader programs, the
 * viewport and size they draw into, a video encoder and muxer for recording, and audio decoding
 * and playback parts. The constructor sets only the filter labels; every other field is assigned
 * from outside, and state starts at 3.
 */
package app.media;

import app.util2.TagLogger;

import app.filter.ShaderProgram;

import media.sink.AudioTrackSink;

import app.gl.target.Viewport;

import app.gl.EglRenderer;

import app.egl.EglHelper;

public final class EffectPipeline {

  public TagLogger logger = new TagLogger(EffectPipeline.class.getSimpleName());

  public EglRenderer callback = null;

  public VideoEncoder encoder;

  public EglHelper eglHolder;

  public ShaderProgram toFramebufferFilter = new ShaderProgram();
  public ShaderProgram videoFilter = new ShaderProgram();

  public Viewport viewport;

  public int width;

  public int height;

  public Muxer muxer;

  public TimestampClock decoder;

  public AudioDecoder audioDecoder;

  public AudioTrackSink audioSink;

  public Muxer.MuxerListener muxerListener = null;

  public int state = 3;

  public EffectPipeline() {
    toFramebufferFilter.label = "ToFramebufferFilter";
    videoFilter.label = "VideoFilter";
  }
}
