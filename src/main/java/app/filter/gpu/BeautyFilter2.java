/*
 * Smooths skin by comparing each pixel with a blurred half-size copy of the frame, passing the
 * results through five one-row lookup textures, and then mixing with the original by beautyLevel.
 * draw() first runs a chain through two shared half-size framebuffers: downSampler copies the
 * input into halfFrameA, blurX blurs it into halfFrameB, and blurY blurs that back into
 * halfFrameA, which then feeds the final shader. init() must run before draw(), because it loads
 * the lookup tables and initialises the three inner filters. destroy() releases all of these, and
 * a later init() and draw() build them again.
 */
package app.filter.gpu;

import static android.opengl.GLES20.*;

import gpu.filter.framebuffer.Bindable;
import gpu.filter.framebuffer.Framebuffer;
import gpu.filter.framebuffer.GlTarget;
import gpu.filter.framebuffer.TextureHandle;
import app.gl.render.ShaderParam;

import java.nio.ByteBuffer;

public class BeautyFilter2 extends ImageFilter {

    public ImageFilter downSampler = new ImageFilter();
    public GaussianBlurFilter blurX = new GaussianBlurFilter();
    public GaussianBlurFilter blurY = new GaussianBlurFilter();

    /**
     * Ping-pong targets at half the output size in each dimension; after each draw, halfFrameA
     * holds the blurred image that slot 6 reads.
     */
    public Framebuffer halfFrameA;
    public Framebuffer halfFrameB;
    /**
     * setBeautyLevel keeps this in [0.5, 0.995]; the initial 0 leaves the filter disabled until
     * that setter is given a level above 0.
     */
    public float beautyLevel = 0.0f;

    public BeautyFilter2() {
        // The fragment shader subtracts the blurred green from the pixel's green and remaps the
        // result from [-1,1] to [0,1] to index the 512-wide table (green 0.6 with blur 0.4 gives
        // (0.6-0.4+1)/2 = 0.6). It pushes the colour away from that value, c + aa*(c - sample), by
        // a weight looked up from the blur, then clamps. It blends twice by weights looked up from
        // the pixel's green, mixes with the original by mBeautyLevel, and maps each channel
        // through the last table.
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", "precision lowp float;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "uniform sampler2D inputImageTexture3;\n" +
                "uniform sampler2D inputImageTexture4;\n" +
                "uniform sampler2D inputImageTexture5;\n" +
                "uniform sampler2D inputImageTexture6;\n" +
                "uniform sampler2D inputImageTexture7;\n" +
                "uniform lowp float mBeautyLevel;\n" +
                "varying mediump vec2 textureCoordinate;\n" +
                "\n" +
                "void main() {\n" +
                "    vec3 centralColor = texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
                "    float blur = texture2D(inputImageTexture7, textureCoordinate).g;\n" +
                "\n" +
                "    float sample = texture2D(inputImageTexture2, vec2((centralColor.g - blur + 1.0) / 2.0, 0.5)).g;\n" +
                "\n" +
                "    float aa = texture2D(inputImageTexture3, vec2(blur, 0.5)).g;\n" +
                "    vec3 smoothColor = centralColor * (aa + 1.0) - vec3(sample) * aa;\n" +
                "    smoothColor = clamp(smoothColor,vec3(0.0),vec3(1.0));\n" +
                "    smoothColor = mix(centralColor, smoothColor, texture2D(inputImageTexture4, vec2(centralColor.g, 0.5)).g);\n" +
                "    smoothColor = mix(centralColor, smoothColor, texture2D(inputImageTexture5, vec2(centralColor.g, 0.5)).g);\n" +
                "\n" +
                "    smoothColor = mix(centralColor, smoothColor, mBeautyLevel);\n" +
                "\n" +
                "    gl_FragColor = vec4(texture2D(inputImageTexture6, vec2(smoothColor.r, 0.5)).r, texture2D(inputImageTexture6, vec2(smoothColor.g, 0.5)).r, texture2D(inputImageTexture6, vec2(smoothColor.b, 0.5)).r, 1.0);\n" +
                "}\n");

        blurX.label = "BlurX";
        // blurX samples only along x and blurY only along y, so running one after the other blurs
        // in both directions.
        blurX.texelSizeX = 0.8f;
        blurX.texelSizeY = 0;
        blurX.updateTexelSize();
        blurY.label = "BlurY";
        blurY.texelSizeX = 0;
        blurY.texelSizeY = 0.8f;
        blurY.updateTexelSize();

