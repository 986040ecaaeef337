package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of the fragment_waiting binding app.databinding.VideoProfileBinding2: the views its users reach by id and the variables they set
 * (written by views from its callers: CallbackDispatcher).
 */
public abstract class WaitingBinding extends ViewDataBinding {
    public final FrameLayout panel;
    public final ImageView followView;
    public final TextView progressText;

    public WaitingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.panel = (FrameLayout) root.findViewById(R.id.panel);
        this.followView = (ImageView) root.findViewById(R.id.follow_view);
        this.progressText = (TextView) root.findViewById(R.id.progress_text);
    }
}
