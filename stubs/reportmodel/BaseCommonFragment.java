package reportmodel;

// Stand-in for a library internal that R8 merged into the app's dispatchers (transport.DispatchCallback), which no registry serves: one thread of a crash report: its name, importance and frames (Crashlytics' report thread).
public final class BaseCommonFragment {
    public final String name;
    public final int importance;
    public final TaskConstants<?> frames;

    public BaseCommonFragment(String name, int importance, TaskConstants<?> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    public static final class Builder {
        public String name;
        public Integer importance;
        public TaskConstants<?> frames;

        public BaseCommonFragment build() {
            String missing = "";
            if (name == null) {
                missing = " name";
            }
            if (importance == null) {
                missing = missing + " importance";
            }
            if (frames == null) {
                missing = missing + " frames";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BaseCommonFragment(name, importance, frames);
        }
    }
}
