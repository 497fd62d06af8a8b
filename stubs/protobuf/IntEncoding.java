// Stands for firebase-encoders-proto's Protobuf.IntEncoding.
package protobuf;

public enum IntEncoding {
    DEFAULT
}
