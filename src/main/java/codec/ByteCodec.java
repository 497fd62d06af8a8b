package codec;

// Another name of text.Codec.
public class ByteCodec extends text.Codec {}
