package app.filter;

import android.graphics.BitmapFactory;

import app.gl.GlUtils;
import app.gl.target.Bindable;
import app.gl.target.TextureHandle;

/**
 * Colour grading through a lookup table: texture 0 is the image, texture 1 the 512x512 LUT image
 * (an 8x8 grid of 64x64 tiles, one per blue level) read from lutPath. Setting lutChanged makes the
 * next draw load the table again; while no table is loaded the image passes unchanged.
 */
public class LutFilter extends ShaderProgram {

    public static final String LUT_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform lowp float hasLut;\n"
            + "void main()\n"
            + "{\n"
            + "    highp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp float blue = color.b * 63.0;\n"
            + "    highp vec2 quad1;\n"
            + "    quad1.y = floor(floor(blue) / 8.0);\n"
            + "    quad1.x = floor(blue) - quad1.y * 8.0;\n"
            + "    highp vec2 quad2;\n"
            + "    quad2.y = floor(ceil(blue) / 8.0);\n"
            + "    quad2.x = ceil(blue) - quad2.y * 8.0;\n"
            + "    highp vec2 pos1 = quad1 * 0.125 + 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * color.rg;\n"
            + "    highp vec2 pos2 = quad2 * 0.125 + 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * color.rg;\n"
            + "    lowp vec4 graded = mix(texture2D(inputImageTexture2, pos1), texture2D(inputImageTexture2, pos2), fract(blue));\n"
            + "    gl_FragColor = mix(color, vec4(graded.rgb, color.a), hasLut);\n"
            + "}";

    public String lutPath;
    public boolean lutChanged;
    public TextureHandle lutTexture;

    public LutFilter() {
        super(new ShaderProgram().vertexShader, LUT_FRAGMENT_SHADER);
    }

    @Override
    public int getTextureCount() {
        return 2;
    }

    @Override
    public void init() {
        boolean wasLinked = linked;
        super.init();
        if (!wasLinked) {
            addUniform("hasLut", 2);
        }
    }

    @Override
    public void draw(Bindable output) {
        if (lutChanged) {
            lutChanged = false;
            releaseLut();
            if (lutPath != null) {
                int id = GlUtils.loadTexture(BitmapFactory.decodeFile(lutPath));
                if (id != -1) {
                    lutTexture = new TextureHandle(id);
                }
            }
        }
        if (lutTexture != null) {
            setTexture(1, lutTexture);
        }
        setValue("hasLut", textures.get(1) != null ? 1.0f : 0.0f);
        super.draw(output);
    }

    private void releaseLut() {
        if (lutTexture != null) {
            GlUtils.deleteTexture(lutTexture.textureId);
            textures.remove(1);
            setValue(textureUniformName(1), null);
            lutTexture = null;
        }
    }

    @Override
    public void destroy() {
        releaseLut();
        super.destroy();
    }
}
