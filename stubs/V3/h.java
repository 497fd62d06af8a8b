// view.QuerySpec under its obfuscated name.
package V3;

public class h extends view.QuerySpec {
}
