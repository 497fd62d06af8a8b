// Stands for androidx.datastore's DataStore.
package store;

import flow.DataFlow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface UpdatableStore {
    Object updateData(Function2 transform, Continuation callback);

    DataFlow getData();
}
