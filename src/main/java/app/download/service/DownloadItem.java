package app.download.service;

/** One file being downloaded, known by its task id (the resource's url or key). */
public class DownloadItem implements DownloadTask {
    public String taskId;
    public String url;
    public String path;

    public DownloadItem(String taskId, String url, String path) {
        this.taskId = taskId;
        this.url = url;
        this.path = path;
    }
}
