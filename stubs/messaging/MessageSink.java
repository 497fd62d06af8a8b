// Stands for the analytics connector's message sink: nothing is recorded here.
package messaging;

import android.os.Bundle;

public class MessageSink {
    public void send(int what, Bundle data) {
    }
}
