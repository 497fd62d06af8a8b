// Stands for Crashlytics' breadcrumb analytics receiver (obfuscated); compile-level only.
package A3;

public class s_2 {
    public u_2 a;
}
