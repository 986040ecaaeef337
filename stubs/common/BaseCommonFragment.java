package common;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.dispatch.SyncTask), which no registry serves: an extension a library component is built with (plain marker).
public interface BaseCommonFragment {
}
