// Stands for Crashlytics' continuation that runs a callable task (kind 1); crash reporting
// records nothing here.
package crashlytics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ContinuationAdapter implements Continuation {
    public ContinuationAdapter(Object task, int kind) {
    }

    @Override
    public Object then(Task previous) {
        return Tasks.forResult(null);
    }
}
