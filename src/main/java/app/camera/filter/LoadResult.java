package app.camera.filter;

/** The outcome of loading one resource: its status, the data on success, the message on error. */
public class LoadResult<T> {

    public enum Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    public final Status status;
    public final T data;
    public final String message;

    public LoadResult(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }
}
