/*
 * Fragment that shows a single image from a URL. newInstance stores the URL under "imageUrl" in
 * the arguments bundle. markViewCreated reads it back and passes it, with the binding's image
 * view, to ImageLoader.loadImageSafely.
 */
package app.format;

import android.os.Bundle;

import com.live.videochat.utility.ImageLoader;
import com.live.videochat.india.R;

import app.base.ui.BaseFragment;
import app.databinding2.FragmentImageBinding;
import builder.MessageBuilder;
public class ImagePreviewFragment extends BaseFragment<FragmentImageBinding> {

    public static ImagePreviewFragment newInstance(String imageUrl) {
        Bundle args = MessageBuilder.bundleOf("imageUrl", imageUrl);
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void markViewCreated() {
        // Needs the arguments that newInstance sets, so the fragment must be created through that
        // factory.
        String imageUrl = getArguments().getString("imageUrl");
        ImageLoader.loadImageSafely(binding.imageView, imageUrl);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_image;
    }
}
