package app.filter;

/**
 * Skin-tone passes in a fixed order (whitening, then redden, then pinking), RGB clamped to [0, 1]
 * after each; a pass with strength 0 is skipped. The same shaders as the gpu filter of that name,
 * on ShaderProgram; LutColorFilter draws it over a neutral LUT to build its colour table.
 */
public class SkinToneFilter extends ShaderProgram {
    public float whitening = 0.0f;
    public float redden = 0.0f;
    public float pinking = 0.0f;

    public SkinToneFilter() {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", "precision highp float;\n" +
                "varying mediump vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "uniform float redden;\n" +
                "uniform float whitening;\n" +
                "uniform float pinking;\n" +
                "const vec3 lumCoeff = vec3(0.2125, 0.7154, 0.0721);\n" +
                "const vec3 rgbCoeff = vec3(0.299, 0.587, 0.114);\n" +
                "\n" +
                "float BlendSoftLightf(float base, float blend) {\n" +
                "    return ((blend < 0.5) ? (2.0 * base * blend + base * base * (1.0 - 2.0 * blend)) : (sqrt(base) * (2.0 * blend - 1.0) + 2.0 * base * (1.0 - blend)));\n" +
                "}\n" +
                "\n" +
                "float BlendScreenf(float base, float blend) {\n" +
                "    return (1.0 - ((1.0 - base) * (1.0 - blend)));\n" +
                "}\n" +
                "\n" +
                "vec3 BlendSoftLight(vec3 base, vec3 blend) {\n" +
                "    return vec3(BlendSoftLightf(base.r, blend.r), BlendSoftLightf(base.g, blend.g), BlendSoftLightf(base.b, blend.b));\n" +
                "}\n" +
                "\n" +
                "vec3 BlendScreen(vec3 base, vec3 blend) {\n" +
                "    return vec3(BlendScreenf(base.r, blend.r), BlendScreenf(base.g, blend.g), BlendScreenf(base.b, blend.b));\n" +
                "}\n" +
                "vec3 SkinWhitening(vec3 inputColor)\n" +
                "{\n" +
                "    vec3 outputColor = inputColor.rgb;\n" +
                "    outputColor = BlendScreen(outputColor, inputColor.rgb);\n" +
                "    float gray = dot(rgbCoeff, inputColor.rgb);\n" +
                "    outputColor = mix(inputColor.rgb, outputColor, whitening * gray);\n" +
                "    return outputColor;\n" +
                "}\n" +
                "\n" +
                "vec3 SkinPinking(vec3 inputColor)\n" +
                "{\n" +
                "    vec3 pinkColor = vec3(0.705, 0.784, 0.882);\n" +
                "    vec3 outputColor = inputColor.rgb;\n" +
                "    outputColor = BlendSoftLight(outputColor, pinkColor);\n" +
                "    float gray = dot(rgbCoeff, inputColor.rgb);\n" +
                "    outputColor = mix(inputColor.rgb, outputColor, pinking * gray);\n" +
                "    return outputColor;\n" +
                "}\n" +
                "\n" +
                "vec3 SkinRedden(vec3 inputColor)\n" +
                "{\n" +
                "    vec3 outputColor;\n" +
                "    outputColor = BlendScreen(inputColor, inputColor.rgb);\n" +
                "    outputColor = mix(inputColor, outputColor, 0.2 * redden);\n" +
                "    float gray = dot(outputColor, rgbCoeff);\n" +
                "    outputColor = mix(vec3(gray), outputColor, 1.0 + redden);\n" +
                "\n" +
                "    inputColor = outputColor;\n" +
                "\n" +
                "    vec3 clearColor = mix(inputColor.rgg, inputColor, 0.5);\n" +
                "    gray = dot(clearColor, rgbCoeff);\n" +
                "    outputColor = BlendSoftLight(clearColor, vec3(1.0));\n" +
                "    outputColor = mix(clearColor, outputColor, gray);\n" +
                "    outputColor = mix(inputColor.rgb, outputColor, redden * gray);\n" +
                "    return outputColor;\n" +
                "}\n" +
                "\n" +
                "void main(void)\n" +
                "{\n" +
                "\n" +
                "    vec4 vImageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    \n" +
                "    vec4 vSoftColor = vImageColor;\n" +
                "    vSoftColor.a = 1.0;\n" +
                "\n" +
                "    if(whitening != 0.0)\n" +
                "    {\n" +
                "        vSoftColor.rgb = SkinWhitening(vSoftColor.rgb);\n" +
                "        vSoftColor.rgb = clamp(vSoftColor.rgb, 0.0, 1.0);\n" +
                "    }\n" +
                "\n" +
                "    if (redden != 0.0)\n" +
                "    {\n" +
                "        vSoftColor.rgb = SkinRedden(vSoftColor.rgb);\n" +
                "        vSoftColor.rgb = clamp(vSoftColor.rgb, 0.0, 1.0);\n" +
                "    }\n" +
                "\n" +
                "    if (pinking != 0.0)\n" +
                "    {\n" +
                "        vSoftColor.rgb = SkinPinking(vSoftColor.rgb);\n" +
                "        vSoftColor.rgb = clamp(vSoftColor.rgb, 0.0, 1.0);\n" +
                "    }\n" +
                "\n" +
                "    gl_FragColor = vSoftColor;\n" +
                "}");
    }

    @Override
    public boolean isEnable() {
        return this.enabled && (whitening > 0 || redden > 0 || pinking > 0);
    }

    @Override
    public void init() {
        boolean wasLinked = linked;
        super.init();
        if (!wasLinked) {
            addUniformValue("pinking", 2, pinking);
            addUniformValue("whitening", 2, whitening);
            addUniformValue("redden", 2, redden);
        }
    }
}
