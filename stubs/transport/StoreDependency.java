// Stands for a datastore/transport type that StoreComponent is built from; used as a type only.
package transport;

public class StoreDependency {
}
