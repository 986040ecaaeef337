package app.filter;

/**
 * Shows the image inside the largest circle that fits the output (centre at the middle); outside
 * it the output is transparent. Used for the round camera frame.
 */
public class CircleFilter extends ShaderProgram {

    public static final String FRAGMENT_SHADER = ""
            + "precision highp float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float aspectRatio;\n"
            + "void main()\n"
            + "{\n"
            + "    vec2 p = textureCoordinate - vec2(0.5);\n"
            + "    p.y = p.y / aspectRatio;\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    gl_FragColor = length(p) <= 0.5 ? color : vec4(0.0);\n"
            + "}";

    /** width / height of the output. */
    public float aspectRatio = 1f;

    public CircleFilter() {
        super(new ShaderProgram().vertexShader, FRAGMENT_SHADER);
    }

    @Override
    public void init() {
        boolean wasLinked = linked;
        super.init();
        if (!wasLinked) {
            addUniformValue("aspectRatio", 2, aspectRatio);
        }
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        if (width > 0 && height > 0) {
            aspectRatio = (float) width / height;
            setValue("aspectRatio", aspectRatio);
        }
    }
}
