package resources;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.dispatch.SyncTask), which no registry serves: a resource freed by release().
public interface ReleasableResource {
    void release();
}
