/*
 * Recolors the input image on the GPU through a color lookup table (LUT) image bound as the second
 * input texture. For each pixel, the fragment shader turns blue into a position between two grid
 * slices of the LUT. It samples red and green inside each slice, blends the two samples by the
 * blue fraction, and mixes the result with the original by strength. setLutPath records a path and
 * marks it dirty. draw runs init on first use, which registers the uniforms and loads the LUT, and
 * reloads the LUT whenever it is dirty.
 */
package app.filter.gpu;

import gpu.filter.framebuffer.Bindable;
import gpu.filter.framebuffer.TextureHandle;
import app.gl.render.GlUtils;
import app.gl.render.ShaderParam;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class ColorFilter2 extends TwoInputFilter {

    /**
     * Path of the LUT image file; while null, loadLut loads nothing and leaves lutInfo and the
     * texture as they are.
     */
    public String lutPath = null;
    /**
     * Blend factor passed to the shader: 0 yields the original color, 1 the full LUT color.
     */
    public float strength = 1;

    /**
     * Holds cells per grid side, slice count, image width in texels and 1/cells per side; the
     * defaults fit a 64-texel 4x4 grid of 16 slices.
     */
    public float[] lutInfo = new float[] {4, 16, 4 * 16, 0.25f};
    public TextureHandle lutTexture = null;
    /**
     * Set by setLutPath and cleared at the start of loadLut, so draw reloads the LUT at most once
     * per new path.
     */
    public boolean lutDirty = false;
    public FloatBuffer infoBuffer;

    public ColorFilter2() {
        // Worked case for the default grid: blue 0.5 gives blueColor 7.5, so slice 7 sits at cell
        // (3,1) and slice 8 at cell (0,2); each lookup is cell*0.25 plus a half-texel 0.5/64 plus
        // r or g scaled by 0.25-1/64 so it stays inside its slice, and fract(7.5) mixes the two
        // samples 50/50.
        super("precision mediump float;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "uniform highp vec4 lutInfo;\n" +
                "uniform lowp float strength;\n" +
                "\n" +
                "lowp vec4 lut3d(vec4 textureColor) {\n" +
                "    mediump float blueColor = textureColor.b * (lutInfo.y - 1.0);\n" +
                "    mediump vec2 quad1;\n" +
                "    quad1.y = max(min(lutInfo.x,floor(floor(blueColor) / lutInfo.x)),0.0);" +
                "    quad1.x = max(min(lutInfo.x,floor(blueColor) - (quad1.y * lutInfo.x)),0.0);\n" +
                "    mediump vec2 quad2;\n" +
                "    quad2.y = max(min(floor(ceil(blueColor) / lutInfo.x),lutInfo.x),0.0);\n" +
                "    quad2.x = max(min(ceil(blueColor) - (quad2.y * lutInfo.x),lutInfo.x),0.0);\n" +
                "    highp vec2 texPos1;\n" +
                "    texPos1.x = (quad1.x * lutInfo.w) + 0.5/lutInfo.z + ((lutInfo.w - 1.0/lutInfo.z) * textureColor.r);\n" +
                "    texPos1.y = (quad1.y * lutInfo.w) + 0.5/lutInfo.z + ((lutInfo.w - 1.0/lutInfo.z) * textureColor.g);\n" +
                "    highp vec2 texPos2;\n" +
                "    texPos2.x = (quad2.x * lutInfo.w) + 0.5/lutInfo.z + ((lutInfo.w - 1.0/lutInfo.z) * textureColor.r);\n" +
                "    texPos2.y = (quad2.y * lutInfo.w) + 0.5/lutInfo.z + ((lutInfo.w - 1.0/lutInfo.z) * textureColor.g);\n" +
                "    lowp vec4 newColor1 = texture2D(inputImageTexture2, texPos1);\n" +
                "    lowp vec4 newColor2 = texture2D(inputImageTexture2, texPos2);\n" +
                "    mediump vec4 newColor = mix(newColor1, newColor2, fract(blueColor));\n" +
                "    return newColor;\n" +
                "}\n" +
                "\n" +
                "void main(void) {\n" +
                "    vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    textureColor = clamp(textureColor,vec4(0.0, 0.0, 0.0, 0.0), vec4(1.0, 1.0, 1.0, 1.0));" +
                "    vec4 lutColor = clamp(lut3d(textureColor),vec4(0.0, 0.0, 0.0, 0.0), vec4(1.0, 1.0, 1.0, 1.0));" +
                "    gl_FragColor = mix(textureColor, lutColor, strength);\n" +
                "}");

        // Direct, native-ordered buffer with 4 bytes per float, filled with a copy of
        // TEXTURE_COORDS_0.
        this.infoBuffer= ByteBuffer
                .allocateDirect(GlUtils.TEXTURE_COORDS_0.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        this.infoBuffer.put(GlUtils.TEXTURE_COORDS_0);
        // Stays disabled until setLutPath receives a non-empty path.
        this.enabled = false;
    }

    @Override
    public void draw(Bindable target) {
        // init already calls loadLut and clears lutDirty, so a first draw does not load the LUT
        // twice.
        if (!this.initialized) {
            this.init();
        }
        if (this.lutDirty) {
            this.loadLut();
        }
        super.draw(target);
    }

    @Override
    public void init() {
        super.init();
        // The uniforms must be registered before loadLut so it can find the lutInfo entry in
        // variables and update it.
        this.addAttribute("lutInfo", ShaderParam.ParamType.FLOAT4, this.lutInfo);
        this.addAttribute("strength", ShaderParam.ParamType.FLOAT1, this.strength);
        this.loadLut();
    }

    @Override
    public boolean hasInputTexture() {
        // Only the image in slot 0 is required; a missing LUT in slot 1 does not make the filter
        // report itself unready.
        return (null != this.texturesByIndex.get(0));
    }

    @Override
    public void destroy() {
        super.destroy();
        // The LUT texture is owned here and deleted after the base class cleanup.
        if (null != this.lutTexture) {
            GlUtils.deleteTexture(this.lutTexture.textureId);
        }
    }

    public final void loadLut() {
        this.lutDirty = false;

        int lutTextureId = -1;
        if (null != this.lutPath) {
            BitmapFactory.Options bo = new BitmapFactory.Options();
            bo.inScaled = false;
            // Only the image bounds are decoded, to size the grid, and no pixel data is read.
            bo.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(lutPath, bo);
            // 512px-wide LUT images use an 8x8 grid of slices, others a 4x4 grid
            float size = 4.0f + (bo.outWidth == 512 ? 4 : 0);
            // For a 512-wide image this gives 8, 64, 512 and 0.125; any other width gives 4, 16,
            // 64 and 0.25.
            this.lutInfo[0] = size;
            this.lutInfo[1] = size * size;
            this.lutInfo[2] = size * size * size;
            this.lutInfo[3] = 1.0f / size;
            ShaderParam lutInfoParam = this.variables.get("lutInfo");
            // Before init no lutInfo entry exists yet, and the updated array is picked up when
            // init registers it.
            if (null != lutInfoParam) {
                lutInfoParam.value = lutInfo;
            }
            lutTextureId = GlUtils.loadTextureFromFile(this.lutPath);
        }
        // A result of -1 is treated as a failed load, which keeps the previous LUT texture bound.
        if (lutTextureId != -1) {
            // The old texture is deleted only after a new one has loaded.
            if (null != this.lutTexture) {
                GlUtils.deleteTexture(this.lutTexture.textureId);
            }
            this.lutTexture = new TextureHandle(lutTextureId);
            this.setInputTexture(1, this.lutTexture);
        }
    }

    public void setLutPath(String lutPath) {
        // Null or empty disables the filter but keeps the previous path and texture.
        if (TextUtils.isEmpty(lutPath)) {
            this.enabled = false;
            return;
        }
        this.lutPath = lutPath;
        this.lutDirty = true;
        this.enabled = true;
    }
}
