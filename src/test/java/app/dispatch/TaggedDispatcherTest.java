/*
 * Checks that TaggedDispatcher, built from an array of initializers, works as a ViewModel factory:
 * create for Counter.class returns the instance that the matching initializer produced.
 */
package app.dispatch;

import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import lifecycle.ViewModelInitializer;
import org.junit.Test;

/** TaggedDispatcher as a view-model factory (kind 19) runs the initializer registered for the class. */
public class TaggedDispatcherTest {

    public static final class Counter extends ViewModel {
    }

    @Test
    public void factoryMakesTheModelWithItsInitializer() {
        Counter made = new Counter();
        ViewModelInitializer<Counter> initializer = new ViewModelInitializer<>();
        initializer.clazz = Counter.class;
        // The lambda ignores the extras and returns the prepared instance, so assertSame proves
        // this initializer was used rather than a new object.
        initializer.initializer = extras -> made;

        Counter created = new TaggedDispatcher(new ViewModelInitializer[]{initializer})
                .create(Counter.class, CreationExtras.Empty.INSTANCE);

        assertSame(made, created);
    }
}
