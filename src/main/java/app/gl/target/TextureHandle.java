/*
 * Wraps an existing texture id as a Texture, so a raw id can go where a Texture is needed, as in
 * renderToBitmap.
 */
package app.gl.target;

import app.gl.GlUtils;

public final class TextureHandle implements Texture {

	public int target;
	public int textureId;

	public TextureHandle(int textureId) {
		// Defaults to the same target value that loadTexture and RenderTarget use.
		this(textureId, 3553);
	}

	public TextureHandle(int textureId, int target) {
		this.textureId = textureId;
		this.target = target;
	}

	@Override
	public final int getType() {
		return this.target;
	}

	@Override
	public final int getTextureId() {
		return this.textureId;
	}

	public final void deleteTexture() {
		GlUtils.deleteTexture(this.textureId);
	}
}
