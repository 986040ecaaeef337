package binding;

import com.live.videochat.india.R;

/**
 * View tag keys of the data-binding runtime: a binding's root view keeps the binding under
 * dataBinding (ViewDataBinding.getBinding reads it back from there).
 */
public final class BindingTags {
    public static final int dataBinding = R.id.dataBinding;

    private BindingTags() {
    }

    /** The same keys, as some bindings name them. */
    public static final class Ids {
        public static final int dataBinding = R.id.dataBinding;

        private Ids() {
        }
    }
}
