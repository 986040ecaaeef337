package lib.databinding.res;

import com.live.videochat.india.R;

/** The view tag key under which a binding's root view keeps its binding. */
public final class BindingIds {
    public static final int dataBinding = R.id.dataBinding;

    private BindingIds() {
    }
}
