// Stands for PreferenceDataStore's wrapped update transform: runs the caller's transform.
package flow.adapter;

import kotlin.jvm.functions.Function2;

public final class TransformStep implements Function2 {
    public final Function2 transform;

    public TransformStep(Function2 transform, Object continuation) {
        this.transform = transform;
    }

    @Override
    public Object invoke(Object data, Object callback) {
        return transform.invoke(data, callback);
    }
}
