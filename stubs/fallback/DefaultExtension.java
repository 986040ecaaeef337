package fallback;

import common.BaseCommonFragment;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.dispatch.SyncTask), which no registry serves: the default extension (plain).
public class DefaultExtension implements BaseCommonFragment {
}
