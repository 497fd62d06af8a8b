// Stands for a dependency-injection factory marker interface (no method is overridden).
package module;

public interface ModuleFactory {
}
