package binding.support;

import com.live.videochat.india.R;

/**
 * View tag keys of the data-binding runtime: a binding's root view keeps the binding under
 * dataBinding (ViewDataBinding.getBinding reads it back from there). The nested classes hold the
 * same key under the names some bindings use.
 */
public final class BindingTagKeys {
    public static final int dataBinding = R.id.dataBinding;

    private BindingTagKeys() {
    }

    public static final class BindingTags {
        public static final int dataBinding = R.id.dataBinding;

        private BindingTags() {
        }
    }

    public static final class Ids {
        public static final int dataBinding = R.id.dataBinding;

        private Ids() {
        }
    }

    public static final class Id {
        public static final int dataBinding = R.id.dataBinding;

        private Id() {
        }
    }
}
