// Stands for Firebase Realtime Database's QueryParams (default: no filter).
package view;

import java.util.HashMap;
import java.util.Map;

public class QueryParams {
    public Map<String, Object> wireMap() {
        return new HashMap<>();
    }
}
