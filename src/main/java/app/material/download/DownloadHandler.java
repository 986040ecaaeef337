package app.material.download;

/**
 * The material download side: Source is where a download handle's data comes from
 * (MaterialTask.Handle.getSource). No caller reads a source's members yet.
 */
public interface DownloadHandler {
    interface Source {
    }
}
