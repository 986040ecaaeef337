/*
 * Runs a filter group of two chained shader passes, with the first feeding input 0 of the second,
 * set up for a separable effect: the first pass gets a horizontal step and the second a vertical
 * one. Each draw recomputes both steps from the subclass's blur sizes and the output size before
 * the group draws.
 */
package app.filter.gpu;

import gpu.filter.framebuffer.Bindable;
import app.gl.render.ShaderParam;
import app.gl.render.ShaderUniform;

public class TwoPassFilter extends FilterGroup {
    public ImageFilter firstPass;
    public ImageFilter secondPass;

    public TwoPassFilter(String firstVertexShader, String firstFragmentShader, String secondVertexShader, String secondFragmentShader) {
        super();
        this.firstPass = new ImageFilter(firstVertexShader, firstFragmentShader);
        this.firstPass.label = "FirstPass";
        this.secondPass = new ImageFilter(secondVertexShader, secondFragmentShader);
        this.secondPass.label = "SecondPass";
        // Only firstPass is added to the group; secondPass is reached through
        // firstPass.nextFilters.
        this.firstPass.nextFilters.put(secondPass,0);
        this.addFilter(firstPass);
    }

    // Subclasses supply the blur step for each pass.
    public float getBlurSizeX() {
        throw new NullPointerException();
    }

    public float getBlurSizeY() {
        throw new NullPointerException();
    }


    @Override
    public void init() {
        super.init();
        this.firstPass.variables.put("texelWidthOffset", new ShaderUniform(this.firstPass.program, "texelWidthOffset", ShaderParam.ParamType.FLOAT1));
        // The first pass's vertical step and the second pass's horizontal step stay fixed at 0, so
        // each pass samples along one axis only.
        this.firstPass.addAttribute("texelHeightOffset",ShaderParam.ParamType.FLOAT1,0.0f);

        this.secondPass.addAttribute("texelWidthOffset",ShaderParam.ParamType.FLOAT1,0.0f);
        this.secondPass.variables.put("texelHeightOffset", new ShaderUniform(this.secondPass.program, "texelHeightOffset", ShaderParam.ParamType.FLOAT1));
    }

    @Override
    public void draw(Bindable framebuffer) {
        // Converts a blur size in pixels into texture-coordinate units: 2.0 over a 720-wide output
        // gives about 0.00278.
        float widthOffset = getBlurSizeX() / this.outputWidth;
        ShaderParam widthParam = firstPass.variables.get("texelWidthOffset");
        if (widthParam != null) {
            widthParam.value = widthOffset;
        }
        float heightOffset = getBlurSizeY() / this.outputHeight;
        ShaderParam heightParam = secondPass.variables.get("texelHeightOffset");
        if (heightParam != null) {
            heightParam.value = heightOffset;
        }
        super.draw(framebuffer);
    }

}
