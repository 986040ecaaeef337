/*
 * One unit of work; BlockCompletionDispatcher calls execute on the main thread.
 */
package app.download.service;

public interface BlockTask {
    void execute();
}
