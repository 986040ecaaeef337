package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;
import android.widget.TextView;

/**
 * Base of the fragment_connecting binding app.databinding.UserCardBinding7: the views its users reach by id and the variables they set
 * (written by views from its callers: MultiCallback).
 */
public abstract class ConnectingBinding extends ViewDataBinding {
    public final TextView likeCountView;

    public ConnectingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.likeCountView = (TextView) root.findViewById(R.id.like_count_view);
    }
}
