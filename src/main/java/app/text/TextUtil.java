package app.text;

// Another name of text.Codec.
public class TextUtil extends text.Codec {}
