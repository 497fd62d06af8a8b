// Stands for a main-thread Handler.Callback; handles no message here.
package handlers;

import android.os.Handler;
import android.os.Message;

public final class DispatchCallback implements Handler.Callback {
    public DispatchCallback(Object owner) {
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
