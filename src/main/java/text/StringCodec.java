package text;

// Another name of text.Codec.
public class StringCodec extends text.Codec {}
