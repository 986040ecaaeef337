package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_image as ImagePreviewFragment uses it: imageView is the layout's one
 * image view (the same slot ImageLayoutBinding holds as image). It extends ImageBindingImpl, which
 * the mapper used to build for this layout, so both casts hold; the mapper builds this class.
 */
public class FragmentImageBinding extends ImageBindingImpl {
    public final ImageView imageView;

    public FragmentImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.imageView = this.image;
    }
}
