/*
 * Stand-in for com.opensource.svgaplayer.SVGAVideoEntity (SVGAPlayer-Android), which no registry
 * serves: a decoded SVGA animation, reduced to its timing (frame rate, frame count) and size. The
 * vector frames themselves are not decoded.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    /** Frames per second (read as frameRate or fps). */
    public int frameRate;
    public int fps;
    /** Index of the last frame (frame count - 1). */
    public int lastFrame;
    public double videoWidth;
    public double videoHeight;

    public SVGAVideoEntity(int frameRate, int frames, double width, double height) {
        this.frameRate = frameRate <= 0 ? 20 : frameRate;
        this.fps = this.frameRate;
        this.lastFrame = Math.max(0, frames - 1);
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public int getFPS() {
        return frameRate;
    }

    public int getFrames() {
        return lastFrame + 1;
    }
}
