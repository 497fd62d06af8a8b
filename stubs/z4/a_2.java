// inject.Provider under an obfuscated name.
package z4;

public interface a_2 extends inject.Provider {
}
