package codec;

// Another name of text.Codec.
public class ByteDecoder extends text.Codec {}
