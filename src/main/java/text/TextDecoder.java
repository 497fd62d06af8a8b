package text;

// Another name of text.Codec.
public class TextDecoder extends text.Codec {}
