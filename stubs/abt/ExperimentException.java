package abt;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.CallbackDispatcher), which no registry serves: a failure to apply A/B-testing experiments (Firebase ABT's exception).
public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
