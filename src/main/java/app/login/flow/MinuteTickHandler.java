package app.login.flow;

/** Does nothing; declining the login reminder only closes the dialog. */
public class MinuteTickHandler implements Runnable {

    public MinuteTickHandler(LoginResponseCallback cb) {
    }

    /**
     * Passed as the No action, so NoButtonListener always has something to run.
     */
    public void run() {
    }
}
