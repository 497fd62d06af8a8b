package text;

// Another name of text.Codec.
public class StringUtils extends text.Codec {}
