package store;

import holder.SubscriptionSource;
import holder.ViewHolderCreator;
import holder.ViewHolderRegistry;

import java.util.ArrayList;
import java.util.List;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.MultiCallback), which no registry serves: an optional value's holder: the source and the handlers queued while it has none.
public class ViewHolderStore {
    public ViewHolderRegistry source = new SubscriptionSource();
    public final List<ViewHolderCreator> pending = new ArrayList<>();
}
