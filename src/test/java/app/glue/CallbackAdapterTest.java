/*
 * Robolectric tests for CallbackAdapter in two roles. As a web message callback, onPostMessage
 * builds a MessageCompat from raw InvocationHandler proxies and hands it to the MessageListener.
 * As a swipe-dismiss accessibility action, dismissView hides the view and tells the behaviour's
 * listener.
 */
package app.glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import behavior.SwipeDismissBehavior;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import webmessage.MessageCompat;
import webmessage.MessageListener;

/** CallbackAdapter's web message and swipe-dismiss roles hand on what they get to their listeners. */
@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {

    @Test
    public void postedMessageReachesTheListenerWithItsPorts() {
        List<MessageCompat> delivered = new ArrayList<>();
        MessageListener listener = (view, message, origin, mainFrame, reply) -> delivered.add(message);
        InvocationHandler port = (proxy, method, args) -> null;
        // The message proxy answers getPorts with two port handlers and every other method with a
        // fixed text. The delivered message must therefore carry one port for each of them.
        InvocationHandler message = (proxy, method, args) ->
                method.getName().equals("getPorts") ? new InvocationHandler[]{port, port} : "text";
        // The reply proxy calls the Callable it gets as its first argument, so work the adapter
        // passes that way runs at once on the test thread.
        InvocationHandler reply = (proxy, method, args) -> ((Callable) args[0]).call();

        new CallbackAdapter(listener, 0).onPostMessage(new WebView(RuntimeEnvironment.getApplication()), message,
                Uri.EMPTY, true, reply);

        assertEquals(2, delivered.get(0).ports.length);
    }

    @Test
    public void accessibilityDismissTellsTheDismissListener() {
        List<View> dismissed = new ArrayList<>();
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                dismissed.add(view);
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });
        View view = new View(RuntimeEnvironment.getApplication());

        // dismissView reports true when it handles the dismissal.
        assertTrue(new CallbackAdapter(behavior, 0).dismissView(view));

        // Alpha 0 shows the view was hidden, and the listener received exactly that view, once.
        assertEquals(0f, view.getAlpha(), 0f);
        assertEquals(1, dismissed.size());
        assertEquals(view, dismissed.get(0));
    }
}
