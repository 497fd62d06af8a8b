// Stands for an appcompat callback interface with no method BridgeHandler overrides.
package appcompat;

public interface WidgetCallback {
}
