/*
 * Static GLES20 helpers: direct float buffers for coordinates, texture coordinates for a rotation
 * and flips, shader compiling, texture upload and deletion, and reading a texture back into a
 * Bitmap. renderToBitmap draws the texture with a temporary ShaderProgram into a target from the
 * thread's RenderTargetPool, then reads the pixels. Every GL call here needs a current context on
 * the calling thread.
 */
package app.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import app.util2.TagLogger;

import app.filter.ShaderProgram;

import app.gl.target.RenderTargetPool;
import app.gl.target.TextureHandle;

public final class GlUtils {

	public static final TagLogger logger = new TagLogger(GlUtils.class.getSimpleName());
	/**
	 * The x,y corners span -1 to 1 in the order bottom-left, bottom-right, top-left, top-right,
	 * and each TEX_COORDS array gives u,v pairs for the same corner order.
	 */
	public static final float[] VERTICES = new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};
	public static final float[] TEX_COORDS_0 = new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F};
	public static final float[] TEX_COORDS_90 = new float[]{0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F};
	public static final float[] TEX_COORDS_180 = new float[]{1.0F, 1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F};
	public static final float[] TEX_COORDS_270 = new float[]{1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F};

	public static Bitmap renderToBitmap(int textureId, int width, int height, FloatBuffer textureCoordinates) {
		// A textureId of -1, which loadTexture returns for a null bitmap, skips drawing, so only
		// the currently bound framebuffer is read.
		if (textureId != -1) {
			ShaderProgram shaderProgram = new ShaderProgram();
			shaderProgram.init();
			shaderProgram.setTexture(0, new TextureHandle(textureId));
			if (textureCoordinates != null) {
				shaderProgram.setTextureCoordinates(textureCoordinates);
			}

			shaderProgram.draw(RenderTargetPool.forCurrentThread().obtain(width, height));
			shaderProgram.destroy();
		}

		IntBuffer pixelBuffer = IntBuffer.allocate(width * height);
		GLES20.glReadPixels(0, 0, width, height, 6408, 5121, pixelBuffer);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.copyPixelsFromBuffer(pixelBuffer);
		return bitmap;
	}

	public static FloatBuffer toFloatBuffer(float[] coordinates) {
		// Each float takes four bytes, so eight values take 32 bytes; direct native-order memory
		// is what GL reads, and the rewind makes reads start at the first value.
		FloatBuffer floatBuffer = ByteBuffer.allocateDirect(coordinates.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		floatBuffer.put(coordinates);
		((Buffer) floatBuffer).position(0);
		return floatBuffer;
	}

	/**
	 * With offset 0.01, exactly 1.0 becomes 0.99 and 0.0 becomes 0.01; any other value also gets
	 * the offset added.
	 */
	public static float offsetCoord(float coordinate, float offset) {
		float adjustedCoordinate;
		if (coordinate == 1.0F) {
			adjustedCoordinate = -offset;
		} else {
			adjustedCoordinate = offset;
		}

		return coordinate + adjustedCoordinate;
	}

	/**
	 * Any value other than exactly 0, such as 0.5, maps to 0, so the result is always 0 or 1.
	 */
	public static float invertFlag(float value) {
		float result;
		if (value == 0.0F) {
			result = 1.0F;
		} else {
			result = 0.0F;
		}

		return result;
	}

	/**
	 * Returns a new array with the even-index u values inverted and reads exactly eight entries;
	 * mirrorY does the same for the odd-index v values.
	 */
	public static float[] mirrorX(float[] coords) {
		return new float[]{invertFlag(coords[0]), coords[1], invertFlag(coords[2]), coords[3], invertFlag(coords[4]), coords[5], invertFlag(coords[6]), coords[7]};
	}

	public static float[] mirrorY(float[] coords) {
		return new float[]{coords[0], invertFlag(coords[1]), coords[2], invertFlag(coords[3]), coords[4], invertFlag(coords[5]), coords[6], invertFlag(coords[7])};
	}

	// Texture coordinates for the given rotation, optionally flipped; flips swap axes on 90/270 degrees.
	public static float[] getTexCoords(int rotation, boolean flipHorizontal, boolean flipVertical) {
		float[] coords;
		switch (rotation) {
			case 90:
				coords = TEX_COORDS_90;
				break;
			case 180:
				coords = TEX_COORDS_180;
				break;
			case 270:
				coords = TEX_COORDS_270;
				break;
			default:
				coords = TEX_COORDS_0;
				break;
		}

		// At 90 and 270 the image lies sideways, so a horizontal flip inverts v instead of u: at
		// 90 the coords {0,1,0,0,1,1,1,0} become {0,0,0,1,1,0,1,1}. With no flip, the shared
		// static array itself is returned.
		if (flipHorizontal) {
			coords = rotation % 180 == 0 ? mirrorX(coords) : mirrorY(coords);
		}

		if (flipVertical) {
			coords = rotation % 180 == 0 ? mirrorY(coords) : mirrorX(coords);
		}

		return coords;
	}

	public static int compileShader(int shaderType, String source) {
		int shader = GLES20.glCreateShader(shaderType);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] compiledStatus = new int[1];
		GLES20.glGetShaderiv(shader, 35713, compiledStatus, 0);
		// On a failed compile the shader is deleted and 0 is returned instead of throwing.
		if (compiledStatus[0] == 0) {
			GLES20.glGetShaderInfoLog(shader);
			GLES20.glDeleteShader(shader);
			return 0;
		} else {
			return shader;
		}
	}

	public static void deleteTexture(int textureId) {
		// An id of 0, or any id GL does not report as a texture, only logs a warning.
		if (textureId != 0 && GLES20.glIsTexture(textureId)) {
			GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
			return;
		}

		logger.warn("delete illegal texture:" + textureId);
	}

	public static int loadTexture(Bitmap bitmap) {
		if (bitmap == null) {
			return -1;
		}

		int[] textures = new int[1];
		GLES20.glGenTextures(1, textures, 0);
		GLES20.glBindTexture(3553, textures[0]);
		GLES20.glTexParameterf(3553, 10240, 9729.0F);
		GLES20.glTexParameterf(3553, 10241, 9729.0F);
		GLES20.glTexParameterf(3553, 10242, 33071.0F);
		GLES20.glTexParameterf(3553, 10243, 33071.0F);
		GLUtils.texImage2D(3553, 0, bitmap, 0);
		// The caller's bitmap is recycled once it is uploaded and must not be used afterwards.
		bitmap.recycle();
		return textures[0];
	}
}
