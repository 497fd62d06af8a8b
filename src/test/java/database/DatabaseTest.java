package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.gms.tasks.Task;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 5: the rules of the realtime database stand-in the online jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Database database;

    @Before
    public void freshDatabase() throws Exception {
        // A new, empty database: listeners left by other tests' activities stay on the old one.
        Field instance = Database.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        database = Database.getInstance();
    }

    @Test
    public void pathsNameOneLocationHoweverWritten() {
        database.getReference("a/b").child("c").setValue("x");
        assertEquals("x", read(database.getReference("/a//b/c/")));
        assertEquals(Map.of("c", "x"), read(database.getReference().child("a").child("b")));
        assertEquals("c", database.getReference("a/b/c").getKey());
    }

    @Test
    public void pushKeysAreUniqueAndInOrder() {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < 2000; i++) {
            keys.add(database.getReference("room").push().getKey());
        }
        List<String> sorted = new ArrayList<>(keys);
        sorted.sort(null);
        assertEquals(keys, sorted);
        assertEquals(keys.size(), new HashSet<>(keys).size());
    }

    @Test
    public void listenerGetsValueAndChangesUntilRemoved() {
        Reference node = database.getReference("n");
        node.setValue("a");
        List<Object> seen = new ArrayList<>();
        ValueListener listener = snapshot -> seen.add(snapshot.getValue());
        node.addValueEventListener(listener);
        idle();
        node.setValue("b");
        idle();
        node.setValue("c"); // its event is queued, then the listener goes
        node.removeEventListener(listener);
        node.setValue("d");
        idle();
        assertEquals(List.of("a", "b"), seen);
    }

    @Test
    public void orderByChildEqualToKeepsMatchingChildren() {
        Reference games = database.getReference("games");
        games.child("g1").setValue(Map.of("p", "u1"));
        games.child("g2").setValue(Map.of("p", "u2"));
        assertEquals(Map.of("g2", Map.of("p", "u2")), read(games.orderByChild("p").equalTo("u2")));
        assertNull(read(games.orderByChild("p").equalTo("u3")));
    }

    @Test
    public void setValueTaskCompletes() {
        boolean[] done = new boolean[1];
        Task<Void> task = database.getReference("t").setValue(1);
        task.addOnCompleteListener(t -> done[0] = t.isSuccessful());
        idle();
        assertTrue(done[0]);
        assertEquals(1L, read(database.getReference("t")));
    }

    private static Object read(Query query) {
        Object[] value = new Object[1];
        query.addListenerForSingleValueEvent(snapshot -> value[0] = snapshot.getValue());
        idle();
        return value[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
