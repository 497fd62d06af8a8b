// Stands for androidx.lifecycle ViewModelProvider.Factory under its obfuscated name (create = a).
package androidx.lifecycle;

public interface T_2 {
    P_2 a(Class modelClass);
}
