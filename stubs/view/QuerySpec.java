// Stands for Firebase Realtime Database's QuerySpec (imported as QueryView).
package view;

import core.Path;

public class QuerySpec {
    public Path path = new Path();
    public QueryParams params = new QueryParams();
}
