package flow.adapter;

import board.BoardSnapshot;
import coroutine.ResumeCallback;
import store.UpdatableStore;
import stream.DataStream;

/**
 * Store that delegates to another one, wrapping each update transform before passing it on.
 */
public final class CollectorAdapter implements UpdatableStore {
    public final UpdatableStore delegate;

    public CollectorAdapter(UpdatableStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object updateData(BoardSnapshot transform, ResumeCallback callback) {
        TransformStep step = new TransformStep(transform, null);
        return this.delegate.updateData(step, callback);
    }

    @Override
    public DataStream getData() {
        return this.delegate.getData();
    }
}
