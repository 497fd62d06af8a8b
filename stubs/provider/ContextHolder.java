// Stands for a dependency-injection holder of the app context.
package provider;

public class ContextHolder {
    public Object context;
}
