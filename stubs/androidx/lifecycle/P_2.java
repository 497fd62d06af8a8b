// Stands for androidx.lifecycle ViewModel under its obfuscated name.
package androidx.lifecycle;

public abstract class P_2 extends ViewModel {
}
