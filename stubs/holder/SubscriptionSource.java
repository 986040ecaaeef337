package holder;

import java.util.ArrayList;
import java.util.List;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.MultiCallback), which no registry serves: a source with no value yet; handlers wait until set() gives one.
public class SubscriptionSource implements ViewHolderRegistry {
    private final List<ViewHolderCreator> waiting = new ArrayList<>();
    private Object value;
    private boolean set;

    @Override
    public synchronized void register(ViewHolderCreator creator) {
        if (set) {
            creator.handle(value);
        } else {
            waiting.add(creator);
        }
    }

    public void set(Object value) {
        List<ViewHolderCreator> toRun;
        synchronized (this) {
            this.value = value;
            this.set = true;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (ViewHolderCreator creator : toRun) {
            creator.handle(value);
        }
    }
}
