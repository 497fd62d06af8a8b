/*
 * Every reference shares the one tree and nothing reaches a server or disk, so data lasts only as
 * long as the process. A write changes the tree under the instance lock, then each registration
 * whose path contains, lies under or equals the written path recomputes its view and queues a
 * snapshot only if that view differs from the one it last got.
 */
package database;

import android.os.Handler;
import android.os.Looper;

import common.Snapshot;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// Stands in for the Firebase Realtime Database (FirebaseDatabase). One in-memory tree per process:
// paths, push keys, writes, value listeners and orderByChild/equalTo queries. As in Firebase, events
// are delivered on the main thread, a value listener gets the current value when added and again
// whenever the value its query sees changes, and none after it is removed.
public final class Database {
    private static Database instance;

    // Nodes are TreeMaps (children by key); leaves are String, Long, Double or Boolean.
    final TreeMap<String, Object> root = new TreeMap<>();
    final ArrayList<Registration> registrations = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long lastPushTime;
    private final int[] lastRandom = new int[12];

    static final class Registration {
        final Query query;
        final ValueListener listener;
        Object seen;
        boolean delivered;

        Registration(Query query, ValueListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    public static synchronized Database getInstance() {
        if (instance == null) {
            instance = new Database();
        }
        return instance;
    }

    public Reference getReference() {
        return new Reference(this, "");
    }

    public Reference getReference(String path) {
        // Paths are not checked for '.', '#', '$', '[' or ']'; Firebase throws on them.
        return new Reference(this, normalize(path));
    }

    // "a//b/" -> "a/b"; empty segments are dropped, so "" and "/" are the root.
    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.length() == 0) continue;
            if (out.length() > 0) out.append('/');
            out.append(part);
        }
        return out.toString();
    }

    static String join(String path, String child) {
        String tail = normalize(child);
        if (tail.length() == 0) return path;
        return path.length() == 0 ? tail : path + "/" + tail;
    }

    static String[] segments(String path) {
        return path.length() == 0 ? new String[0] : path.split("/");
    }

    // Firebase push ids: 8 characters of time, 12 random ones, increasing within a millisecond.
    synchronized String pushKey() {
        String chars = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
        long now = System.currentTimeMillis();
        boolean same = now == lastPushTime;
        lastPushTime = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = chars.charAt((int) (now % 64));
            now /= 64;
        }
        if (!same) {
            for (int i = 0; i < 12; i++) lastRandom[i] = random.nextInt(64);
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) lastRandom[i]++;
        }
        StringBuilder key = new StringBuilder(new String(time));
        for (int i = 0; i < 12; i++) key.append(chars.charAt(lastRandom[i]));
        return key.toString();
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String part : segments(path)) {
            if (!(node instanceof TreeMap)) return null;
            node = ((TreeMap<?, ?>) node).get(part);
        }
        // A node without children holds no value.
        return node instanceof TreeMap && ((TreeMap<?, ?>) node).isEmpty() ? null : copy(node);
    }

    void write(String path, Object value) {
        synchronized (this) {
            Object converted = convert(value);
            String[] parts = segments(path);
            if (parts.length == 0) {
                root.clear();
                // A leaf written at the root is dropped, so the root reads back null; Firebase
                // keeps it.
                if (converted instanceof TreeMap) {
                    @SuppressWarnings("unchecked")
                    TreeMap<String, Object> map = (TreeMap<String, Object>) converted;
                    root.putAll(map);
                }
            } else {
                ArrayList<TreeMap<String, Object>> chain = new ArrayList<>();
                TreeMap<String, Object> node = root;
                for (int i = 0; i < parts.length - 1; i++) {
                    chain.add(node);
                    Object next = node.get(parts[i]);
                    if (!(next instanceof TreeMap)) {
                        if (converted == null) {
                            node = null;
                            break;
                        }
                        next = new TreeMap<String, Object>();
                        node.put(parts[i], next);
                    }
                    @SuppressWarnings("unchecked")
                    TreeMap<String, Object> child = (TreeMap<String, Object>) next;
                    node = child;
                }
                if (node != null) {
                    if (converted == null) {
                        node.remove(parts[parts.length - 1]);
                        // Empty parents go too.
                        for (int i = chain.size() - 1; i >= 0 && node.isEmpty(); i--) {
                            chain.get(i).remove(parts[i]);
                            node = chain.get(i);
                        }
                    } else {
                        node.put(parts[parts.length - 1], converted);
                    }
                }
            }
            for (Registration registration : new ArrayList<>(registrations)) {
                if (related(registration.query.path, path)) {
                    raise(registration);
                }
            }
        }
    }

    static boolean related(String a, String b) {
        return a.length() == 0 || b.length() == 0 || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    // Values as Firebase keeps them: maps become nodes (keys are paths, null children dropped),
    // whole numbers become Long, other numbers Double; an empty node is no value.
    static Object convert(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double) {
            return value;
        }
        // Short and Byte are widened here; Firebase accepts only int, long, float and double
        // numbers.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        // Characters become strings here; Firebase rejects them.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Map || value instanceof List) {
            TreeMap<String, Object> node = new TreeMap<>();
            Object self = null;
            if (value instanceof List) {
                List<?> list = (List<?>) value;
                for (int i = 0; i < list.size(); i++) {
                    put(node, String.valueOf(i), convert(list.get(i)));
                }
            } else {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    Object child = convert(entry.getValue());
                    if (normalize(String.valueOf(entry.getKey())).length() == 0 && !(child instanceof TreeMap)) {
                        self = child;
                    } else {
                        put(node, String.valueOf(entry.getKey()), child);
                    }
                }
            }
            return node.isEmpty() ? self : node;
        }
        // Beans are rejected here; Firebase serializes their getters and public fields.
        throw new IllegalArgumentException("not storable: " + value.getClass());
    }

    // A key is a path below node; the empty path is the node itself (a leaf there is the node's
    // value when it has no other children).
    private static void put(TreeMap<String, Object> node, String key, Object value) {
        String[] parts = segments(normalize(key));
        if (parts.length == 0) {
            if (value instanceof TreeMap) {
                @SuppressWarnings("unchecked")
                TreeMap<String, Object> map = (TreeMap<String, Object>) value;
                node.putAll(map);
            }
            return;
        }
        TreeMap<String, Object> at = node;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = at.get(parts[i]);
            if (!(next instanceof TreeMap)) {
                next = new TreeMap<String, Object>();
                at.put(parts[i], next);
            }
            @SuppressWarnings("unchecked")
            TreeMap<String, Object> child = (TreeMap<String, Object>) next;
            at = child;
        }
        if (value != null) {
            at.put(parts[parts.length - 1], value);
        }
    }

    static Object copy(Object value) {
        if (!(value instanceof TreeMap)) return value;
        TreeMap<String, Object> out = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((TreeMap<?, ?>) value).entrySet()) {
            out.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return out;
    }

    // What a query sees: the value at its path, or with equalTo only the children whose value at
    // the orderByChild path equals it.
    synchronized Object view(Query query) {
        Object value = read(query.path);
        if (!query.filtered) return value;
        if (!(value instanceof TreeMap)) return null;
        // Results stay in key order, with keys compared as strings; Firebase sorts query results
        // by the ordered child and puts integer keys first in numeric order.
        TreeMap<String, Object> out = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((TreeMap<?, ?>) value).entrySet()) {
            Object field = entry.getValue();
            for (String part : segments(normalize(query.orderBy == null ? "" : query.orderBy))) {
                field = field instanceof TreeMap ? ((TreeMap<?, ?>) field).get(part) : null;
            }
            if (field != null && field.equals(query.equalTo)) {
                out.put((String) entry.getKey(), entry.getValue());
            }
        }
        return out.isEmpty() ? null : out;
    }

    synchronized void add(Query query, ValueListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        raise(registration);
    }

    synchronized void remove(Query query, ValueListener listener) {
        Iterator<Registration> iterator = registrations.iterator();
        while (iterator.hasNext()) {
            Registration registration = iterator.next();
            if (registration.listener == listener && registration.query.sameSpec(query)) {
                iterator.remove();
            }
        }
    }

    // Queues an event if the registration has not yet seen this value.
    private void raise(final Registration registration) {
        Object value = view(registration.query);
        if (registration.delivered && (value == null ? registration.seen == null : value.equals(registration.seen))) {
            return;
        }
        registration.delivered = true;
        registration.seen = value;
        final Snapshot snapshot = new Snapshot(registration.query.getRef(), copy(value));
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (Database.this) {
                    if (!registrations.contains(registration)) return;
                }
                registration.listener.onMessage(snapshot);
            }
        });
    }

    private static void post(Runnable event) {
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(event);
        } else {
            // Without a main looper, as on a plain JVM, the listener runs at once on the writing
            // thread while the database lock is held; Firebase always delivers later.
            event.run();
        }
    }
}
