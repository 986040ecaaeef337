package app.filter;

import android.graphics.PointF;

/** A 3x3 Gaussian blur; blurSize scales the distance between the samples (0 leaves the image sharp). */
public class GaussianBlurFilter extends ShaderProgram {

    public static final String FRAGMENT_SHADER = ""
            + "precision highp float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform vec2 texelSize;\n"
            + "uniform float blurSize;\n"
            + "void main()\n"
            + "{\n"
            + "    vec2 d = texelSize * blurSize;\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate) * 0.147761;\n"
            + "    c += texture2D(inputImageTexture, textureCoordinate + vec2(-d.x, 0.0)) * 0.118318;\n"
            + "    c += texture2D(inputImageTexture, textureCoordinate + vec2(d.x, 0.0)) * 0.118318;\n"
            + "    c += texture2D(inputImageTexture, textureCoordinate + vec2(0.0, -d.y)) * 0.118318;\n"
            + "    c += texture2D(inputImageTexture, textureCoordinate + vec2(0.0, d.y)) * 0.118318;\n"
            + "    c += texture2D(inputImageTexture, textureCoordinate + vec2(-d.x, -d.y)) * 0.0947416;\n"
            + "    c += texture2D(inputImageTexture, textureCoordinate + vec2(d.x, -d.y)) * 0.0947416;\n"
            + "    c += texture2D(inputImageTexture, textureCoordinate + vec2(-d.x, d.y)) * 0.0947416;\n"
            + "    c += texture2D(inputImageTexture, textureCoordinate + vec2(d.x, d.y)) * 0.0947416;\n"
            + "    gl_FragColor = c;\n"
            + "}";

    public float blurSize = 1.0f;
    public PointF texelSize = new PointF(1f / 720f, 1f / 1280f);

    public GaussianBlurFilter() {
        super(new ShaderProgram().vertexShader, FRAGMENT_SHADER);
    }

    @Override
    public void init() {
        boolean wasLinked = linked;
        super.init();
        if (!wasLinked) {
            addUniformValue("texelSize", 6, texelSize);
            addUniformValue("blurSize", 2, blurSize);
        }
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        if (width > 0 && height > 0) {
            texelSize = new PointF(1f / width, 1f / height);
            setValue("texelSize", texelSize);
        }
    }

    public void setBlurSize(float size) {
        blurSize = size;
        setValue("blurSize", size);
    }
}
