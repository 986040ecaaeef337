/*
 * Darkens the image toward its edges while leaving a central disc of radius 0.25, in texture
 * coordinates, unchanged.
 */
package app.filter.gpu;

public class VignetteFilter extends ImageFilter {
    public VignetteFilter() {
        // Beyond that radius RGB is scaled by smoothstep of one minus the distance, with alpha
        // kept; the factor is exactly 1 at the 0.25 boundary, so there is no seam. At a corner the
        // distance is about 0.707, giving smoothstep(0, 0.75, 0.293), about 0.34, so corner
        // colours keep roughly a third of their value.
        super("" +
                "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", "" +
                "precision highp float;\n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "uniform sampler2D inputImageTexture;\n" +
                " \n" +
                "const vec2 textureCenter = vec2(0.5, 0.5);" +
                "const float darkStart = 0.25;" +
                "const float darkEnd = 1.0; \n" +
                "void main()\n" +
                "{\n" +
                "    vec4 imageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    float dis_center = distance(textureCoordinate, textureCenter);\n" +
                "    if(dis_center > darkStart) {\n" +
                "        float intensity = smoothstep(0.0, darkEnd - darkStart, darkEnd - dis_center);\n" +
                "        gl_FragColor = vec4(imageColor.rgb * intensity, imageColor.a);\n" +
                "    } else {\n" +
                "        gl_FragColor = imageColor;\n" +
                "    }" +
                "}");
    }
}
