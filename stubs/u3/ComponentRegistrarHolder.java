// Stands for Firebase components' ComponentRegistrarProcessor (no method is overridden here).
package u3;

public interface ComponentRegistrarHolder {
}
