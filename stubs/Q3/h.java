// core.Path under its obfuscated name.
package Q3;

public class h extends core.Path {}
