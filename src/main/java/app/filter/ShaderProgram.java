/*
 * Wraps a GLES 2.0 program that draws a four-vertex triangle strip sampling one or more input
 * textures. Callers set textures, coordinates and values, then call draw(), which compiles and
 * links through init() on first use and rebuilds when a texture type changes. init() rewrites
 * sampler declarations to samplerExternalOES for external textures, then registers attributes and
 * samplers by name in the variables map. draw() binds every registered variable, draws, unbinds
 * them and tells the owner pool this pass is finished. setValue only updates names already
 * registered, so textures and coordinate buffers are also kept in separate fields for init() to
 * apply again.
 */
package app.filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;

import app.common.chat.util.AppContext;

import app.util2.TagLogger;

import app.gl.target.RenderTarget;
import app.gl.target.RenderTargetPool;
import app.gl.target.Texture;
import app.gl.target.Bindable;

import app.gl.Uniform;
import app.gl.UniformSampler;
import app.gl.UniformValue;
import app.gl.GlUtils;
import app.gl.VertexAttribute;

public class ShaderProgram {
  // Display Name
  public String label;
  /**
   * The tag is the runtime class name, so each subclass logs under its own name.
   */
  public TagLogger logger = new TagLogger(this.getClass().getSimpleName());

  public int width;

  public int height;

  // vertex operation method
  public final String vertexShader;
  // pixel operation method
  public final String fragmentShader;
  // program handle
  public int programId;
  // vertex position buffer
  public FloatBuffer vertexBuffer;
  // texture coordinate map
  public FloatBuffer textureCoordBuffer;
  // texture type
  public int[] textureTypes;
  // number of input textures
  public int getTextureCount() {
    // Called from the constructor to size textureTypes, so an override runs before subclass fields
    // are set and must not depend on them.
    return 1;
  }
  // textures
  public SparseArray<Texture> textures;
  /**
   * Only index 0 is read; init() binds it to the inputTextureCoordinate attribute.
   */
  public SparseArray<FloatBuffer> texCoordBuffers;
  public HashMap extras;
  // enable or disable program
  public boolean enabled = true;
  public boolean isEnable() {
    return enabled;
  }

  /**
   * Notified through removePass after each draw and in destroy(); init() fills it from the current
   * thread's pool when it is still null.
   */
  public RenderTargetPool owner;

  // states

  // whether texture types changed
  public boolean dirty = false;
  /**
   * init() sets this at its end even when compiling or linking fails, and programId is then zero.
   */
  public boolean linked = false;
  // internal
  public HashMap variables = new HashMap();

  public ShaderProgram() {
    // The default pair is a pass-through: it copies inputImageTexture at the interpolated
    // coordinate.
    this(""
        + "attribute vec4 position;\n"
        + "attribute vec4 inputTextureCoordinate;\n"
        + " \n"
        + "varying vec2 textureCoordinate;\n"
        + " \n"
        + "void main()\n"
        + "{\n"
        + "    gl_Position = position;\n"
        + "    textureCoordinate = inputTextureCoordinate.xy;\n"
        + "}", ""
        + "varying highp vec2 textureCoordinate;\n"
        + " \n"
        + "uniform sampler2D inputImageTexture;\n"
        + " \n"
        + "void main()\n"
        + "{\n"
        + "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
        + "}");
  }

  public ShaderProgram(String vertexShader, String fragmentShader) {
    this.label = "unknown";
    this.vertexShader = vertexShader;
    this.fragmentShader = fragmentShader;
    // Every input starts as GL_TEXTURE_2D; setTexture or setTextureType switch a slot and force a
    // relink.
    textureTypes = new int[getTextureCount()];
    for (int i = 0; i < textureTypes.length; i++) {
      textureTypes[i] = GLES20.GL_TEXTURE_2D;
    }
    textures = new SparseArray<>();
    texCoordBuffers = new SparseArray<>();
    extras = new HashMap();
    // 32 bytes hold eight floats, two for each of the four vertices drawn in draw().
    vertexBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
    vertexBuffer.put(GlUtils.VERTICES);
    textureCoordBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
    textureCoordBuffer.put(GlUtils.TEX_COORDS_0);
    // Slot 0 starts with the default coordinates until setTextureCoordinates replaces it.
    texCoordBuffers.put(0, textureCoordBuffer);
  }

