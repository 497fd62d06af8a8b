// Stands for kotlinx.coroutines' CancellableContinuation (as Task.await resumes it); also
// imported as Resumable.
package coroutines;

public interface ResumableTask {
    void resumeWith(Object result);

    boolean cancel(Throwable cause);
}
