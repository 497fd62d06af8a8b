package strings;

// Another name of text.Codec.
public class StringDecoder extends text.Codec {}
