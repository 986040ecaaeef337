package app.gl.render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import app.filter.gpu.ImageFilter;
import app.log.TagLogger;
import gpu.filter.framebuffer.FramebufferPool;
import gpu.filter.framebuffer.TextureHandle;

/** GL helpers of the gpu filter classes (ImageFilter, Framebuffer, CameraRenderer). */
public final class GlUtils {

    public static final TagLogger logger = new TagLogger(GlUtils.class.getSimpleName());
    /** Four corners as x,y pairs: bottom-left, bottom-right, top-left, top-right. */
    public static final float[] VERTEX_COORDS = new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};
    /** These match VERTEX_COORDS corner by corner; the rotated arrays turn the texture. */
    public static final float[] TEXTURE_COORDS_0 = new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F};
    public static final float[] TEXTURE_COORDS_90 = new float[]{0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F};
    public static final float[] TEXTURE_COORDS_180 = new float[]{1.0F, 1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F};
    public static final float[] TEXTURE_COORDS_270 = new float[]{1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F};

    /**
     * A textureId of -1 skips drawing, and pixels are then read from whatever framebuffer is bound.
     */
    public static Bitmap renderToBitmap(int textureId, int width, int height, FloatBuffer textureCoordinates) {
        if (textureId != -1) {
            ImageFilter filter = new ImageFilter();
            filter.init();
            filter.setInputTexture(0, new TextureHandle(textureId));
            if (textureCoordinates != null) {
                filter.setTextureBuffer(0, textureCoordinates);
            }
            filter.draw(FramebufferPool.getInstance().obtain(width, height));
            filter.destroy();
        }
        IntBuffer pixelBuffer = IntBuffer.allocate(width * height);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixelBuffer);
        return bitmap;
    }

    public static FloatBuffer toFloatBuffer(float[] coordinates) {
        FloatBuffer floatBuffer = ByteBuffer.allocateDirect(coordinates.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        floatBuffer.put(coordinates);
        ((Buffer) floatBuffer).position(0);
        return floatBuffer;
    }

    /** Moves a 0/1 coordinate inward by offset: with 0.01, 1.0 becomes 0.99 and 0.0 becomes 0.01. */
    public static float mirrorCoord(float coordinate, float offset) {
        return coordinate == 1.0F ? coordinate - offset : coordinate + offset;
    }

    private static float flip(float value) {
        return value == 0.0F ? 1.0F : 0.0F;
    }

    private static float[] flipX(float[] c) {
        return new float[]{flip(c[0]), c[1], flip(c[2]), c[3], flip(c[4]), c[5], flip(c[6]), c[7]};
    }

    private static float[] flipY(float[] c) {
        return new float[]{c[0], flip(c[1]), c[2], flip(c[3]), c[4], flip(c[5]), c[6], flip(c[7])};
    }

    /** Texture coordinates for the rotation, optionally flipped; flips swap axes at 90 and 270. */
    public static float[] getTextureCoords(int rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] coords;
        switch (rotation) {
            case 90:
                coords = TEXTURE_COORDS_90;
                break;
            case 180:
                coords = TEXTURE_COORDS_180;
                break;
            case 270:
                coords = TEXTURE_COORDS_270;
                break;
            default:
                coords = TEXTURE_COORDS_0;
                break;
        }
        if (flipHorizontal) {
            coords = rotation % 180 == 0 ? flipX(coords) : flipY(coords);
        }
        if (flipVertical) {
            coords = rotation % 180 == 0 ? flipY(coords) : flipX(coords);
        }
        return coords;
    }

    /** Returns 0 if compilation fails. */
    public static int compileShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            logger.log("compile shader failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            logger.log(op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    public static int getCurrentProgram() {
        int[] program = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_CURRENT_PROGRAM, program, 0);
        return program[0];
    }

    public static void deleteProgram(int program) {
        if (program != 0 && GLES20.glIsProgram(program)) {
            GLES20.glDeleteProgram(program);
            return;
        }
        logger.log("delete illegal program:" + program);
    }

    public static void deleteTexture(int textureId) {
        if (textureId != 0 && GLES20.glIsTexture(textureId)) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            return;
        }
        logger.log("delete illegal texture:" + textureId);
    }

    public static int createExternalTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    /** Uploads the bitmap to a new 2D texture and recycles it; -1 for no bitmap. */
    public static int loadTexture(Bitmap bitmap) {
        if (bitmap == null) {
            return -1;
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        return textures[0];
    }

    public static int loadTextureFromFile(String path) {
        return loadTexture(BitmapFactory.decodeFile(path));
    }
}
