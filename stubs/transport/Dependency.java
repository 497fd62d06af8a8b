// Stands for a transport-runtime type that DependentComponent is built from; used as a type only.
package transport;

public class Dependency {
}
