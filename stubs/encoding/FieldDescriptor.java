// Stands for firebase-encoders' FieldDescriptor: a field name and its properties (e.g. the Protobuf tag).
package encoding;

import java.util.Map;

public final class FieldDescriptor {
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.properties = properties;
    }
}
