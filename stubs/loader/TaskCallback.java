// Stands for androidx.loader's AsyncTaskLoader as BackgroundTask sees it.
package loader;

import androidx.lifecycle.MutableLiveData;

import async.BackgroundTask;

public abstract class TaskCallback {
    public BackgroundTask activeTask;
    public BackgroundTask pendingTask;
    public boolean released;
    public MutableLiveData observer;

    public abstract Object loadInBackground();

    public abstract void finish();
}
