/*
 * Image formats GifLoader.load routes, each with its own decode path.
 */
package app.gif.loader.request;

public enum ImageType {
    WEBP,
    SVGA
}
