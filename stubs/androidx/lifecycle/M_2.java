// Stands for an obfuscated ViewModel made by a view-model initializer.
package androidx.lifecycle;

public class M_2 extends ViewModel {
}
