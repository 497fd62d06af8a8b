// Stands for play-services-fido's result callback that completes a task.
package fido;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCallback {
    public TaskCallback(TaskCompletionSource source) {
    }
}
