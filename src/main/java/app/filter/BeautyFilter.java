package app.filter;

import android.graphics.PointF;

/**
 * Skin smoothing in one pass: each pixel is mixed with the average of its 3x3 neighbours, where a
 * neighbour counts the less the more its colour differs (so edges stay sharp). beautyLevel 0 leaves
 * the image unchanged, 1 applies the full smoothing.
 */
public class BeautyFilter extends ShaderProgram {

    public static final String FRAGMENT_SHADER = ""
            + "precision highp float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform vec2 texelSize;\n"
            + "uniform float beautyLevel;\n"
            + "void main()\n"
            + "{\n"
            + "    vec4 center = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 sum = vec3(0.0);\n"
            + "    float total = 0.0;\n"
            + "    for (int x = -1; x <= 1; x++) {\n"
            + "        for (int y = -1; y <= 1; y++) {\n"
            + "            vec3 c = texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * texelSize * 2.0).rgb;\n"
            + "            float w = 1.0 - min(distance(c, center.rgb) * 2.0, 1.0);\n"
            + "            sum += c * w;\n"
            + "            total += w;\n"
            + "        }\n"
            + "    }\n"
            + "    vec3 smoothed = sum / max(total, 0.0001);\n"
            + "    gl_FragColor = vec4(mix(center.rgb, smoothed, clamp(beautyLevel, 0.0, 1.0)), center.a);\n"
            + "}";

    public float beautyLevel;
    public PointF texelSize = new PointF(1f / 720f, 1f / 1280f);

    public BeautyFilter() {
        super(new ShaderProgram().vertexShader, FRAGMENT_SHADER);
    }

    @Override
    public boolean isEnable() {
        return enabled && beautyLevel > 0f;
    }

    @Override
    public void init() {
        boolean wasLinked = linked;
        super.init();
        if (!wasLinked) {
            addUniformValue("texelSize", 6, texelSize);
            addUniformValue("beautyLevel", 2, beautyLevel);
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

    public void setBeautyLevel(float level) {
        beautyLevel = level;
        setValue("beautyLevel", level);
    }
}
