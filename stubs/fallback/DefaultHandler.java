package fallback;

import events.EventHandler;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.RxTaskDispatcher), which no registry serves: the default handler (plain).
public class DefaultHandler implements EventHandler {
}
