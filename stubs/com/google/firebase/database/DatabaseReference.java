/*
 * Stand-in for Firebase Realtime Database's reference to one path of the tree kept by
 * FirebaseDatabase.
 */
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class DatabaseReference {

    private static final AtomicLong pushCount = new AtomicLong();

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** A child under a new unique key; keys sort in the order they are made. */
    public DatabaseReference push() {
        return child(String.format(Locale.US, "-%013d%06d", System.currentTimeMillis(), pushCount.incrementAndGet()));
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        synchronized (database.root) {
            String[] keys = path.split("/");
            Map<String, Object> node = database.root;
            for (int i = 0; i < keys.length - 1; i++) {
                node = (Map<String, Object>) node.compute(keys[i],
                        (key, child) -> child instanceof Map ? child : new LinkedHashMap<String, Object>());
            }
            node.compute(keys[keys.length - 1], (key, old) -> value);
        }
    }

    /** The value set at this path, a Map of its children, or null. */
    public Object getValue() {
        synchronized (database.root) {
            Object node = database.root;
            for (String key : path.split("/")) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
            return node;
        }
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
