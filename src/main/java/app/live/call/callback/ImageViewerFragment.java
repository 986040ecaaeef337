/*
 * Fragment that shows one image whose URL travels in its arguments bundle under the key
 * "imageUrl"; newInstance stores it, and lazyInit reads it back and loads it into the binding's
 * closeImage view.
 */
package app.live.call.callback;

import app.base.ui.BaseFragment;
import app.databinding2.CloseBaseBinding;

import android.os.Bundle;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class ImageViewerFragment extends BaseFragment<CloseBaseBinding> {

    public static ImageViewerFragment newInstance(String imageUrl) {
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        ImageViewerFragment fragment = new ImageViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyInit() {
        // Relies on creation through newInstance; without arguments getArguments() returns null
        // and this line throws.
        String imageUrl = getArguments().getString("imageUrl");
        ImageBindingAdapter.loadImageSafely(binding.closeImage, imageUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image;
    }
}
