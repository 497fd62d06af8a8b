package flow.adapter;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import store.UpdatableStore;
import flow.DataFlow;

/**
 * Store that delegates to another one, wrapping each update transform before passing it on.
 */
public final class CollectorAdapter implements UpdatableStore {
    public final UpdatableStore delegate;

    public CollectorAdapter(UpdatableStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object updateData(Function2 transform, Continuation callback) {
        TransformStep step = new TransformStep(transform, null);
        return this.delegate.updateData(step, callback);
    }

    @Override
    public DataFlow getData() {
        return this.delegate.getData();
    }
}
