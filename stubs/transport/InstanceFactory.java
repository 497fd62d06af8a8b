// Stands for a transport-runtime injection factory holding one instance; compile-level only.
package transport;

public class InstanceFactory {
    public Object instance;
}
