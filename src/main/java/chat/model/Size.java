/*
 * Mutable width and height pair in integer units.
 */
package chat.model;

public final class Size {
	public int width;
	public int height;

	public Size(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
