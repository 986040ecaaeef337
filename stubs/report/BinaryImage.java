package report;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.dispatch.SyncTask), which no registry serves: one loaded binary of a crash report: name, size, uuid and base address (Crashlytics' binary image).
public final class BinaryImage {
    public final String name;
    public final long size;
    public final String uuid;
    public final long baseAddress;

    public BinaryImage(String name, long size, String uuid, long baseAddress) {
        this.name = name;
        this.size = size;
        this.uuid = uuid;
        this.baseAddress = baseAddress;
    }

    public static final class Builder {
        public String name;
        public Long size;
        public String uuid;
        public Long baseAddress;

        public BinaryImage build() {
            String missing = "";
            if (baseAddress == null) {
                missing = " baseAddress";
            }
            if (size == null) {
                missing = missing + " size";
            }
            if (name == null) {
                missing = missing + " name";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BinaryImage(name, size, uuid, baseAddress);
        }
    }
}
