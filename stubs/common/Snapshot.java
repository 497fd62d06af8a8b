/*
 * Nodes come back from getValue as HashMaps even when their keys are 0, 1, 2 and so on, where
 * Firebase's DataSnapshot returns such a node as a List.
 */
package common;

import database.Reference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

// Stands in for Firebase's DataSnapshot: a copy of the value a location or query held.
public final class Snapshot {
    public final Reference reference;
    private final Object value;

    public Snapshot(Reference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    public Reference getRef() {
        return reference;
    }

    public String getKey() {
        return reference.getKey();
    }

    public boolean exists() {
        return value != null;
    }

    public Snapshot child(String path) {
        Object node = value;
        for (String part : path.split("/")) {
            if (part.length() == 0) continue;
            node = node instanceof TreeMap ? ((TreeMap<?, ?>) node).get(part) : null;
        }
        return new Snapshot(reference.child(path), node);
    }

    public Iterable<Snapshot> getChildren() {
        ArrayList<Snapshot> children = new ArrayList<>();
        if (value instanceof TreeMap) {
            for (Map.Entry<?, ?> entry : ((TreeMap<?, ?>) value).entrySet()) {
                String key = (String) entry.getKey();
                children.add(new Snapshot(reference.child(key), entry.getValue()));
            }
        }
        return children;
    }

    // A node as a HashMap, a leaf as String, Long, Double or Boolean.
    public Object getValue() {
        return plain(value);
    }

    // As Firebase: primitive classes are boxed, whole numbers convert, anything else must match.
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        if (value == null) return null;
        Class<?> boxed = type;
        if (type == long.class) boxed = Long.class;
        else if (type == int.class) boxed = Integer.class;
        else if (type == double.class) boxed = Double.class;
        else if (type == boolean.class) boxed = Boolean.class;
        if (boxed == Object.class) return (T) plain(value);
        if (value instanceof Number) {
            Number number = (Number) value;
            if (boxed == Long.class) return (T) Long.valueOf(number.longValue());
            // Longs outside the int range wrap here; Firebase throws instead.
            if (boxed == Integer.class) return (T) Integer.valueOf(number.intValue());
            if (boxed == Double.class) return (T) Double.valueOf(number.doubleValue());
        }
        if (boxed.isInstance(plain(value))) return (T) plain(value);
        // Other classes, beans included, throw here; Firebase maps beans by their fields and
        // getters.
        throw new IllegalStateException(plain(value).getClass().getSimpleName() + " is no " + type.getSimpleName());
    }

    private static Object plain(Object value) {
        if (!(value instanceof TreeMap)) return value;
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((TreeMap<?, ?>) value).entrySet()) {
            out.put((String) entry.getKey(), plain(entry.getValue()));
        }
        return out;
    }
}
