package app.view;

/**
 * The shared view-matrix helper ViewSnapshot maps views with.
 */
public final class ViewMatrix {
    public static final ViewMatrixImpl IMPL = new ViewMatrixImpl();

    private ViewMatrix() {
    }
}
