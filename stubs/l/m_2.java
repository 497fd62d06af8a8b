// Stands for an appcompat callback interface (obfuscated) with no method BridgeHandler overrides.
package l;

public interface m_2 {
}
