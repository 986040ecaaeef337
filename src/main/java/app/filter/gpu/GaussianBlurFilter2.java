/*
 * Blurs an image with a five-tap kernel, giving TwoPassFilter the same vertex and fragment shader
 * pair for both passes and reporting blurSize for both axes.
 */
package app.filter.gpu;

public class GaussianBlurFilter2 extends TwoPassFilter {
    
    
    /**
     * Builds five sample coordinates along one direction: the pixel itself and two symmetric pairs
     * offset by multiples of (texelWidthOffset, texelHeightOffset), so the axis a pass blurs along
     * is set by those two uniforms.
     */
    public final static String VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "uniform float texelWidthOffset;\n" +
            "uniform float texelHeightOffset;\n" +
            " \n" +
            "varying vec2 blurCoordinates[5];\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "\tgl_Position = position;\n" +
            " \n" +
            "\tvec2 singleStepOffset = vec2(texelWidthOffset, texelHeightOffset);\n" +
            "\tblurCoordinates[0] = inputTextureCoordinate.xy;\n" +
            "\tblurCoordinates[1] = inputTextureCoordinate.xy + singleStepOffset * 1.407333;\n" +
            "\tblurCoordinates[2] = inputTextureCoordinate.xy - singleStepOffset * 1.407333;\n" +
            "\tblurCoordinates[3] = inputTextureCoordinate.xy + singleStepOffset * 3.294215;\n" +
            "\tblurCoordinates[4] = inputTextureCoordinate.xy - singleStepOffset * 3.294215;\n" +
            "}\n" +
            "";
    
    /**
     * The weights sum to 1.0 (0.204164 + 2 × 0.304005 + 2 × 0.093913), so a region of flat color
     * keeps its value after blurring.
     */
    public final static String FRAGMENT_SHADER = "" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float texelWidthOffset;\n" +
            "uniform highp float texelHeightOffset;\n" +
            " \n" +
            "varying highp vec2 blurCoordinates[5];\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "\tlowp vec4 sum = vec4(0.0);\n" +
            "\tsum += texture2D(inputImageTexture, blurCoordinates[0]) * 0.204164;\n" +
            "\tsum += texture2D(inputImageTexture, blurCoordinates[1]) * 0.304005;\n" +
            "\tsum += texture2D(inputImageTexture, blurCoordinates[2]) * 0.304005;\n" +
            "\tsum += texture2D(inputImageTexture, blurCoordinates[3]) * 0.093913;\n" +
            "\tsum += texture2D(inputImageTexture, blurCoordinates[4]) * 0.093913;\n" +
            "\tgl_FragColor = sum;\n" +
            "}\n" +
            "";
    
    /**
     * Both getters return this one field, so the X and Y sizes are always equal; it starts at 1.0.
     */
    public float blurSize = 1.0f;

    public GaussianBlurFilter2()  {
        super(VERTEX_SHADER, FRAGMENT_SHADER, VERTEX_SHADER, FRAGMENT_SHADER);
    }
    
    
    @Override
    public float getBlurSizeX() {
        return blurSize;
    }

    @Override
    public float getBlurSizeY() {
        return blurSize;
    }

}
