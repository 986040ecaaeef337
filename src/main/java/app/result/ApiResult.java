package app.result;

/**
 * What a finished send task carries back to its waiting TaskCompletionSource (TaskResultHandler
 * completes the task with it, or fails the task with the send error).
 */
public class ApiResult {
}
