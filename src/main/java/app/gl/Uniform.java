/*
 * Base for shader inputs: each subclass uploads value to location, and type selects how.
 */
package app.gl;

public abstract class Uniform {

	public int type;
	public int location;
	public Object value;

	public abstract void bind();

	public abstract void unbind();
}