  public void setOwner(RenderTargetPool owner) {
    this.owner = owner;
  }

  @Override
  public String toString() {
    return label;
  }

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  // set texture 
  public void setTexture(int ordinal, Texture texture) {
    // ordinal must be below getTextureCount(). A changed type marks the program dirty, so the next
    // draw relinks with the matching sampler type.
    if (textureTypes[ordinal] != texture.getType()) {
      textureTypes[ordinal] = texture.getType();
      dirty = true;
    }
    // Has effect only after init() has registered the sampler; the textures map keeps the texture
    // so init() can apply it.
    setValue(textureUniformName(ordinal), texture);
    textures.put(ordinal, texture);
    if (texture instanceof RenderTarget) {
      ((RenderTarget)texture).addPass(this);
    }
  }

  public boolean hasTexture() {
    // Only slot 0 is checked, even when getTextureCount() is larger.
    return textures.get(0) != null;
  }

  public void setTextureCoordinates(FloatBuffer coords) {
    // The buffer is stored for the next init() and also set on the live attribute if one is
    // registered.
    texCoordBuffers.put(0, coords);
    setValue("inputTextureCoordinate", coords);
  }

  // draw to the given output

  public void draw(Bindable output) {
    // Linking is lazy, so the first draw must run on a thread with a current GL context.
    if (!linked) {
      init();
    }
    // A texture type changed since linking. destroy() clears variables, so values set through
    // setValue that init() does not restore are lost unless a subclass adds them again in init().
    if (dirty) {
      dirty = false;
      // re-init program
      destroy();
      init();
    }
    // use this program
    GLES20.glUseProgram(programId);
    // render to fbo
    if (output != null) {
      // With a null output the draw goes to whatever framebuffer is already bound.
      output.bind();
    }
    for (Object value : variables.values()) {
      Uniform variable = (Uniform)value;
      variable.bind();
    }
    // Four vertices as a triangle strip form one quad, two triangles.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    for (Object value : variables.values()) {
      final Uniform variable = (Uniform)value;
      variable.unbind();
    }
    // owner is non-null here because init() assigned it if it was missing.
    owner.removePass(this);
    // check for GL errors when debugging is on
    if (AppContext.debug) {
      int error = GLES20.glGetError();
      if (error != GLES20.GL_NO_ERROR) {
        GlUtils.logger.warn("GL error after draw: 0x" + Integer.toHexString(error));
      }
    }
  }

  public final String textureUniformName(int ordinal) {
    // Ordinal 0 maps to inputImageTexture, 1 to inputImageTexture2 and 2 to inputImageTexture3.
    return ordinal == 0 ? "inputImageTexture" : "inputImageTexture" + (ordinal + 1);
  }

  /**
   * Changes only slot 0, the same way setTexture does.
   */
  public final void setTextureType(int value) {
    if (textureTypes[0] != value) {
      textureTypes[0] = value;
      dirty = true;
    }
  }

  public void init() {
    // A second call is a no-op until destroy() resets linked.
    if (linked) {
      return;
    }
    if (owner == null) {
      owner = RenderTargetPool.forCurrentThread();
    }
    String finalVertexShader = vertexShader;
    String finalFragmentShader = fragmentShader;
    int[] types = this.textureTypes;
    int[] link_status = new int[1];
    // A return of zero means failure, which the checks below rely on.
    int vertexShader = GlUtils.compileShader(GLES20.GL_VERTEX_SHADER, finalVertexShader);
    String ORIGIN_UNIFORM = "uniform sampler2D ";
    String EXTERNAL_OES_UNIFORM = "uniform samplerExternalOES ";
    int program = 0;

    if (vertexShader != 0) { // successful vertex shader

      // check if this filter contains external textures
      boolean extension = false;
      // For each external texture slot, the exact text "uniform sampler2D inputImageTextureN;" is
      // rewritten. The trailing semicolon keeps slot 0's name from also matching
      // inputImageTexture2.
      for (int i = 0; i < types.length; i++) {
        if (types[i] == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {

          if (!extension) { // add extension declaration
            extension = true;
            // The extension directive has to come before other shader code, so it is prepended
            // only once, however many slots are external.
            finalFragmentShader = "#extension GL_OES_EGL_image_external : require\n" + finalFragmentShader;
          }

          // convert sampler2D to samplerExternalOES
          final String uniformName = i == 0 ? ORIGIN_UNIFORM + "inputImageTexture"
                  : ORIGIN_UNIFORM + "inputImageTexture" + (i + 1);
          final String externalUniformName = i == 0 ? EXTERNAL_OES_UNIFORM + "inputImageTexture"
                  : EXTERNAL_OES_UNIFORM + "inputImageTexture" + (i + 1);
          final String origin = uniformName + ";";
          final String replacement = externalUniformName + ";";

          // Only a warning is logged; replace() then changes nothing for this slot.
          if (!finalFragmentShader.contains(origin)) {
            GlUtils.logger.warn("fragment shader has no declaration " + origin);
          }

          finalFragmentShader = finalFragmentShader.replace(origin, replacement);
        }
      }

      // compile fragment shader
      int fragmentShader = GlUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, finalFragmentShader);

      if (fragmentShader != 0) { // successful frag shader

        // create program
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, link_status, 0);

        // Release vertex and fragment shader. They stay attached until the program itself is
        // deleted.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // A failed link deletes the program and leaves programId zero.
        if (link_status[0] <= 0) {
          GLES20.glDeleteProgram(program);
          program = 0; // fail
        }

      } else {
        // The fragment shader failed to compile, so the already compiled vertex shader is
        // released.
        GLES20.glDeleteShader(vertexShader);
      }
    }

    // set program id
    programId = program;

    // Attributes are registered even when programId is zero.
    addAttribute("position", 1);
    addAttribute("inputTextureCoordinate", 1);

    // set texture handle
    for (int i = 0; i < getTextureCount(); i++) {
      final String uniformName = this.textureUniformName(i);
      variables.put(uniformName, new UniformSampler(programId, uniformName, i));
      setValue(uniformName, textures.get(i));
    }
    // The stored buffers are applied again because variables was emptied or never filled.
    setValue("position", vertexBuffer);
    setValue("inputTextureCoordinate", texCoordBuffers.get(0));
    // The edits made by setTexture are now built into the program, so dirty is cleared.
    linked = true;
    dirty = false;
  }

  public void destroy() {
    if (!linked) {
      return;
    }
    // Clearing drops every value set through setValue. init() restores only the two vertex
    // attribute buffers and the stored textures.
    variables.clear();

    // The pool is told this pass is gone before its program is deleted.
    owner.removePass(this);

    int delete = programId;
    // A zero id, left by a failed link, takes the warning branch instead of glDeleteProgram.
    if (delete != 0 && GLES20.glIsProgram(delete)) {
      GLES20.glDeleteProgram(delete);
    } else { // invalid
      GlUtils.logger.warn("delete illegal program:" + delete);
    }
    linked = false;
  }

  public final void addAttribute(String name, int handle) {
    variables.put(name, new VertexAttribute(programId, name, handle));
  }

  public final void addUniform(String name, int handle) {
    variables.put(name, new UniformValue(programId, name, handle));
  }

  /**
   * Replaces any entry with the same name. Subclasses call this after super.init(), so their
   * uniforms exist again after each relink.
   */
  public final void addUniformValue(String name, int handle, Object value) {
    variables.put(name, new UniformValue(programId, name, handle));
    setValue(name, value);
  }

  public final void setValue(String name, Object value) {
    // Unregistered names are silently ignored.
    final Uniform uniform = (Uniform)variables.get(name);
    if (uniform != null) uniform.value = value;
  }

}
