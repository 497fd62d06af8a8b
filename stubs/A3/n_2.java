// Stands for Crashlytics' report-sending owner (obfuscated); compile-level only.
package A3;

public class n_2 {
    public Object c;
}
