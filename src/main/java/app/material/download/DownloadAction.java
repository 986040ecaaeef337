/*
 * Takes a set of URLs and starts one batch download for them. Each URL becomes a MirrorUpdateTask
 * that uses the retrying loader. All the tasks are handed to a MainInfoCallback built on the
 * shared listener, and the callback is then started.
 */
package app.material.download;

import app.material.download.util.RetryingLoader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Set;

public class DownloadAction implements Consumer {
    public final MainInfoConsumer owner;

    public DownloadAction(MainInfoConsumer owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object input) throws Exception {
        int hasUrls;
        Set urls = ((Set) input);
        // Null or empty input ends here, before the owner is checked.
        if (urls == null || (urls.isEmpty())) {
            return;
        }
        MainInfoConsumer consumer = this.owner;
        ArrayList<String> urlList = new ArrayList<String>(urls);
        if (consumer == null) {
            throw null;
        }
        if (urlList.size() > 0) {
            hasUrls = 1;
        } else {
            hasUrls = 0;
        }
        if (hasUrls == 0) {
            return;
        }
        try {
            ArrayList paths = new ArrayList();
            MainInfoCallback callback = new MainInfoCallback(MainInfoConsumer.listener);
            ArrayList<MirrorUpdateTask> tasks = new ArrayList<>();
            for (String url : urlList) {
                DownloadManager manager = DownloadManager.getInstance();
                manager.getClass();
                MirrorUpdateTask task = new MirrorUpdateTask(url);
                task.setLoader(RetryingLoader.getLoader(), true);
                task.url = url;
                tasks.add(task);
                paths.add(consumer.getLocalPath(url));
            }
            // The callback's fields are filled in before start is called. An IllegalStateException
            // from any step in the try is printed and swallowed, so that input is not processed
            // further.
            callback.priority = 0;
            callback.cancelled = false;
            // toArray fills this array of exact size, so its length equals the number of URLs.
            callback.tasks = new MaterialTask[tasks.size()];
            tasks.toArray(callback.tasks);
            callback.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
