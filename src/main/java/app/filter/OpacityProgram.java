/*
 * Extends GaussianBlurFilter only by adding a public opacity field that defaults to one.
 */
package app.filter;

public final class OpacityProgram extends GaussianBlurFilter {

  public OpacityProgram() {
    super();
  }

  // opacity
  public float opacity = 1;

}
