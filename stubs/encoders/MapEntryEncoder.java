// Stands for the proto encoder's map-entry encoder: kind 1 writes an entry's key as field 1 and
// its value as field 2.
package encoders;

import encoding.EncoderContext;
import encoding.ObjectEncoder;

import java.io.IOException;
import java.util.Map;

import protobuf.ProtobufDataEncoder;

public final class MapEntryEncoder implements ObjectEncoder {
    public MapEntryEncoder(int kind) {
    }

    @Override
    public void encode(Object value, EncoderContext context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        context.add(ProtobufDataEncoder.keyDescriptor, entry.getKey());
        context.add(ProtobufDataEncoder.valueDescriptor, entry.getValue());
    }
}
