// Stands for Crashlytics' breadcrumb source (obfuscated): registers the breadcrumb receiver.
package z3;

public interface a_2 {
    void b(A3.s_2 receiver);
}
