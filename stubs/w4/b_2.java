// inject.Provider under an obfuscated name.
package w4;

public interface b_2 extends inject.Provider {
}
