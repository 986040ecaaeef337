package reportmodel;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

// Stand-in for a library internal that R8 merged into the app's dispatchers (transport.DispatchCallback), which no registry serves: a read-only list of crash-report entries (Crashlytics' immutable list).
public class TaskConstants<T> extends AbstractList<T> {
    private final List<T> items;

    public TaskConstants(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
