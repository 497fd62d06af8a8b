// Stands for ModernAsyncTask's AsyncTaskResult: the task and its result(s).
package async;

public final class ResultMessage {
    public final BackgroundTask task;
    public final Object[] results;

    public ResultMessage(BackgroundTask task, Object... results) {
        this.task = task;
        this.results = results;
    }
}
