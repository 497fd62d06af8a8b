// Stands for a text channel backed by an EditText: collects into a flow collector, sends text.
package flow;

import android.widget.EditText;

import coroutines.ResumableTask;
import wrapping.CollectorWrapper;

public class FlowHandle {
    public final EditText text;

    public FlowHandle(EditText text) {
        this.text = text;
    }

    public Object collectInto(CollectorWrapper collector, ResumableTask continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public void send(String message) {
        text.append(message);
    }
}
