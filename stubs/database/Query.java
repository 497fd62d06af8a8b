package database;

// Stands in for Firebase's Query: a location with an optional orderByChild/equalTo filter.
public class Query {
    final Database database;
    final String path;
    final String orderBy;
    final boolean filtered;
    final Object equalTo;

    Query(Database database, String path, String orderBy, boolean filtered, Object equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.filtered = filtered;
        this.equalTo = equalTo;
    }

    /**
     * Unlike Firebase, which throws when a second orderBy is chained or the child path is invalid,
     * this stub checks nothing and a later call replaces the earlier ordering.
     */
    public Query orderByChild(String path) {
        return new Query(database, this.path, path, filtered, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderBy, true, value);
    }

    public ValueListener addValueEventListener(ValueListener listener) {
        database.add(this, listener);
        return listener;
    }

    // Gets the current value once.
    public void addListenerForSingleValueEvent(final ValueListener listener) {
        database.add(this, new ValueListener() {
            @Override
            public void onMessage(common.Snapshot snapshot) {
                database.remove(Query.this, this);
                listener.onMessage(snapshot);
            }
        });
    }

    // Removes the listener from this query (the same location and filter it was added with).
    public void removeEventListener(ValueListener listener) {
        database.remove(this, listener);
    }

    public Reference getRef() {
        return new Reference(database, path);
    }

    boolean sameSpec(Query other) {
        return path.equals(other.path) && filtered == other.filtered
                && (orderBy == null ? other.orderBy == null : orderBy.equals(other.orderBy))
                && (equalTo == null ? other.equalTo == null : equalTo.equals(other.equalTo));
    }
}
