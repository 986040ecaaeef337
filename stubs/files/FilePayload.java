package files;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: a named file of a crash report (Crashlytics' report file).
public final class FilePayload {
    public final String filename;
    public final byte[] contents;

    public FilePayload(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    public static final class Builder {
        private String filename;
        private byte[] contents;

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder setContents(byte[] contents) {
            this.contents = contents;
            return this;
        }

        public FilePayload build() {
            if (filename == null || contents == null) {
                throw new IllegalStateException("Missing required properties:" + (filename == null ? " filename" : "") + (contents == null ? " contents" : ""));
            }
            return new FilePayload(filename, contents);
        }
    }
}
