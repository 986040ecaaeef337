package binding.support;

import com.live.videochat.india.R;

/** Resources of the data-binding runtime: the view tag key under which a root keeps its binding. */
public final class BindingResources {
    private BindingResources() {
    }

    public static final class Ids {
        public static final int dataBinding = R.id.dataBinding;

        private Ids() {
        }
    }
}
