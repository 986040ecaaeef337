/*
 * An offscreen target: a framebuffer with a width x height texture attached, so it serves both as
 * a draw destination (Bindable) and as a texture input (Texture). RenderTargetPool creates and
 * hands these out, and attachedPasses records which ShaderPrograms currently hold the target. The
 * pool reuses a target only while that set is empty.
 */
package app.gl.target;

import android.opengl.GLES20;

import java.util.HashSet;

import app.util2.TagLogger;

import app.filter.ShaderProgram;

import app.gl.GlUtils;

public final class RenderTarget implements Bindable, Texture {

	public TagLogger logger = new TagLogger(RenderTarget.class.getSimpleName());

	public int width;
	public int height;
	public int textureTarget;
	public int framebufferId;
	public int textureId;

	/**
	 * A non-empty set means the target is in use; addPass fills it and RenderTargetPool.removePass
	 * empties it.
	 */
	public HashSet attachedPasses = new HashSet();

	public RenderTarget(int width, int height) {
		this.width = width;
		this.height = height;
		this.textureTarget = 3553;

		int[] framebuffers = new int[1];
		GLES20.glGenFramebuffers(1, framebuffers, 0);
		this.framebufferId = framebuffers[0];

		int[] textures = new int[1];
		GLES20.glGenTextures(1, textures, 0);
		this.textureId = textures[0];

		GLES20.glBindTexture(this.textureTarget, this.textureId);
		// Allocates storage for the full size with no initial pixel data.
		GLES20.glTexImage2D(this.textureTarget, 0, 6408, width, height, 0, 6408, 5121, null);
		GLES20.glTexParameterf(this.textureTarget, 10240, 9729.0F);
		GLES20.glTexParameterf(this.textureTarget, 10241, 9729.0F);
		GLES20.glTexParameterf(this.textureTarget, 10242, 33071.0F);
		GLES20.glTexParameterf(this.textureTarget, 10243, 33071.0F);
		GLES20.glBindFramebuffer(36160, this.framebufferId);
		GLES20.glFramebufferTexture2D(36160, 36064, this.textureTarget, this.textureId, 0);
		// Both bindings are reset to 0, so the constructor leaves no texture or framebuffer bound.
		GLES20.glBindTexture(this.textureTarget, 0);
		GLES20.glBindFramebuffer(36160, 0);
	}

	@Override
	public final void bind() {
		// The viewport is set to the target's full size before binding, so a draw covers the whole
		// texture.
		GLES20.glViewport(0, 0, this.width, this.height);
		GLES20.glBindFramebuffer(36160, this.framebufferId);
	}

	public final void deleteFramebuffer() {
		// The texture and the framebuffer are checked separately; an invalid one logs a warning
		// instead of throwing.
		GlUtils.deleteTexture(this.textureId);
		int framebuffer = this.framebufferId;
		if (framebuffer != 0 && GLES20.glIsFramebuffer(framebuffer)) {
			GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
		} else {
			logger.warn("delete illegal framebuffer:" + framebuffer);
		}

	}

	@Override
	public final int getType() {
		return this.textureTarget;
	}

	@Override
	public final int getTextureId() {
		return this.textureId;
	}

	public final void addPass(ShaderProgram pass) {
		attachedPasses.add(pass);
	}
}
