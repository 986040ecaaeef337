/*
 * Smooths only the green channel of an image with a seven-tap, edge-aware pass along the single
 * direction set by texelWidth and texelHeight. updateTexelOffsets turns those fields into
 * texture-space offsets by dividing by the output size, and is called from init after the offset
 * uniforms are registered and from setOutputSize2, so the uniforms get values whichever runs
 * first. Samples that differ a lot from the centre pixel get little or no weight, so sharp edges
 * survive the smoothing.
 */
package app.filter.gpu;

import app.gl.render.ShaderParam;
import app.gl.render.ShaderUniform;

/**
 * 使用 OpenGL 实现高斯模糊
 */
public class GaussianBlurFilter extends ImageFilter {
    /**
     * Step between taps in pixels along x and y; both start at 0, which puts all seven taps on the
     * same pixel so the output equals the centre green value.
     */
    public float texelWidth = 0;
    public float texelHeight = 0;

    public GaussianBlurFilter() {
        super(GaussianBlurFilter_VERTEX_SHADER, GaussianBlurFilter_FRAGMENT_SHADER);
    }

    @Override
    public void setOutputSize2(int width, int height) {
        int tracerHeight = tracer.logLevel;
        outputWidth = width;
        outputHeight = height;
        updateTexelOffsets();
    }

    @Override
    public void init() {
        super.init();
        variables.put("texelWidthOffset", new ShaderUniform(program, "texelWidthOffset", ShaderParam.ParamType.FLOAT1));
        variables.put("texelHeightOffset", new ShaderUniform(program, "texelHeightOffset", ShaderParam.ParamType.FLOAT1));
        updateTexelOffsets();
    }

    public final void updateTexelOffsets() {
        // Guarded so a zero size never reaches the division; until a positive size arrives the
        // offset uniforms are not updated. For example texelWidth 1 and texelHeight 0 on a
        // 720-wide output give a step of 1/720, placing taps 5, 8 and 10 pixels either side of the
        // centre.
        if (outputWidth > 0 && outputHeight > 0) {
            Float texelWidthOffset = texelWidth / outputWidth;
            ShaderParam texelWidthOffsetParam = variables.get("texelWidthOffset");
            if (texelWidthOffsetParam != null) {
                texelWidthOffsetParam.value = texelWidthOffset;
            }

            Float texelHeightOffset = texelHeight / outputHeight;
            ShaderParam texelHeightOffsetParam = variables.get("texelHeightOffset");
            if (texelHeightOffsetParam != null) {
                texelHeightOffsetParam.value = texelHeightOffset;
            }
        }
    }

    /**
     * Builds seven sample coordinates per vertex: the centre, then pairs at plus and minus 5, 8
     * and 10 steps along the single offset vector, which are interpolated to each fragment.
     */
    private static final String GaussianBlurFilter_VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "varying vec2 blurCoordinates[7];\n" +
            "\n" +
            "uniform float texelWidthOffset;\n" +
            "uniform float texelHeightOffset;\n" +
            "\n" +
            "void main() {\n" +
            "    gl_Position = position;\n" +
            "\n" +
            "    vec2 singleStepOffset = vec2(texelWidthOffset, texelHeightOffset);\n" +
            "    blurCoordinates[0] = inputTextureCoordinate.xy;\n" +
            "    blurCoordinates[1] = inputTextureCoordinate.xy + singleStepOffset * 5.0;\n" +
            "    blurCoordinates[2] = inputTextureCoordinate.xy - singleStepOffset * 5.0;\n" +
            "    blurCoordinates[3] = inputTextureCoordinate.xy + singleStepOffset * 8.0;\n" +
            "    blurCoordinates[4] = inputTextureCoordinate.xy - singleStepOffset * 8.0;\n" +
            "    blurCoordinates[5] = inputTextureCoordinate.xy + singleStepOffset * 10.0;\n" +
            "    blurCoordinates[6] = inputTextureCoordinate.xy - singleStepOffset * 10.0;\n" +
            "}\n";

