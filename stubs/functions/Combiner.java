package functions;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: joins two values into one.
public interface Combiner {
    Object combine(Object first, Object second);
}
