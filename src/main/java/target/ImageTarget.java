package target;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Base of the app's Glide targets that take the loaded resource as an Object (the subclass casts
 * it, e.g. to Bitmap) in onResourceReady(Object, Transition).
 */
public abstract class ImageTarget extends SimpleTarget {
}