    /**
     * The centre sample has a fixed weight of 0.2 and each of the six others 0.08 times one minus
     * its scaled difference from the centre, clamped at 1, so a sample differing by 1/3.6, about
     * 0.28, or more contributes nothing. Example: centre 0.5 and sample 0.4 give 0.36 after
     * scaling and a weight of 0.08 * 0.64 = 0.0512. Total weight stays between 0.2 and 0.68, so
     * the final division never divides by zero; only the green component of the output is written.
     */
    private static final String GaussianBlurFilter_FRAGMENT_SHADER = "" +
            "#define NORM_FACTOR 3.6\n" +
            "\n" +
            "precision lowp float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying mediump vec2 blurCoordinates[7];\n" +
            "\n" +
            "void main() {\n" +
            "    float central;\n" +
            "\n" +
            "    float gaussianWeightTotal;\n" +
            "    float sum;\n" +
            "    float sample;\n" +
            "    float distanceFromCentralColor;\n" +
            "    float gaussianWeight;\n" +
            "\n" +
            "    central = texture2D(inputImageTexture, blurCoordinates[0]).g;\n" +
            "    gaussianWeightTotal = 0.2;\n" +
            "    sum = central * 0.2;\n" +
            "\n" +
            "    sample = texture2D(inputImageTexture, blurCoordinates[1]).g;\n" +
            "    distanceFromCentralColor = min(abs(central - sample) * NORM_FACTOR, 1.0);\n" +
            "    gaussianWeight = 0.08 * (1.0 - distanceFromCentralColor);\n" +
            "    gaussianWeightTotal += gaussianWeight;\n" +
            "    sum += sample * gaussianWeight;\n" +
            "\n" +
            "    sample = texture2D(inputImageTexture, blurCoordinates[2]).g;\n" +
            "    distanceFromCentralColor = min(abs(central - sample) * NORM_FACTOR, 1.0);\n" +
            "    gaussianWeight = 0.08 * (1.0 - distanceFromCentralColor);\n" +
            "    gaussianWeightTotal += gaussianWeight;\n" +
            "    sum += sample * gaussianWeight;\n" +
            "\n" +
            "    sample = texture2D(inputImageTexture, blurCoordinates[3]).g;\n" +
            "    distanceFromCentralColor = min(abs(central - sample) * NORM_FACTOR, 1.0);\n" +
            "    gaussianWeight = 0.08 * (1.0 - distanceFromCentralColor);\n" +
            "    gaussianWeightTotal += gaussianWeight;\n" +
            "    sum += sample * gaussianWeight;\n" +
            "\n" +
            "    sample = texture2D(inputImageTexture, blurCoordinates[4]).g;\n" +
            "    distanceFromCentralColor = min(abs(central - sample) * NORM_FACTOR, 1.0);\n" +
            "    gaussianWeight = 0.08 * (1.0 - distanceFromCentralColor);\n" +
            "    gaussianWeightTotal += gaussianWeight;\n" +
            "    sum += sample * gaussianWeight;\n" +
            "\n" +
            "    sample = texture2D(inputImageTexture, blurCoordinates[5]).g;\n" +
            "    distanceFromCentralColor = min(abs(central - sample) * NORM_FACTOR, 1.0);\n" +
            "    gaussianWeight = 0.08 * (1.0 - distanceFromCentralColor);\n" +
            "    gaussianWeightTotal += gaussianWeight;\n" +
            "    sum += sample * gaussianWeight;\n" +
            "\n" +
            "    sample = texture2D(inputImageTexture, blurCoordinates[6]).g;\n" +
            "    distanceFromCentralColor = min(abs(central - sample) * NORM_FACTOR, 1.0);\n" +
            "    gaussianWeight = 0.08 * (1.0 - distanceFromCentralColor);\n" +
            "    gaussianWeightTotal += gaussianWeight;\n" +
            "    sum += sample * gaussianWeight;\n" +
            "\n" +
            "    gl_FragColor.g = sum/gaussianWeightTotal;\n" +
            "}\n";
}
