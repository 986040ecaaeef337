package app.material.download;

import app.material.download.base.AppConfig;
import app.material.download.base.JobConfig;

/**
 * A base for download jobs that holds a callback; subclasses supply run and cancel.
 */
public abstract class DownloadJob extends AppConfig {
    public JobConfig.Callback callback;

    public DownloadJob() {
        super();
    }

    public abstract void cancel();

    public abstract void run();
}