        downSampler.label = "DownSampler";
    }

    @Override
    public boolean isEnable() {
        // setBeautyLevel maps level 0 to exactly 0.5, so this is true only after a level above 0
        // has been set.
        return this.enabled && beautyLevel > 0.5f;
    }


    @Override
    public int getTextureCount() {
        return 7;
    }

    @Override
    public void draw(Bindable framebuffer) {
        // Integer halves: a 721x1281 output gives 360x640 buffers.
        int halfWidth = this.outputWidth / 2;
        int halfHeight = this.outputHeight / 2;
        // The half-size buffers are rebuilt only when missing or the output size changes, and the
        // old buffer is released first.
        if (halfFrameA == null || halfFrameA.width != halfWidth || halfFrameA.height != halfHeight) {
            if (halfFrameA != null) {
                halfFrameA.release();
            }
            halfFrameA = new Framebuffer(halfWidth, halfHeight);
        }
        if (halfFrameB == null || halfFrameB.width != halfWidth || halfFrameB.height != halfHeight) {
            if (halfFrameB != null) {
                halfFrameB.release();
            }
            halfFrameB = new Framebuffer(halfWidth, halfHeight);
        }
        // The order matters: blurX reads A and writes B, then blurY writes back into A, whose
        // downsampled content blurX has already consumed, so no pass reads and writes the same
        // buffer.
        downSampler.setInputTexture(0, texturesByIndex.get(0));
        downSampler.draw(halfFrameA);
        blurX.setInputTexture(0, halfFrameA);
        blurX.draw(halfFrameB);
        blurY.setInputTexture(0, halfFrameB);
        blurY.draw(halfFrameA);
        // Slot 6 is rebound on every draw because halfFrameA may have just been replaced;
        // getTextureCount's 7 matches the shader's seven samplers.
        setInputTexture(6, halfFrameA);

        super.draw(framebuffer);
    }

    @Override
    public void init() {
        super.init();

        // Registered after super.init() with the value beautyLevel holds now, so a level set
        // before init() still reaches the uniform.
        addAttribute("mBeautyLevel",ShaderParam.ParamType.FLOAT1, beautyLevel);

        // glTexImage2D reads width bytes from each array, one byte per texel.
        setInputTexture(1, loadTexture(512, 1, AlphaUpdateListener.highPassLut));
        setInputTexture(2, loadTexture(256, 1, AlphaUpdateListener.smoothStrengthLut));
        setInputTexture(3, loadTexture(256, 1, AlphaUpdateListener.firstMaskLut));
        setInputTexture(4, loadTexture(256, 1, AlphaUpdateListener.secondMaskLut));
        setInputTexture(5, loadTexture(256, 1, AlphaUpdateListener.toneCurveLut));

        downSampler.init();
        blurX.init();
        blurY.init();

    }

    @Override
    public void destroy() {
        // The lookup tables in slots 1–5 belong to this filter; init() loads them again.
        if (initialized) {
            // Slot 0 is the input, and slot 6 is halfFrameA, which is released further down, so
            // only 1–5 are released here.
            for (int i = 1; i <= 5; i++) {
                texturesByIndex.get(i).release();
            }
        }
        super.destroy();

        downSampler.destroy();
        blurX.destroy();
        blurY.destroy();
        // draw() builds the half-size buffers again.
        if (halfFrameA != null) {
            halfFrameA.release();
            halfFrameA = null;
        }
        if (halfFrameB != null) {
            halfFrameB.release();
            halfFrameB = null;
        }
    }

    public void setBeautyLevel(float level) {
        if (level < 0) {
            level = 0;
        }
        // Inputs of 1 or more become 0.99, so beautyLevel stays below 1.
        if (level >= 1) {
            level = 0.99f;
        }
        // Level 0.4 gives 0.5 + 0.2 = 0.7.
        this.beautyLevel = 0.5f + (level * 0.5f);

        // If the uniform is not registered yet, only the field changes, and init() picks it up
        // later.
        ShaderParam param = variables.get("mBeautyLevel");
        if (param != null) {
            param.value = this.beautyLevel;
        }
    }

    /**
     * 以`GL_LUMINANCE`格式加载一张灰度图到纹理
     */
    public final GlTarget loadTexture(int width, int height, byte[] pixels) {
        int[] textureID = new int[1];
        //生成并绑定纹理
        glGenTextures(1, textureID, 0);
        glBindTexture(GL_TEXTURE_2D, textureID[0]);



        // Linear filtering makes a lookup coordinate that falls between two entries return a blend
        // of them.
        glTexParameterf(GL_TEXTURE_2D,GL_TEXTURE_MAG_FILTER,GL_LINEAR);
        glTexParameterf(GL_TEXTURE_2D,GL_TEXTURE_MIN_FILTER,GL_LINEAR);


        //设置该纹理对应显示的时候采用的纹理坐标为GL_CLAMP_TO_EDGE，即当纹理坐标超出（0，1）范围后，采用纹理的边缘颜色填充
        glTexParameterf(GL_TEXTURE_2D,GL_TEXTURE_WRAP_S,GL_CLAMP_TO_EDGE);
        glTexParameterf(GL_TEXTURE_2D,GL_TEXTURE_WRAP_T,GL_CLAMP_TO_EDGE);

        glBindTexture(GL_TEXTURE_2D, textureID[0]);
        // With GL_LUMINANCE and unsigned bytes, each texel takes one byte, so pixels must hold at
        // least width*height bytes; this needs a current GL context.
        glTexImage2D(GL_TEXTURE_2D, 0, GL_LUMINANCE, width, height, 0, GL_LUMINANCE, GL_UNSIGNED_BYTE, ByteBuffer.wrap(pixels));
        // Unbinding keeps later GL calls from changing this texture.
        glBindTexture(GL_TEXTURE_2D, 0);

        // The caller owns the returned handle; destroy() releases the ones stored in slots 1–5.
        return new TextureHandle(textureID[0]);
    }


    @Override
    public void setOutputSize2(int width, int height) {
        int i = tracer.logLevel;
        // The blur passes are resized to the same integer halves that draw() uses for its buffers.
        super.outputWidth = width;
        super.outputHeight = height;
        blurX.setOutputSize2(width/2,height/2);
        blurY.setOutputSize2(width/2,height/2);
    }
}
